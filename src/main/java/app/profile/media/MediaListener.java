/*
 * Callbacks a media screen raises on dismiss, on an item tap, and when an item's view starts a
 * named transition.
 */
package app.profile.media;

import android.view.View;

import com.welvidor.natives.ivp.profile.media.MediaUiModel;

public interface MediaListener {
    void onDismiss();

    void onMediaClick(MediaUiModel.Media media);

    void onMediaTransition(MediaUiModel.Media media, View view, String transitionName);
}
