/*
 * Assembles the ObjectBox schema for thirteen entity types in code and pairs it with each type's
 * metadata object. builder() calls getModel(), which passes one shared ModelBuilder through one
 * buildEntity method per entity and then serializes it. builder() hands those bytes to a new
 * BoxStoreBuilder and registers the matching EntityInfo singletons, such as NewUser_.__INSTANCE.
 * The entity and property numbers set here reappear in those metadata classes as __ENTITY_ID and
 * Property ids, so a schema change has to be made in both places. The returned builder has not
 * opened a store yet.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

import io.objectbox.model.EntityFlags;

/**
 * Builds the database model and the store builder for the app's entities.
 */
public class MyObjectBox {

    /**
     * Returns the serialized model that builder() hands to BoxStoreBuilder. The pairs set below
     * are read back when the buffer is written, so they must stay in step with the entity
     * builders. 19 with 8877378982110040225 is the pair AnimationCar passes to id. 1 with
     * 400349387254365522 is the index pair set on NewUser.userId.
     */
    private static byte[] getModel() {
        // Each call creates a new ModelBuilder, so every builder() call serializes the model
        // afresh; all the buildEntity methods below append to this one instance.
        ModelBuilder modelBuilder = new ModelBuilder();
        // The entity numbers used below are 1, 2, 3, 6, 7, 8, 9, 10, 14, 16, 17, 18 and 19, so
        // they have gaps and 19 is the highest; an entity numbered above 19 would need this pair
        // raised with it.
        modelBuilder.lastEntityId(19, 8877378982110040225L);
        // No other property is given an index, so number 1 is both the only index number and the
        // highest one.
        modelBuilder.lastIndexId(1, 400349387254365522L);
        modelBuilder.lastRelationId(0, 0L);
        // Every entity must be added here, because build() serializes the entities added so far.
        buildEntityAccountInfo(modelBuilder);
        buildEntityAnimationCar(modelBuilder);
        buildEntityCar(modelBuilder);
        buildEntityFocusId(modelBuilder);
        buildEntityGift(modelBuilder);
        buildEntityLive(modelBuilder);
        buildEntityNewUser(modelBuilder);
        buildEntityRemoteIMUser(modelBuilder);
        buildEntityShieldId(modelBuilder);
        buildEntityShutupUser(modelBuilder);
        buildEntitySvgaCar(modelBuilder);
        buildEntityUrls(modelBuilder);
        buildEntityUser(modelBuilder);
        // Serializes every entity added since the ModelBuilder was created; builder() passes the
        // bytes straight to the BoxStoreBuilder constructor.
        return modelBuilder.build();
    }

