// Stand-in for KeyboardVisibilityEvent's net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener.
package net.yslibrary.android.keyboardvisibilityevent;

public interface KeyboardVisibilityEventListener {
    void onVisibilityChanged(boolean isOpen);
}
