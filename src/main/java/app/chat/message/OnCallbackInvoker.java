/*
 * Zero-argument function bound to a RoomMessageAdapter that forwards to one of the adapter's two
 * optional listeners. Which listener it calls is fixed by the int given at construction.
 */
package app.chat.message;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class OnCallbackInvoker implements Function0 {
    public final int action;
    public final RoomMessageAdapter this$0;

    public OnCallbackInvoker(RoomMessageAdapter adapter, int i) {
        this.action = i;
        this.this$0 = adapter;
    }

    @Override
    public final Object invoke() {
        // Action 0 calls onCallback and any other value calls onBackListener. The field is read at
        // each call, so replacing it on the adapter takes effect. A null listener is skipped, and
        // Unit is returned either way.
        switch (this.action) {
            case 0: {
                Function0 onCallback = this.this$0.onCallback;
                if (onCallback != null) {
                    onCallback.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                Function0 onBackListener = this.this$0.onBackListener;
                if (onBackListener != null) {
                    onBackListener.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
