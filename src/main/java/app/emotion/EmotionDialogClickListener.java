/*
 * Dialog button handler that invokes the recharge callback held by the given EmotionView, if one
 * is set.
 */
package app.emotion;

import android.content.DialogInterface;

import com.welvidor.natives.ivp.chatroom.emotion.EmotionView;

import kotlin.jvm.functions.Function0;

public final class EmotionDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final EmotionView emotionView;

    public EmotionDialogClickListener(EmotionView view, int kind) {
        this.kind = kind;
        this.emotionView = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both kind values take the same path, and the dialog and which arguments are ignored;
        // onRecharge is read at click time, so a callback set after construction still runs.
        switch (this.kind) {
            case 0:
                Function0 function0 = this.emotionView.onRecharge;
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            default:
                Function0 function02 = this.emotionView.onRecharge;
                if (function02 != null) {
                    function02.invoke();
                }
                return;
        }
    }
}
