/*
 * Runs one of two UI changes on the welcome video screen, chosen by the type code given at
 * construction and applied only when run executes. Type 0 hides the controls layout with the
 * activity's hide animation. Every other type swaps the player and overlay layouts out for the
 * content layout. Each step reads the activity's binding again, and an unset binding makes that
 * step throw Kotlin's UninitializedPropertyAccessException naming "binding". The runnable holds
 * only the activity reference and the type, so one instance can be run repeatedly.
 */
package app.callbacks;

import com.torritra.ui.activity.WelcomeVideoActivity;

import databinding.ActivityWelcomeVideoBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ControlsAnimationRunnable implements Runnable {

    /**
     * Selects the branch in run: 0 hides the controls, and any other value (1, or for example 7 or
     * -1) shows the content layout.
     */
    public final int type;
    /**
     * Activity whose binding and hide animation are read each time run executes, so the values it
     * holds at run time apply, not those at construction.
     */
    public final WelcomeVideoActivity activity;

    public ControlsAnimationRunnable(WelcomeVideoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Must run on the UI thread, since it changes view visibility and starts an animation.
     */
    @Override
    public final void run() {
        switch (type) {
            case 0:
                WelcomeVideoActivity welcomeVideoActivity = activity;
                ActivityWelcomeVideoBinding messageListAdapter = welcomeVideoActivity.binding;
                if (messageListAdapter != null) {
                    // Visibility 0 is View.VISIBLE; when the controls are already gone or
                    // invisible nothing changes, so running again after a hide does nothing.
                    if (messageListAdapter.controlsLayout.getVisibility() == 0) {
                        ActivityWelcomeVideoBinding messageListAdapter2 = welcomeVideoActivity.binding;
                        if (messageListAdapter2 != null) {
                            // 8 is View.GONE; the layout is set gone first, and the hide animation
                            // is then started on it.
                            messageListAdapter2.controlsLayout.setVisibility(8);
                            ActivityWelcomeVideoBinding messageListAdapter3 = welcomeVideoActivity.binding;
                            if (messageListAdapter3 != null) {
                                messageListAdapter3.controlsLayout.startAnimation(welcomeVideoActivity.hideAnimation);
                                break;
                            } else {
                                // Reached only if the binding is unset by this read; the throw
                                // ends run before the animation starts.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                break;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            break;
                        }
                    }
                    break;
                } else {
                    // Throws when the activity's binding was never set, so running before the view
                    // is bound fails with an exception rather than doing nothing.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    break;
                }
            case 1:
                WelcomeVideoActivity welcomeVideoActivity2 = activity;
                ActivityWelcomeVideoBinding messageListAdapter4 = welcomeVideoActivity2.binding;
                if (messageListAdapter4 != null) {
                    // Hides the player, then the overlay, and finally makes the content layout
                    // VISIBLE, so of these three layouts only the content is shown afterwards.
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
            // Every type other than 0 and 1 lands here and makes the same three visibility changes
            // as type 1.
            default:
                WelcomeVideoActivity welcomeVideoActivity3 = activity;
                ActivityWelcomeVideoBinding messageListAdapter7 = welcomeVideoActivity3.binding;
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
