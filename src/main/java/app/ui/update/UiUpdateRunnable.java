/*
 * Holds one of four screens plus an int and, when run, applies a single UI change to that screen.
 * For the onboarding, survey and profile-edit screens it hides the content layout and upload icon,
 * shows the progress layout and writes an upload percentage. For the lounge chat fragment it
 * smooth-scrolls to one child of the items layout. The constructor overload chosen fixes the
 * branch, because kind is final and each overload stores a different code. Every branch changes
 * Android views, so run() must execute on the thread that owns those views.
 */
package app.ui.update;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritra.agchemsummit2022.R;
import com.torritra.ui.activity.onboarding.OnBoardingActivity;
import com.torritra.ui.activity.survey.SurveyQuestionActivity;

import java.util.Objects;

import app.chat.LoungeChatFragment;
import kotlin.jvm.internal.Intrinsics;
import app.onboarding.ProfileEditFragment;
import app.utils.AppUtils;

public final class UiUpdateRunnable implements Runnable {

    // Selects which target type and action run() performs.
    public final int kind;

    /**
     * The screen that run() casts back according to kind; its runtime type always matches the
     * constructor that set kind.
     */
    public final java.lang.Object target;

    /**
     * Upload percentage for kinds 1, 2 and 4; child index within the chat items layout for kind 3.
     */
    public final int value;

    /**
     * Each overload stores its own code (4 here, then 3, 2 and 1 below), so the cast in run()
     * always succeeds for a target built this way.
     */
    public UiUpdateRunnable(ProfileEditFragment target, int value) {
        this.kind = 4;
        this.target = target;
        this.value = value;
    }

    public UiUpdateRunnable(LoungeChatFragment target, int value) {
        this.kind = 3;
        this.target = target;
        this.value = value;
    }

    public UiUpdateRunnable(SurveyQuestionActivity target, int value) {
        this.kind = 2;
        this.target = target;
        this.value = value;
    }

    public UiUpdateRunnable(OnBoardingActivity target, int value) {
        this.kind = 1;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Example: value 42 hides the form and icon, shows the progress layout and fills the
            // UPLOADING string with formatNumber(42) followed by a percent sign.
            case 1: {
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.target;
                int progress = this.value;
                LinearLayout contentLayout = onBoardingActivity.contentLayout;
                // Each view field is checked for null separately, so a missing view skips only its
                // own step and the rest still run.
                if (contentLayout != null) {
                    contentLayout.setVisibility(View.GONE);
                }
                LinearLayout progressLayout = onBoardingActivity.progressLayout;
                if (progressLayout != null) {
                    progressLayout.setVisibility(View.VISIBLE);
                }
                ImageView uploadIcon = onBoardingActivity.uploadIcon;
                if (uploadIcon != null) {
                    uploadIcon.setVisibility(View.GONE);
                }
                TextView progressText = onBoardingActivity.progressText;
                if (progressText != null) {
                    progressText.setText(onBoardingActivity.getString(R.string.UPLOADING, Intrinsics.stringPlus(AppUtils.INSTANCE.formatNumber(progress), "%")));
                }
                return;
            }
            case 2: {
                SurveyQuestionActivity surveyQuestionActivity = (SurveyQuestionActivity) this.target;
                int progress = this.value;
                LinearLayout contentLayout = surveyQuestionActivity.contentLayout;
                if (contentLayout != null) {
                    contentLayout.setVisibility(View.GONE);
                }
                LinearLayout progressLayout = surveyQuestionActivity.progressLayout;
                if (progressLayout != null) {
                    progressLayout.setVisibility(View.VISIBLE);
                }
                ImageView uploadIcon = surveyQuestionActivity.uploadIcon;
                if (uploadIcon != null) {
                    uploadIcon.setVisibility(View.GONE);
                }
                TextView progressText = surveyQuestionActivity.progressText;
                if (progressText != null) {
                    progressText.setText(surveyQuestionActivity.getString(R.string.UPLOADING, Intrinsics.stringPlus(AppUtils.INSTANCE.formatNumber(progress), "%")));
                }
                return;
            }
            case 3: {
                LoungeChatFragment loungeChatFragment = (LoungeChatFragment) this.target;
                int childIndex = this.value;
                // getChildAt returns null for an index outside the current children, so an
                // out-of-range value leaves the scroll position unchanged.
                View childAt = loungeChatFragment.getBinding().itemsLayout.getChildAt(childIndex);
                if (childAt != null) {
                    childAt.getTop();
                    // Scrolls vertically to the child's top offset within its parent and keeps the
                    // horizontal position at 0.
                    loungeChatFragment.getBinding().scrollView.smoothScrollTo(0, childAt.getTop());
                }
                return;
            }
            // Reached only for kind 4, because the constructors are the only place kind is set; it
            // repeats the kind 1 steps on the profile fragment.
            default: {
                ProfileEditFragment profileEditFragment = (ProfileEditFragment) this.target;
                int progress = this.value;
                LinearLayout contentLayout = profileEditFragment.contentLayout;
                if (contentLayout != null) {
                    contentLayout.setVisibility(View.GONE);
                }
                LinearLayout progressLayout = profileEditFragment.progressLayout;
                if (progressLayout != null) {
                    progressLayout.setVisibility(View.VISIBLE);
                }
                ImageView uploadIcon = profileEditFragment.uploadIcon;
                if (uploadIcon != null) {
                    uploadIcon.setVisibility(View.GONE);
                }
                TextView progressText = profileEditFragment.progressText;
                if (progressText != null) {
                    // Fragment.getString needs the fragment attached to a context and throws if it
                    // is not.
                    progressText.setText(profileEditFragment.getString(R.string.UPLOADING, Intrinsics.stringPlus(AppUtils.INSTANCE.formatNumber(progress), "%")));
                }
                return;
            }
        }
    }
}
