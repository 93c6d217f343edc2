/*
 * Switches a WelcomeVideoActivity from its video to its content. run hides the player and overlay
 * layouts and then shows the content layout. The type given to the constructor picks a switch
 * case, but every case runs the same three steps, so any int gives the same result. It changes
 * views, so it has to run on the UI thread.
 */
package app.callbacks;

import com.torritra.ui.activity.WelcomeVideoActivity;

import databinding.ActivityWelcomeVideoBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posted runnable that hides the player and overlay and shows the content layout of a
 * WelcomeVideoActivity. Every type value runs the same steps.
 */
public final class ClipFallbackRunnable implements Runnable {

    /**
     * Used only to choose the switch case.
     */
    public final int type;
    /**
     * Held strongly, so a pending post keeps the activity reachable until it runs.
     */
    public final WelcomeVideoActivity activity;

    public ClipFallbackRunnable(WelcomeVideoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // binding is re-read before each step. If it is null at any read,
        // UninitializedPropertyAccessException stops the run, and the steps already done stay
        // applied, e.g. player hidden but content not shown.
        switch (type) {
            // Case 0 matches case 1 and default step for step.
            case 0:
                WelcomeVideoActivity welcomeVideoActivity = activity;
                // Null here means the binding was never set, and the throw below then stops the
                // run before any view has changed.
                ActivityWelcomeVideoBinding messageListAdapter = welcomeVideoActivity.binding;
                if (messageListAdapter != null) {
                    // 8 is View.GONE, so the hidden views also give up their layout space. 0 below
                    // is View.VISIBLE.
                    messageListAdapter.playerLayout.setVisibility(8);
                    ActivityWelcomeVideoBinding messageListAdapter2 = welcomeVideoActivity.binding;
                    if (messageListAdapter2 != null) {
                        messageListAdapter2.overlayLayout.setVisibility(8);
                        ActivityWelcomeVideoBinding messageListAdapter3 = welcomeVideoActivity.binding;
                        if (messageListAdapter3 != null) {
                            messageListAdapter3.contentLayout.setVisibility(0);
                            // The break ends the switch; without it control would fall into case 1
                            // and repeat the steps.
                            break;
                        } else {
                            // Reached only if binding became null after the earlier reads in this
                            // run.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            break;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        break;
                    }
                } else {
                    // The message names the property, so the failure reads as the lateinit binding
                    // not being initialised.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    break;
                }
            // The same steps as case 0; only the local names differ.
            case 1:
                WelcomeVideoActivity welcomeVideoActivity2 = activity;
                ActivityWelcomeVideoBinding messageListAdapter4 = welcomeVideoActivity2.binding;
                // Same order as case 0: player, then overlay, then content.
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
            // Any other type value, negative ones included, lands here and runs the same steps.
            default:
                WelcomeVideoActivity welcomeVideoActivity3 = activity;
                ActivityWelcomeVideoBinding messageListAdapter7 = welcomeVideoActivity3.binding;
                // Same order again: player, then overlay, then content.
                if (messageListAdapter7 != null) {
                    messageListAdapter7.playerLayout.setVisibility(8);
                    ActivityWelcomeVideoBinding messageListAdapter8 = welcomeVideoActivity3.binding;
                    if (messageListAdapter8 != null) {
                        messageListAdapter8.overlayLayout.setVisibility(8);
                        ActivityWelcomeVideoBinding messageListAdapter9 = welcomeVideoActivity3.binding;
                        if (messageListAdapter9 != null) {
                            messageListAdapter9.contentLayout.setVisibility(0);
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
