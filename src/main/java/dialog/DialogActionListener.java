/*
 * Single-method callback receiving a BottomSheetDialog and an int id.
 */
package dialog;

public interface DialogActionListener {
    void onAction(BottomSheetDialog dialog, int id);
}
