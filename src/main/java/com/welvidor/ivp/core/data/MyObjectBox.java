package com.welvidor.ivp.core.data;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

import java.nio.Buffer;

/**
 * Builds the database model and the store builder for the app's entities.
 */
public class MyObjectBox {

    /**
     * Returns the serialized model that builder() hands to BoxStoreBuilder. The pairs set below
     * are read back when the buffer is written, so they must stay in step with the entity
     * builders. 19 with 8877378982110040225 is the pair AnimationCar passes to d. 1 with
     * 400349387254365522 is the index pair set on NewUser.userId.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        modelBuilder.d = 19;
        modelBuilder.e = 8877378982110040225L;
        modelBuilder.f = 1;
        modelBuilder.g = 400349387254365522L;
        modelBuilder.h = 0;
        modelBuilder.i = 0L;
        // Every entity must be added here, because the collected entity list is read once
        // serialization begins below.
        buildEntityAccountInfo(modelBuilder);
        buildEntityAnimationCar(modelBuilder);
        buildEntityCar(modelBuilder);
        buildEntityFocusId(modelBuilder);
        buildEntityGift(modelBuilder);
        buildEntityLive(modelBuilder);
        buildEntityNewUser(modelBuilder);
        buildEntityShutupUser(modelBuilder);
        buildEntityUrls(modelBuilder);
        buildEntityUser(modelBuilder);

        // Serializes the collected model into a flat buffer table.
        vs.a_2 fbb = modelBuilder.a;
        // The name string and the entity list are created first, because FlatBuffers does not
        // allow a string or vector to be built while a table is in progress.
        int nameOffset = fbb.e("default");
        int entitiesOffset = modelBuilder.a(modelBuilder.b);
        fbb.l(9);
        fbb.b(1, nameOffset);
        fbb.a(0, 2);
        boolean forceDefaults = fbb.l;
        long version = modelBuilder.c;
        // A zero version is left out unless defaults are forced, so a reader sees the field's
        // default instead.
        if (forceDefaults || version != 0L) {
            fbb.h(8, 0);
            fbb.a.putLong(fbb.b -= 8, version);
            fbb.k(2);
        }
        fbb.b(3, entitiesOffset);
        // All three ids are assigned at the top of this method, so none is null here and each of
        // these branches always runs.
        Integer lastEntityId = modelBuilder.d;
        if (lastEntityId != null) {
            fbb.d(4, android.support.v4.media.session.a_2.j(fbb, lastEntityId.intValue(), modelBuilder.e));
        }
        Integer lastIndexId = modelBuilder.f;
        if (lastIndexId != null) {
            fbb.d(5, android.support.v4.media.session.a_2.j(fbb, lastIndexId.intValue(), modelBuilder.g));
        }
        // With 0 and 0 set above, this still writes a zero pair rather than skipping the field.
        Integer lastRelationId = modelBuilder.h;
        if (lastRelationId != null) {
            fbb.d(7, android.support.v4.media.session.a_2.j(fbb, lastRelationId.intValue(), modelBuilder.i));
        }
        int tableEnd = fbb.f();
        fbb.h(fbb.c, 4);
        fbb.h(4, 0);
        fbb.i(fbb.g() - tableEnd + 4);
        ((Buffer) fbb.a).position(fbb.b);
        fbb.g = true;
        return fbb.j();
    }

    /**
     * The pair passed to e carries 14, which is above every property number listed here (the
     * highest is 13) and matches no property. Gift does the same with 24 against a highest listed
     * number of 23.
     */
    private static void buildEntityAccountInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("AccountInfo");
        entity.d(2, 4788712765429582039L);
        entity.e(14, 4921435840488851333L);
        entity.c();
        // The first argument to f is a type code. NewUser_ pairs 5 with int, 6 with long and 1
        // with boolean, and ShutupUser_ pairs 9 with String. The d call gives each property's
        // number and long id.
        ModelBuilder.PropertyBuilder property = entity.f(6, "id");
        property.d(1, 2753612203339254929L);
        property.c(1);
        entity.f(5, "userId").d(8, 1734442155319707667L);
        entity.f(23, "password").d(3, 1341921133762755052L);
        entity.f(9, "avatar").d(4, 5202349436512962797L);
        entity.f(9, "nickname").d(6, 9043194669667203355L);
        entity.f(5, "divideId").d(7, 3704171683554646925L);
        entity.f(9, "openId").d(10, 8733996969568314463L);
        entity.f(9, "loginToken").d(13, 495601493593362826L);
        entity.b();
    }

    /**
     * The e pair here repeats carType's pair, the highest-numbered property. Car, FocusId, Live,
     * NewUser, ShutupUser, Urls and User follow the same pattern.
     */
    private static void buildEntityAnimationCar(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("AnimationCar");
        // This is the same pair that getModel sets on the model itself, so changing it means
        // changing both places.
        entity.d(19, 8877378982110040225L);
        entity.e(4, 8745057870184543291L);
        ModelBuilder.PropertyBuilder property = entity.f(6, "id");
        property.d(1, 6999208426643610914L);
        property.c(1);
        entity.f(5, "carSn").d(2, 2290271921034748015L);
        entity.f(9, "tips").d(3, 1390290203023847123L);
        entity.f(5, "carType").d(4, 8745057870184543291L);
        entity.b();
    }

    private static void buildEntityCar(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("Car");
        entity.d(3, 4797163732245692552L);
        entity.e(8, 6522409320406719020L);
        entity.c();
        ModelBuilder.PropertyBuilder property = entity.f(6, "id");
        property.d(1, 7285352725227199816L);
        property.c(1);
        entity.f(5, "carId").d(8, 6522409320406719020L);
        entity.f(9, "desc").d(2, 4864809016670976652L);
        entity.f(5, "canBuy").d(3, 8498013457129553987L);
        entity.f(5, "days").d(4, 5761747240083340471L);
        entity.f(5, "gold").d(5, 3871746975505634560L);
        entity.f(9, "remark").d(6, 9093569572174279798L);
        entity.f(9, "name").d(7, 2156634890558539242L);
        entity.b();
    }

    private static void buildEntityFocusId(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("FocusId");
        entity.d(14, 1890774323885225752L);
        entity.e(2, 539194779420849422L);
        ModelBuilder.PropertyBuilder property = entity.f(6, "id");
        property.d(1, 24803185451374360L);
        property.c(1);
        entity.f(9, "userId").d(2, 539194779420849422L);
        entity.b();
    }

    private static void buildEntityGift(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("Gift");
        entity.d(7, 6544107909646654133L);
        entity.e(24, 2442724742650110707L);
        entity.c();
        ModelBuilder.PropertyBuilder property = entity.f(6, "id");
        // The Gift id is number 22, not 1, and is given 129 where most entities pass 1. Live,
        // ShutupUser and User also pass 129.
        property.d(22, 5520077528587900125L);
        property.c(129);
        entity.f(5, "achieveLevel").d(2, 4896335516514457022L);
        entity.f(5, "categoryId").d(3, 3712004319811062855L);
        entity.f(5, "deamonLevel").d(4, 6580755851925056124L);
        entity.f(5, "displayType").d(5, 139876822059131245L);
        entity.f(9, "giftName").d(6, 5030095136366382887L);
        entity.f(5, "giftSenderCurrency").d(7, 2062440180371064031L);
        entity.f(9, "giftSn").d(8, 6426417333223822126L);
        entity.f(5, "giftType").d(9, 7083336134702746979L);
        entity.f(5, "isNewUserGift").d(10, 297922465350008662L);
        entity.f(5, "lotteryType").d(11, 2838386084342778887L);
        entity.f(5, "mobileLiveShow").d(13, 2557221101043746871L);
        entity.f(5, "richLevel").d(16, 1776127753326448884L);
        entity.f(5, "userId").d(19, 8226826379653478693L);
        entity.f(5, "vipLevel").d(20, 7875528080363810016L);
        entity.f(9, "desc").d(21, 3555633392858926994L);
        entity.f(5, "loveLevel").d(23, 7857411673464205853L);
        entity.b();
    }

    private static void buildEntityLive(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("Live");
        entity.d(10, 7983090145243566477L);
        entity.e(6, 1869053406489921136L);
        entity.c();
        ModelBuilder.PropertyBuilder property = entity.f(6, "id");
        property.d(1, 2495328454155803586L);
        property.c(129);
        entity.f(1, "living").d(2, 4003407365974848661L);
        entity.f(9, "playUrl").d(3, 5704845054060133644L);
        entity.f(9, "mixUrl").d(4, 5884715022036363031L);
        entity.f(1, "landscape").d(5, 7582402881713550177L);
        entity.f(9, "gameStringId").d(6, 1869053406489921136L);
        entity.b();
    }

    private static void buildEntityNewUser(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("NewUser");
        // The number 1 must equal NewUser_.__ENTITY_ID.
        entity.d(1, 2838424233080577586L);
        entity.e(4, 1089294547837621731L);
        entity.c();
        ModelBuilder.PropertyBuilder property = entity.f(6, "id");
        property.d(1, 5494310314642684596L);
        property.c(1);
        // Indexed property; its index id matches the model's last index id.
        ModelBuilder.PropertyBuilder userIdProperty = entity.f(5, "userId");
        userIdProperty.d(2, 2290802122817721051L);
        userIdProperty.a();
        userIdProperty.k = 40;
        userIdProperty.a();
        userIdProperty.i = 1;
        userIdProperty.j = 400349387254365522L;
        entity.f(6, "registTime").d(3, 9104950926033448956L);
        entity.f(1, "newUser").d(4, 1089294547837621731L);
        entity.b();
    }

    private static void buildEntityShutupUser(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("ShutupUser");
        // The number 9 must equal ShutupUser_.__ENTITY_ID.
        entity.d(9, 1548769035863871906L);
        entity.e(3, 8458250529006281676L);
        ModelBuilder.PropertyBuilder property = entity.f(6, "id");
        property.d(1, 3489454234781304844L);
        property.c(129);
        entity.f(9, "roomId").d(2, 2011448746204905657L);
        entity.f(6, "shutupTimeMillis").d(3, 8458250529006281676L);
        entity.b();
    }

    private static void buildEntityUrls(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("Urls");
        entity.d(6, 575910599955743824L);
        entity.e(17, 1284346939516664856L);
        entity.c();
        ModelBuilder.PropertyBuilder property = entity.f(6, "id");
        property.d(1, 8657956153229160391L);
        property.c(1);
        entity.f(5, "zoneId").d(2, 6458359508120271567L);
        entity.f(9, "baseUrl").d(3, 1492644055815700671L);
        entity.f(9, "gameCCUrl").d(5, 418590170539739238L);
        entity.f(9, "gameRollerUrl").d(6, 8965980279620295622L);
        entity.f(9, "gameLootUrl").d(7, 9113658084007110084L);
        entity.f(9, "gameNorsatiaUrl").d(8, 4851625641980415520L);
        entity.f(9, "weixinUrl").d(9, 6734231110095430094L);
        entity.f(9, "newWeixinUrl").d(10, 5632106651380198544L);
        // Property numbers need not follow declaration order. cdnUrl is 15 while staticUrl below
        // it is 12, and 4 and 11 are not used.
        entity.f(9, "cdnUrl").d(15, 1842976494444489056L);
        entity.f(9, "staticUrl").d(12, 1672035431996738806L);
        entity.f(9, "proxyUrl").d(16, 7546546356213367570L);
        entity.f(9, "imUrl").d(13, 5730922938822782999L);
        entity.f(9, "webSocketUrl").d(14, 2930968650303331376L);
        entity.f(9, "uploadUrl").d(17, 1284346939516664856L);
        entity.b();
    }

    private static void buildEntityUser(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("User");
        entity.d(8, 2064619372189460309L);
        entity.e(50, 2784391983201286841L);
        entity.c();
        ModelBuilder.PropertyBuilder property = entity.f(6, "id");
        property.d(1, 2901406067637314615L);
        property.c(129);
        entity.f(9, "avatarUrl").d(3, 5993586563991922433L);
        entity.f(5, "goodnum").d(9, 8841409126790456975L);
        entity.f(5, "hasRecharged").d(11, 3072956908060498526L);
        entity.f(9, "imToken").d(38, 1852574138433551425L);
        entity.f(5, "is2WeekUser").d(12, 4423290142338995826L);
        entity.f(5, "is3DayUser").d(13, 4855206820878457894L);
        entity.f(5, "isAuthenticated").d(14, 8543725859757913564L);
        entity.f(5, "level").d(16, 3831480869298861440L);
        entity.f(9, "mobileNo").d(21, 7567202836609466569L);
        entity.f(9, "nickName").d(23, 7539438558129277995L);
        entity.f(5, "richLevel").d(26, 7793258206582594383L);
        entity.f(9, "sessionId").d(27, 2588142168120188865L);
        entity.f(9, "token").d(29, 813265758949294947L);
        entity.f(5, "uid").d(31, 6151184340442406080L);
        entity.f(9, "userSecretKey").d(33, 281094005547790439L);
        entity.f(5, "vip").d(34, 5467396140610244019L);
        entity.f(6, "virtualCurrency").d(35, 6598132873394789928L);
        entity.f(5, "hide").d(40, 7735382931198288039L);
        entity.f(9, "rongIMToken").d(44, 6153565584025910505L);
        entity.f(6, "conchAmount").d(45, 7581140734170764872L);
        entity.f(5, "regDays").d(46, 6119950806463199505L);
        entity.f(5, "avatarId").d(50, 2784391983201286841L);
        entity.b();
    }


    /**
     * Each EntityInfo registered here needs an entity of the same name in getModel, and the two
     * lists are kept in the same order.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(AccountInfo_.__INSTANCE);
        builder.entity(AnimationCar_.__INSTANCE);
        builder.entity(Car_.__INSTANCE);
        builder.entity(FocusId_.__INSTANCE);
        builder.entity(Gift_.__INSTANCE);
        builder.entity(Live_.__INSTANCE);
        builder.entity(NewUser_.__INSTANCE);
        builder.entity(ShutupUser_.__INSTANCE);
        builder.entity(Urls_.__INSTANCE);
        builder.entity(User_.__INSTANCE);
        return builder;
    }
}
