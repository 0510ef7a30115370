package com.welvidor.natives.ivp.sdk.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.test.core.app.ApplicationProvider;

import com.welvidor.natives.ivp.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Inflates activity_badge_list through the app's own binding: the layout must hold every view
 * the binding requires, of its types. The plain Application stands in while the manifest's
 * IvpApplication is not in the build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActivityBadgeListBindingTest {
  @Test
  public void inflateBindsTheToolbarAndContainerUnderTheRoot() {
    ContextThemeWrapper context =
        new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
    ActivityBadgeListBinding binding =
        ActivityBadgeListBinding.inflate(LayoutInflater.from(context));

    assertEquals(R.id.toolbar, binding.toolbar.getId());
    assertEquals(R.id.fragment_container, binding.fragmentContainer.getId());
    assertSame(binding.getRoot(), binding.toolbar.getParent());
    assertSame(binding.getRoot(), binding.fragmentContainer.getParent());
  }
}
