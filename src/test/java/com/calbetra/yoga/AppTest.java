/*
 * Robolectric test of a cold start. It checks that the app's global objects exist, then runs the
 * manifest's launch intent through SplashActivity and confirms that the login screen is started.
 */
package com.calbetra.yoga;

import android.content.Intent;
import android.os.Looper;

import com.calbetra.yoga.activity.LoginActivity;
import com.calbetra.yoga.activity.SplashActivity;
import com.hyphenate.easeui.controller.EaseUI;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** J01: the Application runs every init, and a fresh start goes from the launcher to login. */
    @Test
    public void freshStartReachesLogin() {
        assertNotNull(App.getAppContext());
        assertNotNull(App.getCacheManager());
        assertNotNull(Constant.PATH_SYSTEM_CACHE);
        assertNotNull(EaseUI.getInstance().getUserProfileProvider());
        assertNotNull(OkGo.getInstance());

        // The intent is the manifest's launch intent, handed to SplashActivity just as a phone
        // would start it.
        Intent launcher = App.getAppContext().getPackageManager()
                .getLaunchIntentForPackage(App.getAppContext().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Advances the main looper clock by 2.5 seconds so that the splash screen's delayed step
        // runs before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertSame(LoginActivity.class, Backend.next(splash, LoginActivity.class).getClass());
    }
}
