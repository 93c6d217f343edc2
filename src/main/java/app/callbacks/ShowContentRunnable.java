/*
 * Hides the welcome screen's player and overlay layouts and then shows its content layout. The
 * runnable holds the activity itself, not its binding. It checks the binding field before every
 * step, and a null binding ends the run by throwing Kotlin's uninitialized-property exception
 * named "binding". If binding turns null partway through, the views already changed stay changed,
 * so the screen can be left half switched.
 */
package app.callbacks;

import com.torritra.ui.activity.WelcomeVideoActivity;

import databinding.ActivityWelcomeVideoBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posted runnable that swaps the player view for the content view. Type 0 and every other value
 * take identical steps.
 */
public final class ShowContentRunnable implements Runnable {

    /**
     * Only the value 0 is matched explicitly. Any other value, such as 1 or -1, goes to default.
     */
    public final int type;
    public final WelcomeVideoActivity activity;

    /**
     * The binding is not captured here, so run works on whatever binding the activity has when it
     * runs.
     */
    public ShowContentRunnable(WelcomeVideoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                WelcomeVideoActivity welcomeVideoActivity = activity;
                ActivityWelcomeVideoBinding messageListAdapter = welcomeVideoActivity.binding;
                if (messageListAdapter != null) {
                    // 8 is View.GONE and 0 is View.VISIBLE. Player and overlay are hidden before
                    // content is shown, and binding is re-read before each step.
                    messageListAdapter.playerLayout.setVisibility(8);
                    ActivityWelcomeVideoBinding messageListAdapter2 = welcomeVideoActivity.binding;
                    if (messageListAdapter2 != null) {
                        messageListAdapter2.overlayLayout.setVisibility(8);
                        ActivityWelcomeVideoBinding messageListAdapter3 = welcomeVideoActivity.binding;
                        if (messageListAdapter3 != null) {
                            messageListAdapter3.contentLayout.setVisibility(0);
                            // Without this break, case 0 would fall through into default and
                            // repeat the same three steps.
                            break;
                        } else {
                            // Binding went null after both the player and the overlay were hidden,
                            // so the content is not shown.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            break;
                        }
                    } else {
                        // Here the player is already hidden, but the overlay and the content are
                        // untouched.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        break;
                    }
                } else {
                    // Thrown when binding was never set, before any view has changed.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    break;
                }
            // Each path of case 0 ends in a break or a throw, so this branch is reached only when
            // type is not 0.
            default:
                WelcomeVideoActivity welcomeVideoActivity2 = activity;
                ActivityWelcomeVideoBinding messageListAdapter4 = welcomeVideoActivity2.binding;
                if (messageListAdapter4 != null) {
                    messageListAdapter4.playerLayout.setVisibility(8);
                    ActivityWelcomeVideoBinding messageListAdapter5 = welcomeVideoActivity2.binding;
                    if (messageListAdapter5 != null) {
                        messageListAdapter5.overlayLayout.setVisibility(8);
                        ActivityWelcomeVideoBinding messageListAdapter6 = welcomeVideoActivity2.binding;
                        if (messageListAdapter6 != null) {
                            messageListAdapter6.contentLayout.setVisibility(0);
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            break;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        break;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    break;
                }
        }
    }
}
