package com.torritra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.torritra.application.TorritraApplicationClass;
import com.torritra.ui.activity.main.MainActivity;
import com.torritra.ui.activity.splash.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gh.b_2;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void applicationThenLauncherOpensMainActivity() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof TorritraApplicationClass);
        assertSame(application, TorritraApplicationClass.getAppContext());
        assertSame(((b_2<?>) application).f(), ((b_2<?>) application).f());

        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
