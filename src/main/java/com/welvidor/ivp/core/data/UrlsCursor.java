/*
 * Writes Urls entities into an ObjectBox store. put reads each field through its getter and
 * streams the values to the native cursor in a fixed series of collect calls: three batches of
 * four strings, then one closing call with the last string, the zone id and the entity id. The
 * first call opens the put with PUT_FLAG_FIRST and the last closes it with PUT_FLAG_COMPLETE,
 * returning the stored id, which is written back into the entity. Property ids come from Urls_,
 * which must describe the same fields.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unchecked")
public final class UrlsCursor extends Cursor<Urls> {
    /**
     * Shared id reader from Urls_; getId only reads entity.id and changes nothing.
     */
    private final static Urls_.UrlsIdGetter ID_GETTER = Urls_.__ID_GETTER;

    /**
     * Model property ids are copied once when the class loads; each collect call names its values
     * by these ids, not by field order.
     */
    private final static int __ID_zoneId = Urls_.zoneId.id;
    private final static int __ID_baseUrl = Urls_.baseUrl.id;
    private final static int __ID_gameCCUrl = Urls_.gameCCUrl.id;
    private final static int __ID_gameRollerUrl = Urls_.gameRollerUrl.id;
    private final static int __ID_gameLootUrl = Urls_.gameLootUrl.id;
    private final static int __ID_gameNorsatiaUrl = Urls_.gameNorsatiaUrl.id;
    private final static int __ID_weixinUrl = Urls_.weixinUrl.id;
    private final static int __ID_newWeixinUrl = Urls_.newWeixinUrl.id;
    private final static int __ID_cdnUrl = Urls_.cdnUrl.id;
    private final static int __ID_staticUrl = Urls_.staticUrl.id;
    private final static int __ID_proxyUrl = Urls_.proxyUrl.id;
    private final static int __ID_imUrl = Urls_.imUrl.id;
    private final static int __ID_webSocketUrl = Urls_.webSocketUrl.id;
    private final static int __ID_uploadUrl = Urls_.uploadUrl.id;

    @Internal
    public static final class Factory implements CursorFactory {
        @Override
        public Cursor<Urls> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UrlsCursor(tx, cursor, boxStore);
        }
    }

    public UrlsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Urls_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Urls entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Urls entity) {
        String baseUrl = entity.getBaseUrl();
        // A property id of 0 marks a slot as empty, so a null string is left out of the write
        // instead of being stored; every string below follows the same pattern.
        int __id2 = baseUrl != null ? __ID_baseUrl : 0;
        String gameCCUrl = entity.getGameCCUrl();
        int __id3 = gameCCUrl != null ? __ID_gameCCUrl : 0;
        String gameRollerUrl = entity.getGameRollerUrl();
        int __id4 = gameRollerUrl != null ? __ID_gameRollerUrl : 0;
        String gameLootUrl = entity.getGameLootUrl();
        int __id5 = gameLootUrl != null ? __ID_gameLootUrl : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, baseUrl, __id3, gameCCUrl, __id4, gameRollerUrl, __id5, gameLootUrl);

        String gameNorsatiaUrl = entity.getGameNorsatiaUrl();
        int __id6 = gameNorsatiaUrl != null ? __ID_gameNorsatiaUrl : 0;
        String weixinUrl = entity.getWeixinUrl();
        int __id7 = weixinUrl != null ? __ID_weixinUrl : 0;
        String newWeixinUrl = entity.getNewWeixinUrl();
        int __id8 = newWeixinUrl != null ? __ID_newWeixinUrl : 0;
        String cdnUrl = entity.getCdnUrl();
        int __id9 = cdnUrl != null ? __ID_cdnUrl : 0;

        // The middle batches pass flag 0 and id 0: they only add values to the put that the first
        // call opened.
        collect400000(cursor, 0, 0,
                __id6, gameNorsatiaUrl, __id7, weixinUrl, __id8, newWeixinUrl, __id9, cdnUrl);

        String staticUrl = entity.getStaticUrl();
        int __id10 = staticUrl != null ? __ID_staticUrl : 0;
        String proxyUrl = entity.getProxyUrl();
        int __id11 = proxyUrl != null ? __ID_proxyUrl : 0;
        String imUrl = entity.getImUrl();
        int __id12 = imUrl != null ? __ID_imUrl : 0;
        String webSocketUrl = entity.getWebSocketUrl();
        int __id13 = webSocketUrl != null ? __ID_webSocketUrl : 0;

        collect400000(cursor, 0, 0,
                __id10, staticUrl, __id11, proxyUrl, __id12, imUrl, __id13, webSocketUrl);

        String uploadUrl = entity.getUploadUrl();
        int __id14 = uploadUrl != null ? __ID_uploadUrl : 0;

        // Only this call carries entity.id and PUT_FLAG_COMPLETE. The int zone id travels in a
        // long slot, and every unused slot passes id 0. The returned id is copied back so that a
        // later put of the same object targets the same record.
        long id = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                __id14, uploadUrl, 0, null, 0, null, 0, null,
                __ID_zoneId, entity.getZoneId(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        entity.id = id;
        return id;
    }
}
