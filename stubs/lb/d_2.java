// Stand-in for the vivo OAID SDK's id observer (minified lb.d_2): reads id type a again through
// its client when the provider's id changes.
package lb;

import android.database.ContentObserver;
import android.os.Handler;

public class d_2 extends ContentObserver {
    public int a;
    public c b;

    public d_2(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        if (b != null) c.m(a);
    }
}
