// Stand-in for the vivo OAID SDK's id observer: reads id type idType again through
// its client when the provider's id changes.
package lb;

import android.database.ContentObserver;
import android.os.Handler;

public class VivoIdentifierObserver extends ContentObserver {
    public int idType;
    public VivoIdentifierClient client;

    public VivoIdentifierObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        if (client != null) VivoIdentifierClient.queryId(idType);
    }
}
