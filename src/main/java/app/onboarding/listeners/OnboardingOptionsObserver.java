/*
 * Handles three kinds of LiveData updates for the onboarding activity, chosen by kind. Kind 0
 * reports an error. Kind 1 reloads the interest list and marks the interests the saved profile
 * already has. Any other kind reloads the "looking for" options. Each branch casts value to the
 * type that kind expects, so each observer must be registered on LiveData of the matching type. A
 * null link anywhere in a response chain yields an empty list or skips the load rather than
 * throwing.
 */
package app.onboarding.listeners;

import androidx.lifecycle.Observer;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.onboarding.Gender;
import com.torritra.models.onboarding.IndustryItem;
import com.torritra.models.onboarding.IndustryListResponse;
import com.torritra.ui.activity.onboarding.OnBoardingActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.adapters.InterestsAdapter;
import app.utils.AppUtils;
import kotlin.collections.CollectionsKt;

public final class OnboardingOptionsObserver implements Observer {
    public final int kind;
    public final OnBoardingActivity activity;

    public OnboardingOptionsObserver(final OnBoardingActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                OnBoardingActivity OnBoardingActivity = activity;
                com.torritra.models.error.Error error = (com.torritra.models.error.Error) value;
                OnBoardingActivity.dismissLoader();
                String message;
                // The loader is dismissed first, and a null error or null message becomes an empty
                // message for showError; showToast is then called with an empty string.
                if (error == null || (message = error.getMessage()) == null) {
                    message = "";
                }
                AppUtils.INSTANCE.showError(OnBoardingActivity, error, message);
                OnBoardingActivity.showToast("");
                break;
            }
            case 1: {
                IndustryListResponse data;
                Success success;
                List<IndustryItem> interests;
                List intrests;
                OnBoardingActivity OnBoardingActivity = activity;
                CommonResponse commonResponse = (CommonResponse) value;
                // Cleared before refilling, so each update replaces the list rather than appending
                // to it.
                OnBoardingActivity.industryList.clear();
                ArrayList arrayList = OnBoardingActivity.industryList;
                if (commonResponse == null || (success = commonResponse.getSuccess()) == null || (data = (IndustryListResponse) success.getData()) == null) {
                    interests = null;
                } else {
                    interests = data.getInterests();
                }
                if (interests == null) {
                    interests = CollectionsKt.emptyList();
                }
                arrayList.addAll(interests);
                // The adapter is notified here and again after the selection flags are set and its
                // own interestList is recopied from industryList.
                OnBoardingActivity.getInterestsAdapter().notifyDataSetChanged();
                Iterator it = OnBoardingActivity.industryList.iterator();
                while (it.hasNext()) {
                    IndustryItem industryItem = (IndustryItem) it.next();
                    if (industryItem != null) {
                        // An item is selected when the profile's intrests contain its name, and
                        // the flag is null rather than false when there is no profile response or
                        // no list. Example: interests A and B with profile intrests [B] give A
                        // false and B true.
                        industryItem.setSelected((OnBoardingActivity.profileSettingResponse == null || (intrests = OnBoardingActivity.profileSettingResponse.getIntrests()) == null) ? null : CollectionsKt.contains(intrests, industryItem.getName()));
                    }
                }
                InterestsAdapter interestsAdapter = OnBoardingActivity.getInterestsAdapter();
                interestsAdapter.interestList.clear();
                interestsAdapter.interestList.addAll(OnBoardingActivity.industryList);
                interestsAdapter.notifyDataSetChanged();
                break;
            }
            default: {
                Iterable iterable;
                IndustryListResponse data3;
                Success success;
                OnBoardingActivity OnBoardingActivity = this.activity;
                CommonResponse commonResponse = (CommonResponse) value;
                // Both lists are cleared first, so each update replaces them.
                OnBoardingActivity.lookingForItems.clear();
                OnBoardingActivity.lookingForItemsCopy.clear();
                if (!(commonResponse == null || (success = commonResponse.getSuccess()) == null || (data3 = (IndustryListResponse) success.getData()) == null)) {
                    iterable = data3.getLookingFor();
                } else {
                    iterable = null;
                }
                if (iterable != null) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        IndustryItem industryItem = (IndustryItem) it.next();
                        // Each option becomes an unselected Gender entry, and the copy gets its
                        // own instances, so changing an entry in one list leaves the other
                        // unchanged. A null item still adds an entry with a null name.
                        OnBoardingActivity.lookingForItems.add(new Gender(industryItem == null ? null : industryItem.getName(), false));
                        OnBoardingActivity.lookingForItemsCopy.add(new Gender(industryItem == null ? null : industryItem.getName(), false));
                    }
                    break;
                }
                break;
            }
        }
    }
}
