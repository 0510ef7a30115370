/*
 * Builds, shows and returns alert dialogs through LiveAlertDialog.Builder, with method names
 * largely matching DialogUtil's. It also offers a teenager-mode prompt built from an inflated
 * layout in an AppCompat AlertDialog. Builder setters ending in Res take resource ids and the
 * others take text, so each method picks the setters that match its parameter types. Dialogs are
 * shown before they are returned, and only positive buttons get the caller's listener.
 * showTeenagerDialog routes its two clicks to dismissDialog and dismissAndNavigate, which close
 * the dialog passed to them.
 */
package com.welvidor.natives.ivp.common.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.welvidor.ivp.core.util.SizeExt;
import com.welvidor.natives.ivp.common.widget.LiveAlertDialog;
import com.welvidor.natives.ivp.sdk.R;

public class LiveDialogUtil {

    /**
     * Same 340 by 420 default as DialogUtil, which applySize scales by density.
     */
    public static void applyDefaultSize(Dialog dialog) {
        applySize(dialog, 340, 420);
    }

    /**
     * Each dimension is multiplied by SizeExt.getDensity() and truncated; for example, 420 at
     * density 3.0 gives 1260 pixels. A dialog without a window is left as it is.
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
        // Title, message and both labels are resource ids, hence the Res setters. The negative
        // button has no listener.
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
    public static Dialog showSingleButtonDialog(Context context, int contentResId,
            int positiveText, DialogInterface.OnClickListener onClickListener) {
        // Resource-id message with a single positive button wired to the caller's listener.
        Dialog alertDialog = new LiveAlertDialog.Builder(context)
                .setTitleRes(R.string.imi_const_tip_tip)
                .setMessageRes(contentResId)
                .setPositiveButtonRes(positiveText, onClickListener)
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
        // The message goes through setMessage as a CharSequence, while both button labels stay
        // resource ids.
        Dialog alertDialog = new LiveAlertDialog.Builder(context)
                .setTitleRes(R.string.imi_const_tip_tip)
                .setMessage(content)
                .setPositiveButtonRes(positiveText, onClickListener)
                .setNegativeButtonRes(negativeText, null)
                .create();
        alertDialog.show();
        return alertDialog;
    }

    public static Dialog showConfirmTextDialog(Context context, CharSequence contentString,
            String positiveString, String negativeString,
            DialogInterface.OnClickListener onClickListener) {
        // Differs from showConfirmMessageDialog only in taking the button labels as strings, so it
        // calls setPositiveButton and setNegativeButton instead of the Res setters.
        Dialog alertDialog = new LiveAlertDialog.Builder(context)
                .setTitleRes(R.string.imi_const_tip_tip)
                .setMessage(contentString)
                .setPositiveButton(positiveString, onClickListener)
                .setNegativeButton(negativeString, null)
                .create();
        alertDialog.show();
        return alertDialog;
    }

    /**
     * 标题是“提示”，只有一个按钮，比如知道了，消息以字符串传入
     */
    public static Dialog showSingleMessageDialog(Context context, String message, int positiveText,
            DialogInterface.OnClickListener onClickListener) {
        // String message with one positive button whose label is a resource id.
        Dialog alertDialog = new LiveAlertDialog.Builder(context)
                .setTitleRes(R.string.imi_const_tip_tip)
                .setMessage(message)
                .setPositiveButtonRes(positiveText, onClickListener)
                .create();
        alertDialog.show();
        return alertDialog;
    }

    public static Dialog showTitledDialog(Context context, String title, String msg,
            int positiveButtonrRes) {
        // Caller-supplied title. The only button has a null listener, so pressing it reports
        // nothing back.
        Dialog alertDialog = new LiveAlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButtonRes(positiveButtonrRes, null)
                .create();
        alertDialog.show();
        return alertDialog;
    }

    public static void showTipDialog(final Context context, String msg) {
        // Returns nothing, so the caller cannot dismiss this dialog later. The button uses the
        // common OK label.
        new LiveAlertDialog.Builder(context)
                .setTitleRes(R.string.imi_const_tip_tip)
                .setMessage(msg)
                .setPositiveButtonRes(R.string.imi_common_button_ok, null)
                .create()
                .show();
    }

