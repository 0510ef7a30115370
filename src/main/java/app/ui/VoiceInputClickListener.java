/*
 * Click handler for a VoiceInputView: action 0 discards the recording and any other action sends
 * it.
 */
package app.ui;

import android.view.View;

import com.welvidor.natives.ivp.common.widget.VoiceInputView;

import app.audio.AudioRecorderHelper;

public final class VoiceInputClickListener implements View.OnClickListener {

    public final VoiceInputView view;

    public final int action;

    public VoiceInputClickListener(VoiceInputView view, int action) {
        this.action = action;
        this.view = view;
    }


    @Override
    public final void onClick(View v) {

        switch (action) {
            case 0:
                // Discarding deletes the temp file first, then resets the view.
                view.deleteTempFile();
                view.reset();
                break;
            default:
                AudioRecorderHelper recorder = view.recorder;
                if (recorder != null) {
                    String voicePath = recorder.filePath;
                    // Sends only when the recorder, its file path and the onSendVoice callback all
                    // exist, passing the path and duration; the view is reset whether or not
                    // anything was sent.
                    if (voicePath != null && view.getOnSendVoice() != null) {
                        view.getOnSendVoice().invoke(voicePath, recorder.duration);
                    }
                }

                view.reset();
                break;
        }

    }
}
