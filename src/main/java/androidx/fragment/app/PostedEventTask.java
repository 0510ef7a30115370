package androidx.fragment.app;

import android.util.Log;

import app.analytics.BeaconEventReporter;
import app.chatroom.RoomEventListener;
import app.chatroom.RoomMessageHandler;
import beacon.BeaconConstants;
import com.welvidor.natives.ivp.common.bean.message.HornMessage;
import com.welvidor.natives.ivp.common.bean.message.MessageConverter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

/**
 * A task the app posts, chosen by kind. Kind 2 hands a room horn to the RoomMessageHandler's listener,
 * with the broadcast line parsed from the same message. Kind 12 appends one event of a BeaconEventReporter that is not
 * initialized yet to the offline event file: an "Event code: " line, then a "key: value" line per
 * parameter, as the reporter's ActionRunnable reads them back once it is.
 */
public final class PostedEventTask implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public PostedEventTask(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                RoomEventListener listener = ((RoomMessageHandler) target).listener;
                if (listener != null) {
                    listener.onGlobalSpeaker((HornMessage) first);
                    listener.onBroadcast(MessageConverter.INSTANCE.parseBroadcast((JSONObject) second));
                }
                return;
            case 12:
                BeaconEventReporter reporter = (BeaconEventReporter) target;
                // Without a context there is no cache dir, and the event is dropped.
                if (reporter.context == null) {
                    return;
                }
                File file = new File(reporter.context.getExternalCacheDir() + File.separator + BeaconConstants.EVENT_FILE_NAME);
                try (FileWriter writer = new FileWriter(file, true)) {
                    writer.write("Event code: " + first + "\n");
                    if (second != null) {
                        for (Map.Entry<?, ?> entry : ((Map<?, ?>) second).entrySet()) {
                            writer.write(entry.getKey() + ": " + entry.getValue() + "\n");
                        }
                    }
                } catch (IOException e) {
                    Log.e("FileUtils", "Error writing event to file", e);
                }
                return;
        }
    }
}
