/*
 * Runs one of three deferred actions by kind and returns Unit. Kind 0 applies a Function1 to a
 * String. Kind 1 invokes a callback only when the media status is UploadStatus.COMPLETE. Any other
 * kind reads an HTTP/2 stream through an Http2Reader until it ends, then closes the connection and
 * the reader.
 */
package app.ui;

import app.profile.media.UploadStatus;
import app.settings2.CancelReason;
import app.settings2.Http2Connection;
import app.settings2.Http2Reader;
import com.welvidor.natives.ivp.profile.media.MediaUiModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import util.IoUtils;

import java.io.IOException;

public final class ReaderTask implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ReaderTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 2. The reader goes into target and the connection into argument, the reverse of
     * parameter order.
     */
    public ReaderTask(Http2Connection connection, Http2Reader reader) {
        this.kind = 2;
        this.argument = connection;
        this.target = reader;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Function1 function1 = (Function1) target;
                String arg = (String) argument;
                function1.invoke(arg);
                break;
            }

            case 1: {
                MediaUiModel.Media media = (MediaUiModel.Media) target;
                Function0 callback = (Function0) argument;
                // Any status other than COMPLETE leaves the callback uninvoked.
                if (media.getStatus() == UploadStatus.COMPLETE) {
                    callback.invoke();
                }
                break;
            }

            default: {
                Http2Connection connection = (Http2Connection) argument;
                Http2Reader reader = (Http2Reader) target;

                CancelReason defaultCode = CancelReason.INTERNAL_ERROR;
                IOException ex = null;
                CancelReason finalCode = defaultCode;

                // Reads frames until the stream ends, then closes the connection with the resulting codes
                try {
                    while (true) {
                        // This loop runs once. The first nextFrame call passes true, and a false
                        // result becomes an IOException handled like any read error.
                        if (!reader.nextFrame(true, this)) {
                            throw new IOException("Required SETTINGS preface not received");
                        }
                        break;
                    }
                    // Reads the remaining frames until nextFrame returns false, passing this task
                    // as the second argument.
                    while (reader.nextFrame(false, this)) {
                        // loop
                    }
                    // A clean end closes with NO_ERROR and CANCEL and no exception.
                    finalCode = CancelReason.NO_ERROR;
                    defaultCode = CancelReason.CANCEL;
                } catch (IOException ioe) {
                    // Any IOException, including a missing preface, closes with PROTOCOL_ERROR for
                    // both codes and passes the exception along.
                    ex = ioe;
                    finalCode = CancelReason.PROTOCOL_ERROR;
                    defaultCode = CancelReason.PROTOCOL_ERROR;
                } finally {
                    // Runs on every exit. An unchecked exception leaves both codes at
                    // INTERNAL_ERROR with a null exception, then propagates after the reader is
                    // closed quietly.
                    connection.close(finalCode, defaultCode, ex);
                    IoUtils.closeQuietly(reader);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
