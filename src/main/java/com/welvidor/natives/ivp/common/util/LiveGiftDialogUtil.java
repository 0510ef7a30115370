/*
 * Builds, shows and returns tip dialogs using two builders. The two-button and titled variants use
 * LiveAlertDialog with its Res setters. The gift variants use LiveGiftAlertDialog, whose setTitle,
 * setMessage and setPositiveButton take a resource id or text under the same name. Every method
 * shows its dialog before returning it, except showGiftTipDialog, which returns nothing. Negative
 * buttons and the titled dialog's button get null listeners, so caller listeners see only positive
 * clicks.
 */
package com.welvidor.natives.ivp.common.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.welvidor.natives.ivp.common.widget.LiveAlertDialog;
import com.welvidor.natives.ivp.common.widget.LiveGiftAlertDialog;
import com.welvidor.natives.ivp.sdk.R;

public class LiveGiftDialogUtil {

    /**
     * 标题是“提示”，有确定，取消两个按钮
     */
    public static Dialog showConfirmDialog(Context context, int contentResId, int positiveText,
            int negativeText, DialogInterface.OnClickListener onClickListener) {
        // Same construction as LiveDialogUtil.showConfirmDialog, on LiveAlertDialog.
        Dialog alertDialog = new LiveAlertDialog.Builder(context)
                .setTitleRes(R.string.imi_const_tip_tip)
                .setMessageRes(contentResId)
                .setPositiveButtonRes(positiveText, onClickListener)
                .setNegativeButtonRes(negativeText, null)
                .create();
        alertDialog.show();
        return alertDialog;
    }

    /**
     * 标题是“提示”，只有一个按钮，比如知道了
     */
    public static Dialog showGiftDialog(Context context, int contentResId,
            int positiveText, DialogInterface.OnClickListener onClickListener) {
        // Uses LiveGiftAlertDialog instead of LiveAlertDialog; here setMessage receives a resource
        // id, while showGiftMessageDialog passes a String to the same setter name.
        Dialog alertDialog = new LiveGiftAlertDialog.Builder(context)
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
    public static Dialog showConfirmMessageDialog(Context context, CharSequence content,
            int positiveText,
            int negativeText, DialogInterface.OnClickListener onClickListener) {
        // CharSequence message with resource-id labels. The negative button has no listener.
        Dialog alertDialog = new LiveAlertDialog.Builder(context)
                .setTitleRes(R.string.imi_const_tip_tip)
                .setMessage(content)
                .setPositiveButtonRes(positiveText, onClickListener)
                .setNegativeButtonRes(negativeText, null)
                .create();
        alertDialog.show();
        return alertDialog;
    }

    /**
     * 标题是“提示”，只有一个按钮，比如知道了，消息以字符串传入
     */
    public static Dialog showGiftMessageDialog(Context context, String message, int positiveText,
            DialogInterface.OnClickListener onClickListener) {
        // String-message counterpart of showGiftDialog, on the same gift builder.
        Dialog alertDialog = new LiveGiftAlertDialog.Builder(context)
                .setTitle(R.string.imi_const_tip_tip)
                .setMessage(message)
                .setPositiveButton(positiveText, onClickListener)
                .create();
        alertDialog.show();
        return alertDialog;
    }

    public static Dialog showTitledDialog(Context context, String title, String msg,
            int positiveButtonText) {
        // Caller title and message on LiveAlertDialog. The single button reports no click.
        Dialog alertDialog = new LiveAlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButtonRes(positiveButtonText, null)
                .create();
        alertDialog.show();
        return alertDialog;
    }

    public static void showGiftTipDialog(final Context context, String msg) {
        // Not returned, so the caller cannot dismiss it. The button label is the common OK
        // resource.
        new LiveGiftAlertDialog.Builder(context)
                .setTitle(R.string.imi_const_tip_tip)
                .setMessage(msg)
                .setPositiveButton(R.string.imi_common_button_ok, null)
                .create()
                .show();
    }
}