    public static Dialog showNonCancelableDialog(Context context, int contentResId,
            int positiveText, DialogInterface.OnClickListener onClickListener) {
        // Outside-touch cancellation is turned off after show(). setCancelable is not called, so
        // other ways of cancelling stay as LiveAlertDialog sets them.
        Dialog alertDialog = new LiveAlertDialog.Builder(context)
                .setTitleRes(R.string.imi_const_tip_tip)
                .setMessageRes(contentResId)
                .setPositiveButtonRes(positiveText, onClickListener)
                .create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }

    public static Dialog showSingleTextDialog(Context context, String textRes,
            int positiveResText, DialogInterface.OnClickListener onPositiveClick) {
        // No title setter is called, and the message is passed as plain text.
        Dialog alertDialog = new LiveAlertDialog.Builder(context)
                .setMessage(textRes)
                .setPositiveButtonRes(positiveResText, onPositiveClick)
                .create();
        alertDialog.show();
        return alertDialog;
    }

    /**
     * 展示青少年模式提示dialog
     *
     * @param isRoom true 时使用深色样式
     */
    public static void showTeenagerDialog(final Context context, boolean isRoom) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Every view looked up below must exist in dialog_teenager: findViewById returns null for
        // a missing id, and the setters that follow would then throw.
        final View teenagerView = View.inflate(context, R.layout.dialog_teenager, null);
        final ImageView teenagerBg = (ImageView) teenagerView.findViewById(R.id.iv_dialog_teenager_bg);
        final ImageView teenagerIcon = (ImageView) teenagerView.findViewById(R.id.iv_dialog_teenager_icon);
        final TextView teenagerOpen = (TextView) teenagerView.findViewById(R.id.tv_dialog_teenager_open);
        final TextView teenagerTip = (TextView) teenagerView.findViewById(R.id.tv_dialog_teenager_tip);
        final TextView teenagerCancel = (TextView) teenagerView
                .findViewById(R.id.tv_dialog_teenager_cancel);
        final TextView teenagerNav = (TextView) teenagerView.findViewById(R.id.tv_dialog_teenager_nav);
        // isRoom selects a dark background with white text and the black icon; otherwise the
        // dialog gets a white background with black text. In each branch all four text views get
        // the same colour.
        if (isRoom) {
            teenagerBg.setBackgroundColor(ContextCompat.getColor(context,
                    com.welvidor.natives.ivp.resource.R.color.live_dark));
            teenagerIcon
                    .setBackgroundResource(com.welvidor.natives.ivp.resource.R.drawable.teenager_mode_black);
            teenagerTip.setTextColor(Color.WHITE);
            teenagerOpen.setTextColor(Color.WHITE);
            teenagerCancel.setTextColor(Color.WHITE);
            teenagerNav.setTextColor(Color.WHITE);
        } else {
            teenagerBg.setBackgroundColor(Color.WHITE);
            teenagerIcon
                    .setBackgroundResource(com.welvidor.natives.ivp.resource.R.drawable.teenager_mode_open);
            teenagerTip.setTextColor(Color.BLACK);
            teenagerOpen.setTextColor(Color.BLACK);
            teenagerCancel.setTextColor(Color.BLACK);
            teenagerNav.setTextColor(Color.BLACK);
        }
        // An AppCompat AlertDialog hosts the inflated layout through setView, rather than a
        // LiveAlertDialog.
        final AlertDialog alertDialog = builder.setView(teenagerView)
                .create();
        Window window = alertDialog.getWindow();
        if (null != window) {
            // Transparent window background, so that only the inflated layout's own background is
            // visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // The lambdas capture the already created alertDialog, which is why create() comes before
        // the listeners. Cancel only dismisses, while the nav view also navigates.
        teenagerCancel.setOnClickListener(v -> dismissDialog(alertDialog, v));
        teenagerNav.setOnClickListener(v -> dismissAndNavigate(alertDialog, v));
        // Shown last, after the window background and both listeners are in place.
        alertDialog.show();
    }

    public static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Dismisses before calling NavUtil.openTeenagerPassword(true, false), so the prompt is closed
     * by the time navigation starts.
     */
    public static void dismissAndNavigate(AlertDialog dialog, View v) {
        dialog.dismiss();
        NavUtil.openTeenagerPassword(true, false);
    }
}
