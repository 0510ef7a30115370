package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The toolkit's AppDialog as the live room and chat screens show it (mode 0, the bind-mobile
 * hint), and as the picture remind dialog (mode 1): shown through the app's own class, closed by
 * its own buttons. The plain Application stands in while the manifest's IvpApplication is not in
 * the build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppDialogTest {
  @Test
  public void bindMobileHintShowsItsLayoutAndClosesOnTheCloseButton() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    AppDialog dialog = new AppDialog(activity);
    dialog.show();

    assertTrue(dialog.isShowing());
    assertTrue(dialog.findViewById(com.welvidor.natives.ivp.sdk.R.id.tv_bind).isShown());
    dialog.findViewById(com.welvidor.natives.ivp.sdk.R.id.iv_close).performClick();
    assertFalse(dialog.isShowing());
  }

  @Test
  public void remindDialogShowsItsTextAndClosesOnOk() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    AppDialog dialog = new AppDialog(activity, "最多选择9张图片");
    dialog.show();

    TextView content = dialog.findViewById(com.luck.picture.lib.R.id.tv_content);
    assertEquals("最多选择9张图片", content.getText().toString());
    dialog.findViewById(com.luck.picture.lib.R.id.btnOk).performClick();
    assertFalse(dialog.isShowing());
  }
}
