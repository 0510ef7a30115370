/*
 * Builds, shows and returns alert dialogs through CustomAlertDialog.Builder, and resizes dialog
 * windows by density. Each show method sets a message and a positive button. Seven of the nine use
 * the shared tip title resource. The three confirm variants also add a negative button with a null
 * listener, so the caller's listener only ever hears positive clicks. Dialogs are shown before
 * they are returned, so callers receive a visible dialog they can dismiss later. applySize does
 * not depend on the show methods and works on any Dialog.
 */
package com.welvidor.natives.ivp.common.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

import com.welvidor.ivp.core.util.SizeExt;
import com.welvidor.ivp.core.widget.CustomAlertDialog;
import com.welvidor.natives.ivp.sdk.R;

public class DialogUtil {

    /**
     * Default size is 340 by 420 units, which applySize scales by density.
     */
    public static void applyDefaultSize(Dialog dialog) {
        applySize(dialog, 340, 420);
    }

    /**
     * Multiplies each dimension by SizeExt.getDensity() and truncates to int. For example, width
     * 340 at density 2.75 gives 935 pixels. A dialog with no window is left untouched.
     */
    public static void applySize(Dialog dialog, int width, int height) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = (int) (width * SizeExt.getDensity());
            layoutParams.height = (int) (height * SizeExt.getDensity());
            window.setAttributes(layoutParams);
        }
    }

    /**
     * 标题是“提示”，有确定，取消两个按钮
     */
    public static Dialog showConfirmDialog(Context context, int contentResId, int positiveText,
            int negativeText, DialogInterface.OnClickListener onClickListener) {
        // contentResId and both button labels are resource ids. The negative button gets a null
        // listener, so onClickListener fires only for the positive button.
        Dialog alertDialog = new CustomAlertDialog.Builder(context)
                .setTitle(R.string.imi_const_tip_tip)
                .setMessage(contentResId)
                .setPositiveButton(positiveText, onClickListener)
                .setNegativeButton(negativeText, null)
                .create();
        alertDialog.show();
        return alertDialog;
    }

    /**
     * 标题是“提示”，只有一个按钮，比如知道了
     */
    public static Dialog showSingleButtonDialog(Context context, int contentResId,
            int positiveText, DialogInterface.OnClickListener onClickListener) {
        // Same as showConfirmDialog, minus the negative button.
        Dialog alertDialog = new CustomAlertDialog.Builder(context)
                .setTitle(R.string.imi_const_tip_tip)
                .setMessage(contentResId)
                .setPositiveButton(positiveText, onClickListener)
                .create();
        alertDialog.show();
        return alertDialog;
    }

    /**
     * 标题是“提示”，有确定，取消两个按钮，消息以字符串传入
     */
    public static Dialog showConfirmMessageDialog(Context context, String content, int positiveText,
            int negativeText, DialogInterface.OnClickListener onClickListener) {
        // Takes the message as a String, but the button labels stay resource ids.
        Dialog alertDialog = new CustomAlertDialog.Builder(context)
                .setTitle(R.string.imi_const_tip_tip)
                .setMessage(content)
                .setPositiveButton(positiveText, onClickListener)
                .setNegativeButton(negativeText, null)
                .create();
        alertDialog.show();
        return alertDialog;
    }

    /**
     * 标题是“提示”，只有一个按钮，比如知道了，消息以字符串传入
     */
    public static Dialog showSingleMessageDialog(Context context, String content, int positiveText,
            DialogInterface.OnClickListener onClickListener) {
        // String-message counterpart of showSingleButtonDialog.
        Dialog alertDialog = new CustomAlertDialog.Builder(context)
                .setTitle(R.string.imi_const_tip_tip)
                .setMessage(content)
                .setPositiveButton(positiveText, onClickListener)
                .create();
        alertDialog.show();
        return alertDialog;
    }

    public static Dialog showTitledDialog(Context context, String title, String msg,
            int positiveButtonText) {
        // The caller supplies the title text. The only button has a null listener, so pressing it
        // reports nothing back.
        Dialog alertDialog = new CustomAlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(positiveButtonText, null)
                .create();
        alertDialog.show();
        return alertDialog;
    }

    public static void showTipDialog(final Context context, String msg) {
        // Nothing is returned, so the caller keeps no reference with which to dismiss this dialog.
        // The button uses the common OK label with no listener.
        new CustomAlertDialog.Builder(context)
                .setTitle(R.string.imi_const_tip_tip)
                .setMessage(msg)
                .setPositiveButton(R.string.imi_common_button_ok, null)
                .create()
                .show();
    }

    public static Dialog showNonCancelableDialog(Context context, int contentResId,
            int positiveText, DialogInterface.OnClickListener onClickListener) {
        // setCanceledOnTouchOutside(false) runs after show() and only stops cancellation by
        // touches outside the dialog. setCancelable is not called here.
        Dialog alertDialog = new CustomAlertDialog.Builder(context)
                .setTitle(R.string.imi_const_tip_tip)
                .setMessage(contentResId)
                .setPositiveButton(positiveText, onClickListener)
                .create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }

    public static Dialog showConfirmTextDialog(Context context, String text,
            int positiveTextRes,
            int negativeTextRes, DialogInterface.OnClickListener onPositiveClick) {
        // Builds exactly what showConfirmMessageDialog builds; only the parameter names differ.
        Dialog alertDialog = new CustomAlertDialog.Builder(context)
                .setTitle(R.string.imi_const_tip_tip)
                .setMessage(text)
                .setPositiveButton(positiveTextRes, onPositiveClick)
                .setNegativeButton(negativeTextRes, null)
                .create();
        alertDialog.show();
        return alertDialog;
    }

    public static Dialog showSingleTextDialog(Context context, String textRes,
            int positiveResText, DialogInterface.OnClickListener onPositiveClick) {
        // Unlike the other show methods, no title setter is called here, and the message is plain
        // text.
        Dialog alertDialog = new CustomAlertDialog.Builder(context)
                .setMessage(textRes)
                .setPositiveButton(positiveResText, onPositiveClick)
                .create();
        alertDialog.show();
        return alertDialog;
    }

}
