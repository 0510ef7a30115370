package com.welvidor.ivp.core.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvidor.ivp.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's common alert dialog as its screens build it: message and two buttons, the positive
 * button handing BUTTON_POSITIVE to its listener and closing the dialog; a fixed button width
 * stacks the buttons, the negative one under the positive one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CustomAlertDialogTest {
  @Test
  public void positiveButtonReportsItsWhichAndCloses() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<Integer> clicks = new ArrayList<>();
    CustomAlertDialog dialog = new CustomAlertDialog.Builder(activity)
        .setMessage("确定退出吗？")
        .setPositiveButton("确定", (d, which) -> clicks.add(which))
        .setNegativeButton("取消", null)
        .create();
    dialog.show();

    assertEquals(View.GONE, dialog.findViewById(R.id.tv_title).getVisibility());
    assertEquals("确定退出吗？", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
    dialog.findViewById(R.id.btn_positiveButton).performClick();
    assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), clicks);
    assertFalse(dialog.isShowing());
  }

  @Test
  public void buttonWidthStacksTheButtons() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    CustomAlertDialog dialog = new CustomAlertDialog.Builder(activity)
        .setTitle("提示")
        .setPositiveButton("确定", null)
        .setNegativeButton("取消", null)
        .setButtonWidth(300)
        .create();
    dialog.show();

    Button positive = dialog.findViewById(R.id.btn_positiveButton);
    Button negative = dialog.findViewById(R.id.btn_negativeButton);
    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) negative.getLayoutParams();
    assertEquals(300, lp.width);
    assertEquals(300, positive.getLayoutParams().width);
    assertEquals(R.id.btn_positiveButton, lp.topToBottom);
    assertTrue(negative.getTop() >= positive.getBottom());
  }
}
