package com.welvidor.ivp.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;

import app.chatroom.BaseRoomDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The room's bottom sheets (BaseRoomDialogFragment on BaseBottomDialogFragment): pinned to the
 * bottom at full width, their content padded above the navigation bar, and the dismiss callback
 * run when the sheet closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseBottomDialogFragmentTest {
  public static class Sheet extends BaseRoomDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
      return new FrameLayout(requireContext());
    }
  }

  @Test
  public void sheetSitsAtTheBottomAboveTheNavigationBarAndReportsItsDismiss() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Sheet sheet = new Sheet();
    AtomicInteger dismissed = new AtomicInteger();
    sheet.setOnDismiss(() -> {
      dismissed.incrementAndGet();
      return kotlin.Unit.INSTANCE;
    });
    sheet.show(activity.getSupportFragmentManager(), null);
    activity.getSupportFragmentManager().executePendingTransactions();
    shadowOf(Looper.getMainLooper()).idle();

    WindowManager.LayoutParams attrs = sheet.requireDialog().getWindow().getAttributes();
    assertEquals(Gravity.BOTTOM, attrs.gravity);
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, attrs.width);

    View content = sheet.requireView();
    WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
        .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 48))
        .build();
    ViewCompat.dispatchApplyWindowInsets(content, insets);
    assertEquals(48, content.getPaddingBottom());

    sheet.dismiss();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, dismissed.get());
    assertTrue(sheet.getDialog() == null || !sheet.getDialog().isShowing());
  }
}