    /**
     * The pair passed to lastPropertyId carries 14, which is above every property number listed here (the
     * highest is 13) and matches no property. Gift does the same with 24 against a highest listed
     * number of 23.
     */
    private static void buildEntityAccountInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("AccountInfo");
        entity.id(2, 4788712765429582039L);
        entity.lastPropertyId(14, 4921435840488851333L);
        // USE_NO_ARG_CONSTRUCTOR is set on AccountInfo, Car, Gift, Live, NewUser, Urls and User,
        // but not on AnimationCar, FocusId, RemoteIMUser, ShieldId, ShutupUser or SvgaCar; with
        // it, the library builds objects through the class's no-argument constructor.
        entity.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // The second argument to property is a type code. NewUser_ pairs 5 with int, 6 with long and 1
        // with boolean, and ShutupUser_ pairs 9 with String. The id call gives each property's
        // number and long id.
        ModelBuilder.PropertyBuilder property = entity.property("id", 6);
        property.id(1, 2753612203339254929L);
        // The id property here is number 1 with flags 1. Gift, Live, ShutupUser and User give
        // their id property 129 instead, and Gift and SvgaCar number it 22 and 3 rather than 1.
        property.flags(1);
        // Numbers come from the id call, not from the order of the property calls: userId is added
        // second but is number 8, and 2, 5, 9, 11 and 12 are not used.
        entity.property("userId", 5).id(8, 1734442155319707667L);
        entity.property("password", 23).id(3, 1341921133762755052L);
        entity.property("avatar", 9).id(4, 5202349436512962797L);
        entity.property("nickname", 9).id(6, 9043194669667203355L);
        entity.property("divideId", 5).id(7, 3704171683554646925L);
        entity.property("openId", 9).id(10, 8733996969568314463L);
        entity.property("loginToken", 9).id(13, 495601493593362826L);
        // Closes this entity before the next build method opens another on the same ModelBuilder;
        // every build method ends this way.
        entity.entityDone();
    }

    /**
     * The lastPropertyId pair here repeats carType's pair, the highest-numbered property. Car, FocusId, Live,
     * NewUser, ShutupUser, Urls and User follow the same pattern.
     */
    private static void buildEntityAnimationCar(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("AnimationCar");
        entity.id(19, 8877378982110040225L);
        entity.lastPropertyId(4, 8745057870184543291L);
        ModelBuilder.PropertyBuilder property = entity.property("id", 6);
        property.id(1, 6999208426643610914L);
        property.flags(1);
        // carSn is an int here (code 5) but a long in SvgaCar (code 6), although the two entities
        // share the names carSn and tips.
        entity.property("carSn", 5).id(2, 2290271921034748015L);
        entity.property("tips", 9).id(3, 1390290203023847123L);
        entity.property("carType", 5).id(4, 8745057870184543291L);
        entity.entityDone();
    }

    /**
     * Car adds carId first as number 8 and then fills 2 to 7, so every number from 1 to 8 is used.
     */
    private static void buildEntityCar(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("Car");
        entity.id(3, 4797163732245692552L);
        entity.lastPropertyId(8, 6522409320406719020L);
        entity.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        ModelBuilder.PropertyBuilder property = entity.property("id", 6);
        property.id(1, 7285352725227199816L);
        property.flags(1);
        entity.property("carId", 5).id(8, 6522409320406719020L);
        entity.property("desc", 9).id(2, 4864809016670976652L);
        entity.property("canBuy", 5).id(3, 8498013457129553987L);
        entity.property("days", 5).id(4, 5761747240083340471L);
        entity.property("gold", 5).id(5, 3871746975505634560L);
        entity.property("remark", 9).id(6, 9093569572174279798L);
        entity.property("name", 9).id(7, 2156634890558539242L);
        entity.entityDone();
    }

    /**
     * userId is a String here (code 9), as in RemoteIMUser and ShieldId, but an int (code 5) in
     * AccountInfo, Gift and NewUser; FocusId and ShieldId share one shape, an id plus userId
     * numbered 2.
     */
    private static void buildEntityFocusId(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("FocusId");
        entity.id(14, 1890774323885225752L);
        entity.lastPropertyId(2, 539194779420849422L);
        ModelBuilder.PropertyBuilder property = entity.property("id", 6);
        property.id(1, 24803185451374360L);
        property.flags(1);
        entity.property("userId", 9).id(2, 539194779420849422L);
        entity.entityDone();
    }

    /**
     * Gift numbers its id property 22 and leaves 1, 12, 14, 15, 17 and 18 unused among the numbers
     * up to 23.
     */
    private static void buildEntityGift(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("Gift");
        entity.id(7, 6544107909646654133L);
        entity.lastPropertyId(24, 2442724742650110707L);
        entity.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        ModelBuilder.PropertyBuilder property = entity.property("id", 6);
        property.id(22, 5520077528587900125L);
        property.flags(129);
        entity.property("achieveLevel", 5).id(2, 4896335516514457022L);
        entity.property("categoryId", 5).id(3, 3712004319811062855L);
        entity.property("deamonLevel", 5).id(4, 6580755851925056124L);
        entity.property("displayType", 5).id(5, 139876822059131245L);
        entity.property("giftName", 9).id(6, 5030095136366382887L);
        entity.property("giftSenderCurrency", 5).id(7, 2062440180371064031L);
        entity.property("giftSn", 9).id(8, 6426417333223822126L);
        entity.property("giftType", 5).id(9, 7083336134702746979L);
        entity.property("isNewUserGift", 5).id(10, 297922465350008662L);
        entity.property("lotteryType", 5).id(11, 2838386084342778887L);
        entity.property("mobileLiveShow", 5).id(13, 2557221101043746871L);
        entity.property("richLevel", 5).id(16, 1776127753326448884L);
        entity.property("userId", 5).id(19, 8226826379653478693L);
        entity.property("vipLevel", 5).id(20, 7875528080363810016L);
        entity.property("desc", 9).id(21, 3555633392858926994L);
        entity.property("loveLevel", 5).id(23, 7857411673464205853L);
        entity.entityDone();
    }

    /**
     * Live uses every number from 1 to 6; living and landscape take code 1.
     */
    private static void buildEntityLive(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("Live");
        entity.id(10, 7983090145243566477L);
        entity.lastPropertyId(6, 1869053406489921136L);
        entity.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        ModelBuilder.PropertyBuilder property = entity.property("id", 6);
        property.id(1, 2495328454155803586L);
        property.flags(129);
        entity.property("living", 1).id(2, 4003407365974848661L);
        entity.property("playUrl", 9).id(3, 5704845054060133644L);
        entity.property("mixUrl", 9).id(4, 5884715022036363031L);
        entity.property("landscape", 1).id(5, 7582402881713550177L);
        entity.property("gameStringId", 9).id(6, 1869053406489921136L);
        entity.entityDone();
    }

    /**
     * NewUser_ repeats these values: __ENTITY_ID is 1, __DB_NAME is "NewUser", and its Property
     * objects carry numbers 1 to 4 for id, userId, registTime and newUser, as set here.
     */
    private static void buildEntityNewUser(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("NewUser");
        entity.id(1, 2838424233080577586L);
        entity.lastPropertyId(4, 1089294547837621731L);
        entity.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        ModelBuilder.PropertyBuilder property = entity.property("id", 6);
        property.id(1, 5494310314642684596L);
        property.flags(1);
        // Indexed property; its index id matches the model's last index id.
        ModelBuilder.PropertyBuilder userIdProperty = entity.property("userId", 5);
        userIdProperty.id(2, 2290802122817721051L);
        // userId is the only non-id property in the whole model that is given flags.
        userIdProperty.flags(40);
        userIdProperty.indexId(1, 400349387254365522L);
        entity.property("registTime", 6).id(3, 9104950926033448956L);
        entity.property("newUser", 1).id(4, 1089294547837621731L);
        entity.entityDone();
    }

    /**
     * Numbers 10 and 11 are unused, and lastPropertyId repeats avatarFrameId's pair (12), as in
     * the entities listed above AnimationCar.
     */
    private static void buildEntityRemoteIMUser(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("RemoteIMUser");
        entity.id(17, 2910372306768966038L);
        entity.lastPropertyId(12, 1151811519628525243L);
        ModelBuilder.PropertyBuilder property = entity.property("id", 6);
        property.id(1, 766665443629958082L);
        property.flags(1);
        entity.property("userId", 9).id(2, 450300143492886342L);
        entity.property("nickname", 9).id(3, 1621885747845708660L);
        entity.property("avatar", 9).id(4, 8472532718919884922L);
        entity.property("level", 5).id(5, 850787288743787327L);
        entity.property("richLevel", 5).id(6, 7627946686025571050L);
        entity.property("authentication", 5).id(7, 662795951160843176L);
        entity.property("goodnum", 5).id(8, 5159408345762219815L);
        entity.property("vip", 5).id(9, 8566253836224260223L);
        entity.property("avatarFrameId", 5).id(12, 1151811519628525243L);
        entity.entityDone();
    }

    /**
     * lastPropertyId here repeats userId's pair, the highest number, as FocusId's does.
     */
    private static void buildEntityShieldId(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("ShieldId");
        entity.id(18, 5783543969328653796L);
        entity.lastPropertyId(2, 406750402142561048L);
        ModelBuilder.PropertyBuilder property = entity.property("id", 6);
        property.id(1, 8599966678206856062L);
        property.flags(1);
        entity.property("userId", 9).id(2, 406750402142561048L);
        entity.entityDone();
    }

    /**
     * ShutupUser_ mirrors this entry with __ENTITY_ID 9 and property numbers 1 to 3, and
     * ShutupUserCursor writes roomId as a String and shutupTimeMillis as a long.
     */
    private static void buildEntityShutupUser(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("ShutupUser");
        entity.id(9, 1548769035863871906L);
        entity.lastPropertyId(3, 8458250529006281676L);
        ModelBuilder.PropertyBuilder property = entity.property("id", 6);
        property.id(1, 3489454234781304844L);
        property.flags(129);
        entity.property("roomId", 9).id(2, 2011448746204905657L);
        entity.property("shutupTimeMillis", 6).id(3, 8458250529006281676L);
        entity.entityDone();
    }

    /**
     * The id property is numbered 3, after carSn (1) and tips (2), so lastPropertyId repeats the
     * id property's pair rather than a data property's.
     */
    private static void buildEntitySvgaCar(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("SvgaCar");
        entity.id(16, 3852781926834890572L);
        entity.lastPropertyId(3, 1824566967665253677L);
        ModelBuilder.PropertyBuilder property = entity.property("id", 6);
        property.id(3, 1824566967665253677L);
        property.flags(1);
        entity.property("carSn", 6).id(1, 7279886972564528233L);
        entity.property("tips", 9).id(2, 1670273699064794767L);
        entity.entityDone();
    }

    /**
     * Numbers run up to 17, with 4 and 11 unused; cdnUrl (15) and proxyUrl (16) are added among
     * lower numbers, and the Urls class declares a field for each of the fourteen data properties.
     */
    private static void buildEntityUrls(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("Urls");
        entity.id(6, 575910599955743824L);
        entity.lastPropertyId(17, 1284346939516664856L);
        entity.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        ModelBuilder.PropertyBuilder property = entity.property("id", 6);
        property.id(1, 8657956153229160391L);
        property.flags(1);
        entity.property("zoneId", 5).id(2, 6458359508120271567L);
        entity.property("baseUrl", 9).id(3, 1492644055815700671L);
        entity.property("gameCCUrl", 9).id(5, 418590170539739238L);
        entity.property("gameRollerUrl", 9).id(6, 8965980279620295622L);
        entity.property("gameLootUrl", 9).id(7, 9113658084007110084L);
        entity.property("gameNorsatiaUrl", 9).id(8, 4851625641980415520L);
        entity.property("weixinUrl", 9).id(9, 6734231110095430094L);
        entity.property("newWeixinUrl", 9).id(10, 5632106651380198544L);
        entity.property("cdnUrl", 9).id(15, 1842976494444489056L);
        entity.property("staticUrl", 9).id(12, 1672035431996738806L);
        entity.property("proxyUrl", 9).id(16, 7546546356213367570L);
        entity.property("imUrl", 9).id(13, 5730922938822782999L);
        entity.property("webSocketUrl", 9).id(14, 2930968650303331376L);
        entity.property("uploadUrl", 9).id(17, 1284346939516664856L);
        entity.entityDone();
    }

    /**
     * User has 23 properties spread over numbers up to 50; for example 2, 4 to 8 and 10 are
     * unused.
     */
    private static void buildEntityUser(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("User");
        entity.id(8, 2064619372189460309L);
        entity.lastPropertyId(50, 2784391983201286841L);
        entity.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        ModelBuilder.PropertyBuilder property = entity.property("id", 6);
        property.id(1, 2901406067637314615L);
        property.flags(129);
        entity.property("avatarUrl", 9).id(3, 5993586563991922433L);
        entity.property("goodnum", 5).id(9, 8841409126790456975L);
        entity.property("hasRecharged", 5).id(11, 3072956908060498526L);
        entity.property("imToken", 9).id(38, 1852574138433551425L);
        entity.property("is2WeekUser", 5).id(12, 4423290142338995826L);
        entity.property("is3DayUser", 5).id(13, 4855206820878457894L);
        entity.property("isAuthenticated", 5).id(14, 8543725859757913564L);
        entity.property("level", 5).id(16, 3831480869298861440L);
        entity.property("mobileNo", 9).id(21, 7567202836609466569L);
        entity.property("nickName", 9).id(23, 7539438558129277995L);
        entity.property("richLevel", 5).id(26, 7793258206582594383L);
        entity.property("sessionId", 9).id(27, 2588142168120188865L);
        entity.property("token", 9).id(29, 813265758949294947L);
        entity.property("uid", 5).id(31, 6151184340442406080L);
        entity.property("userSecretKey", 9).id(33, 281094005547790439L);
        entity.property("vip", 5).id(34, 5467396140610244019L);
        entity.property("virtualCurrency", 6).id(35, 6598132873394789928L);
        entity.property("hide", 5).id(40, 7735382931198288039L);
        entity.property("rongIMToken", 9).id(44, 6153565584025910505L);
        entity.property("conchAmount", 6).id(45, 7581140734170764872L);
        entity.property("regDays", 5).id(46, 6119950806463199505L);
        entity.property("avatarId", 5).id(50, 2784391983201286841L);
        entity.entityDone();
    }


    /**
     * Builds a fresh model and a fresh BoxStoreBuilder on each call. The entity calls register one
     * metadata singleton for each buildEntity method in getModel, thirteen in all, and in the same
     * alphabetical order; each singleton supplies the property list, id getter and cursor factory
     * for its entity.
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
        builder.entity(RemoteIMUser_.__INSTANCE);
        builder.entity(ShieldId_.__INSTANCE);
        builder.entity(ShutupUser_.__INSTANCE);
        builder.entity(SvgaCar_.__INSTANCE);
        builder.entity(Urls_.__INSTANCE);
        builder.entity(User_.__INSTANCE);
        return builder;
    }
}
