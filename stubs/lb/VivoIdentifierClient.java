// Stand-in for the vivo OAID SDK's identifier client: it reads the OAID from vivo's
// id provider when the system says it supports one, and keeps the last value read.
package lb;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class VivoIdentifierClient {
    public static Context context;
    public static boolean supported;
    public static VivoIdentifierObserver observer;
    public static String oaid;
    public static VivoIdentifierClient instance;

    public static void init(Context context) {
        if (VivoIdentifierClient.context != null) return;
        VivoIdentifierClient.context = context.getApplicationContext();
        instance = new VivoIdentifierClient();
        try {
            Object flag = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class)
                    .invoke(null, "persist.sys.identifierid.supported", "0");
            supported = "1".equals(flag);
        } catch (Exception e) {
            supported = false;
        }
    }

    /** Reads the id of the given type (0 = OAID) from the provider into oaid. */
    public static void queryId(int type) {
        if (type != 0 || context == null) return;
        try (Cursor cursor = context.getContentResolver().query(
                Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), null, null, null, null)) {
            if (cursor != null && cursor.moveToNext()) {
                oaid = cursor.getString(cursor.getColumnIndex("value"));
            }
        } catch (Exception e) {
            // No provider: oaid keeps what it had.
        }
    }
}
