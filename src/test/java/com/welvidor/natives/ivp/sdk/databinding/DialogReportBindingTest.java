package com.welvidor.natives.ivp.sdk.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.test.core.app.ApplicationProvider;

import com.welvidor.natives.ivp.sdk.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The room report dialog's reasons, inflated through the app's binding: they sit in the
 * RadioGridGroup that the screen listens to, one reason is chosen at a time, and the screen is
 * told which one (its position in the group is the report type it sends).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DialogReportBindingTest {
  @Test
  public void choosingAReasonUnchoosesTheOtherAndTellsTheScreen() {
    ContextThemeWrapper context =
        new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
    DialogReportBinding binding = DialogReportBinding.inflate(LayoutInflater.from(context));
    List<Integer> told = new ArrayList<>();
    binding.reportGroup.setOnCheckedChangeListener((group, checkedId) -> told.add(checkedId));

    binding.option2.performClick();
    binding.option4.performClick();

    assertFalse(binding.option2.isChecked());
    assertTrue(binding.option4.isChecked());
    assertEquals(List.of(R.id.option_2, R.id.option_4), told);
    assertEquals(3, binding.reportGroup.indexOfChild(binding.option4));
  }
}
