package com.welvidor.natives.ivp.profile;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.welvidor.natives.ivp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * ProfileInfoItem inflates its row through its binding; an empty detail hides the whole row and a
 * later detail shows it again with the text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProfileInfoItemTest {
  @Test
  public void emptyDetailHidesTheRowAndADetailShowsIt() {
    ContextThemeWrapper context =
        new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
    ProfileInfoItem item = new ProfileInfoItem(context);

    item.setDetail("");
    assertEquals(View.GONE, item.getVisibility());

    item.setDetail("上海");
    assertEquals(View.VISIBLE, item.getVisibility());
    assertEquals("上海", item.getBinding().infoDetail.getText().toString());
    assertEquals(View.VISIBLE, item.getBinding().infoBottomLine.getVisibility());
  }
}
