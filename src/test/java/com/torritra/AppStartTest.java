/*
 * Robolectric tests of start-up against a backend from TestBackend. The first seeds the event
 * state, then checks the application class, its static context, and that its component is the same
 * instance on each call. It then follows the launcher intent from the splash screen to
 * MainActivity. The second seeds a 500 answer for the state call and expects the splash to show a
 * dialog, start nothing and stay open.
 */
package com.torritra;

import static com.torritra.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.torritra.application.TorritraApplicationClass;
import com.torritra.ui.activity.main.MainActivity;
import com.torritra.ui.activity.splash.SplashScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.EventBackend;
import components.ComponentOwner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private EventBackend backend;

    /**
     * A fresh backend for each test, stopped afterwards, so data seeded in one test does not reach
     * the other.
     */
    @Before
    public void start() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void applicationThenLauncherOpensMainActivity() throws Exception {
        // A state holding one event, id 1, is what the launch path reads. The failure test seeds
        // an error for the same call instead.
        backend.seed("state", "[{\"eventId\": \"1\"}]");
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof TorritraApplicationClass);
        assertSame(application, TorritraApplicationClass.getAppContext());
        // Two calls must return the same component instance, so the application keeps one
        // component rather than building one per call.
        assertSame(((ComponentOwner<?>) application).getComponent(), ((ComponentOwner<?>) application).getComponent());

        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // The launcher intent must target the splash screen, and that intent is what the activity
        // is built with below.
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();

        // The event's state answers, and the splash opens the event.
        await(splash::isFinishing);
        // Read only once the splash is finishing, so the start of the next activity has been
        // recorded by then.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashShowsTheErrorOfItsFirstCall() throws Exception { // A7
        TestBackend.seedError(backend, "state", 500, "Down");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        // Waits until a dialog exists before checking it. Then it requires that no activity was
        // started and that the splash is not finishing.
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
