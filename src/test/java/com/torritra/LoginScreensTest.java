/*
 * Exercises the sign-in activities against an EventBackend seeded with one user, whose email,
 * password and event code the tests type. A test opens LoginActivity as logout does, and may
 * follow a link from it to the code screen or the set-password screen through follow. It then
 * types into fields, clicks, and checks either the signed-in state through assertSignedIn or an
 * error dialog through shownError. Before each test seed clears the AppPreferences singleton and
 * starts a new backend; stop shuts the backend down afterwards.
 */
package com.torritra;

import static com.torritra.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.torritra.agchemsummit2022.R;
import com.torritra.ui.activity.event_list.EventListActivity;
import com.torritra.ui.activity.login.LoginActivity;
import com.torritra.ui.activity.login.LoginWithCodeActivity;
import com.torritra.ui.activity.login.SetPasswordActivity;
import com.torritra.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppState;
import app.reception.UpdateDialogFragment;
import app.utils.AppPreferences;
import backend.EventBackend;

/** The sign-in screens as logout opens them, and the event list's update prompt. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {
    private EventBackend backend;

    @Before
    public void seed() throws Exception {
        // Cleared first so that getInstance builds a new preferences object instead of reusing one
        // held from an earlier test.
        AppPreferences.instance = null;
        backend = TestBackend.start();
        backend.seed("users", "[{\"id\": \"u1\", \"firstName\": \"Ana\", \"email\": \"ana@expo.org\", \"password\": \"s3cret\", \"code\": \"EXPO7\"}]");
    }

    @After
    public void stop() {
        backend.stop();
    }

    private static LoginActivity login() {
        // IS_FROM_LOGOUT is set to true, as when logout opens this screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("IS_FROM_LOGOUT", true);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * Clicks the link on from and builds the target activity from the intent that click started.
     * The click must start an activity, because that intent is what the target is built from.
     */
    private static <T extends Activity> T follow(Activity from, int link, Class<T> type) {
        from.findViewById(link).performClick();
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /**
     * Success has four parts: the activity finishes, the next activity it started is MainActivity,
     * IsLoggedIn is true and the stored user id is u1.
     */
    private static void assertSignedIn(Activity activity) throws InterruptedException {
        await(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppPreferences.getInstance(activity).getBoolean("IsLoggedIn", false));
        assertEquals("u1", AppPreferences.getInstance(activity).getString("LoggedInUSerMongoId", ""));
    }

    private static String shownError() throws InterruptedException {
        // Waits for the latest dialog to be showing, then reads the text of its
        // android.R.id.message view.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void signInWithEmailAndPasswordOpensTheEvent() throws Exception { // login
        LoginActivity login = login();
        type(login, R.id.email, "ana@expo.org");
        type(login, R.id.password, "s3cret");
        login.findViewById(R.id.loginButton).performClick();
        assertSignedIn(login);
    }

    @Test
    public void wrongPasswordShowsTheLoginError() throws Exception { // login error path
        LoginActivity login = login();
        // The email is right but the password is wrong, so the dialog shows the login error, the
        // screen stays open and no login flag is stored.
        type(login, R.id.email, "ana@expo.org");
        type(login, R.id.password, "guess");
        login.findViewById(R.id.loginButton).performClick();
        assertEquals("Wrong email or password", shownError());
        assertFalse(login.isFinishing());
        assertFalse(AppPreferences.getInstance(login).getBoolean("IsLoggedIn", false));
    }

    @Test
    public void eventCodeSignsIn() throws Exception { // login with a code
        LoginWithCodeActivity withCode = follow(login(), R.id.loginWithCode, LoginWithCodeActivity.class);
        type(withCode, R.id.code, "EXPO7");
        withCode.findViewById(R.id.loginButton).performClick();
        assertSignedIn(withCode);
    }

    @Test
    public void closingTheCodeScreenClearsItsFlag() { // A9
        LoginWithCodeActivity withCode = follow(login(), R.id.loginWithCode, LoginWithCodeActivity.class);
        // AppState.isLoginWithCodeShown is true while the code screen is open and false once its
        // close button finishes it.
        assertTrue(AppState.isLoginWithCodeShown);
        withCode.findViewById(R.id.close).performClick();
        assertFalse(AppState.isLoginWithCodeShown);
        assertTrue(withCode.isFinishing());
    }

    @Test
    public void setPasswordShowsItsError() throws Exception { // A8
        // The password path is set to fail with status 500 before the screen opens. Saving must
        // then show an error dialog and keep the screen open; the dialog's text is not checked.
        TestBackend.seedError(backend, "login/password", 500, "Down");
        SetPasswordActivity setPassword = follow(login(), R.id.setPassword, SetPasswordActivity.class);
        type(setPassword, R.id.email, "ana@expo.org");
        type(setPassword, R.id.password, "n3w");
        setPassword.findViewById(R.id.saveButton).performClick();
        shownError();
        assertFalse(setPassword.isFinishing());
    }

    @Test
    public void eventListOffersANewerReleaseInADialogThatStays() throws Exception { // A6
        // One ANDROID release, version 1.3.0, for organiser 1. The event list is expected to offer
        // it through UpdateDialogFragment, which must not be cancelable and carries the release
        // message in its arguments.
        backend.seed("appReleases", "[{\"deviceType\": \"ANDROID\", \"organiserId\": 1, \"version\": \"1.3.0\", \"message\": \"New halls\", \"buttonTitle\": \"Update\"}]");
        EventListActivity list = Robolectric.buildActivity(EventListActivity.class).setup().get();

        await(() -> list.getSupportFragmentManager().findFragmentByTag(UpdateDialogFragment.TAG) != null);
        DialogFragment dialog = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag(UpdateDialogFragment.TAG);
        assertFalse(dialog.isCancelable());
        assertEquals("New halls", dialog.requireArguments().getString("message"));
    }
}
