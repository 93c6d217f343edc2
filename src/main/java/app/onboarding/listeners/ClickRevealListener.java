/*
 * Appends one more input row for a repeatable profile field when its add button is tapped. The
 * host is the onboarding activity in mode 0 or the profile edit fragment in mode 1. The
 * constructor used fixes mode and the type stored in owner, and onClick casts owner back to that
 * type so the host can build the row. Each new row gets a ChildViewClickListener that shares the
 * same container, limit and button. The add button is hidden once the row count reaches
 * expectedCount.
 */
package app.onboarding.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritra.models.onboarding.UserProfileFieldsItem;
import com.torritra.ui.activity.onboarding.OnBoardingActivity;

import java.util.ArrayList;

import app.onboarding.ProfileEditFragment;

public final class ClickRevealListener implements View.OnClickListener {
    /**
     * Hidden on every click, before the new row is added.
     */
    public final TextView errorView;
    public final LinearLayout containerLayout;
    /**
     * Holds a ProfileEditFragment when mode is 1 and an OnBoardingActivity when mode is 0; onClick
     * casts by mode, so the two always agree through the constructors.
     */
    public final Object owner;
    public final UserProfileFieldsItem profileField;
    /**
     * Row count at which the add button is hidden; it is compared with ==, so only an exact match
     * hides it.
     */
    public final int expectedCount;
    public final TextView buttonView;
    public final int limit;
    public final int mode;

    public ClickRevealListener(final TextView errorView, final LinearLayout containerLayout, final ProfileEditFragment fragment, final UserProfileFieldsItem profileField, final int expectedCount, final TextView buttonView, final int limit) {
        this.mode = 1;
        this.errorView = errorView;
        this.containerLayout = containerLayout;
        this.owner = fragment;
        this.profileField = profileField;
        this.expectedCount = expectedCount;
        this.buttonView = buttonView;
        this.limit = limit;
    }

    public ClickRevealListener(final TextView errorView, final LinearLayout containerLayout, final OnBoardingActivity activity, final UserProfileFieldsItem profileField, final int expectedCount, final TextView buttonView, final int limit) {
        this.mode = 0;
        this.errorView = errorView;
        this.containerLayout = containerLayout;
        this.owner = activity;
        this.profileField = profileField;
        this.expectedCount = expectedCount;
        this.buttonView = buttonView;
        this.limit = limit;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                OnBoardingActivity activity = (OnBoardingActivity) owner;
                errorView.setVisibility(View.GONE);
                // The new row's index is the current child count plus one. Example: with
                // expectedCount 3 and two rows present, the row is created with index 3, the count
                // becomes 3 and the button below is hidden.
                containerLayout.addView(activity.createFieldView(profileField, containerLayout.getChildCount() + 1, new ArrayList<>(), true, new ChildViewClickListener(containerLayout, limit, buttonView)));
                if (containerLayout.getChildCount() == expectedCount) {
                    // 8 is View.GONE.
                    buttonView.setVisibility(8);
                } else {
                    buttonView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1: {
                ProfileEditFragment fragment = (ProfileEditFragment) owner;
                errorView.setVisibility(View.GONE);
                // Same steps as mode 0, with the fragment's createField building the row.
                containerLayout.addView(fragment.createField(profileField, containerLayout.getChildCount() + 1, new ArrayList<>(), true, new ChildViewClickListener(containerLayout, limit, buttonView)));
                if (containerLayout.getChildCount() == expectedCount) {
                    buttonView.setVisibility(View.GONE);
                } else {
                    buttonView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
