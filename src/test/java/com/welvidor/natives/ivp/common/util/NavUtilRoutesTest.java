package com.welvidor.natives.ivp.common.util;

import app.di.AppTestKit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;
import app.mainpage.base.AchievementDialogFragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welvidor.ivp.core.data.model.AchievementMessageContent;
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity;
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper;
import org.junit.Test;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * ARouter's routes, after ARouter.init as the app's AppInitializer.initSdks calls it (its logistics
 * center finds the generated route table): an activity route opens its Activity with the extras, a
 * fragment route hands back its fragment with them as arguments. One test: ARouter keeps the first
 * application it was given.
 */
@RunWith(RobolectricTestRunner.class)
public class NavUtilRoutesTest {
    @After
    public void resetApp() {
        AppTestKit.INSTANCE.reset();
    }

    @Test
    public void routesOpenTheirActivityAndFragmentWithTheExtras() {
        Application app = ApplicationProvider.getApplicationContext();
        ARouter.init(app);

        NavUtil.INSTANCE.openServiceWebPage();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(UrlHelper.QQ_SERVICE_URL, started.getStringExtra("actUrl"));

        AchievementMessageContent info = new AchievementMessageContent("first gift", "icon.png", 3, "");
        DialogFragment dialog = NavUtil.INSTANCE.openAchievementDialog(info);
        assertTrue(dialog instanceof AchievementDialogFragment);
        assertEquals(info, dialog.requireArguments().getParcelable("achieve_info"));
    }
}
