// Stand-in for the vivo OAID SDK's identifier client (minified lb.c): it reads the OAID from vivo's
// id provider when the system says it supports one, and keeps the last value read.
package lb;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class c {
    public static Context a;
    public static boolean b;
    public static d_2 c;
    public static String h;
    public static c i;

    public static void j(Context context) {
        if (a != null) return;
        a = context.getApplicationContext();
        i = new c();
        try {
            Object flag = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class)
                    .invoke(null, "persist.sys.identifierid.supported", "0");
            b = "1".equals(flag);
        } catch (Exception e) {
            b = false;
        }
    }

    /** Reads the id of the given type (0 = OAID) from the provider into h. */
    public static void m(int type) {
        if (type != 0 || a == null) return;
        try (Cursor cursor = a.getContentResolver().query(
                Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), null, null, null, null)) {
            if (cursor != null && cursor.moveToNext()) {
                h = cursor.getString(cursor.getColumnIndex("value"));
            }
        } catch (Exception e) {
            // No provider: h keeps what it had.
        }
    }
}
