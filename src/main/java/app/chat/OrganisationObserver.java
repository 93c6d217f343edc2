/*
 * Handles two LiveData results for a room fragment, with the kind picking one. Kind 0 ends the
 * room loading state and shows any error. Other kinds take the organisation list response and
 * rebuild the owner's organisation tags, marking those whose id is in the owner's selected ids.
 * They then pack the tags, the selected dates and the applied-filter count into a bundle and open
 * a filter bottom sheet. An error response shows a snackbar instead.
 */
package app.chat;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import app.reception.FilterBottomSheet;
import app.utils.AppUtils;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.error.Error;
import com.torritra.models.feeds.Tags;
import com.torritra.models.userinteraction.OrganisationListItem;
import com.torritra.models.userinteraction.UserInteractionResponse;
import com.torritra.ui.activity.ViewAllNavigationActivity;
import com.torritra.ui.activity.main.MainActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class OrganisationObserver implements Observer {

    public final int kind;
    public final RoomFragment owner;

    public OrganisationObserver(RoomFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {

        // kind 0 handles a room list error; any other kind handles the organisation list response
        switch (kind) {
            case 0: {
                Error error = (Error) obj;
                // The loading state is reset before the null check, so a null value still clears
                // the spinner and the isLoading flag.
                owner.stopLoading();
                owner.getBinding().loadingView.setVisibility(View.GONE);
                owner.isLoading = false;
                if (error != null) {
                    System.out.println("Error room");
                    AppUtils.INSTANCE.showError(owner.requireActivity(), error, "", false);
                    return;
                }
                return;
            }
            default: {
                CommonResponse commonResponse = (CommonResponse) obj;
                owner.getFilterLoader().progress.hide();
                owner.canShowFilter = true;
                if (commonResponse.getError() == null) {
                    Success success = commonResponse.getSuccess();
                    // A response with no success part, or no data in it, makes checkNotNull throw
                    // instead of opening the sheet.
                    UserInteractionResponse data = success == null ? null : (UserInteractionResponse) success.getData();
                    Intrinsics.checkNotNull(data);
                    Bundle bundle = new Bundle();
                    // organisationList and organisationTags are replaced, not appended to, so
                    // repeated responses do not pile up in them.
                    owner.organisationList.clear();
                    owner.organisationList.addAll(data.getOrganisationList());
                    owner.organisationTags.clear();
                    // Holds the last index, not the count: three organisations give 2, and the
                    // loop visits 0, 1 and 2, then stops when nextIndex reaches 3. An empty list
                    // gives -1, so no tags are built.
                    int size = data.getOrganisationList().size() - 1;
                    if (size >= 0) {
                        int index = 0;
                        while (true) {
                            int nextIndex = index + 1;
                            ArrayList<Tags> tags = owner.organisationTags;
                            OrganisationListItem item = data.getOrganisationList().get(index);
                            // checkNotNull throws if the item, or its name, id or type, is null,
                            // so one incomplete entry stops the whole rebuild.
                            Intrinsics.checkNotNull(item);
                            String name = item.getName();
                            Intrinsics.checkNotNull(name);
                            ArrayList<String> selectedIds = owner.selectedOrganisationIds;
                            String id = item.getId();
                            Intrinsics.checkNotNull(id);
                            // The tag's selected flag is true only when this id is already in the
                            // owner's selected organisation ids.
                            boolean contains = selectedIds.contains(id);
                            String type = item.getType();
                            Intrinsics.checkNotNull(type);
                            // Tag arguments in order: name, selected flag, id, two empty strings,
                            // then the organisation type.
                            tags.add(new Tags(name, contains, id, "", "", type));
                            if (nextIndex > size) {
                                break;
                            } else {
                                index = nextIndex;
                            }
                        }
                    }
                    bundle.putSerializable("ROOM_ORGANISATION_SERIALIZABLE", owner.organisationTags);
                    bundle.putSerializable("ROOM_DATE_SERIALIZABLE", owner.selectedDates);
                    // The applied-filter count is the number of selected organisation ids, not the
                    // number of tags.
                    bundle.putInt("APPLIED_FILTER_COUNT", owner.selectedOrganisationIds.size());
                    if (owner.canShowFilter) {
                        // Only these two activity types get prepared for the sheet; with any other
                        // host the sheet is still shown, just without that preparation.
                        if (owner.requireActivity() instanceof MainActivity) {
                            ((MainActivity) owner.requireActivity()).prepareForFilterSheet();
                        } else if (owner.requireActivity() instanceof ViewAllNavigationActivity) {
                            ((ViewAllNavigationActivity) owner.requireActivity()).prepareForFilterSheet();
                        }
                        // The listeners each wrap the owner, so selections and apply actions made
                        // in the sheet reach the room fragment.
                        FilterBottomSheet filterBottomSheet = new FilterBottomSheet(RoomFragment.class.getSimpleName(), new RoomOrganisationSelectionListener(owner), new DateSelectionListener(owner), new RoomCategoryNoOpCallback(owner), new RoomFilterApplyListener(owner), "ROOM_ORGANISATION_SERIALIZABLE", null, null);
                        filterBottomSheet.setArguments(bundle);
                        filterBottomSheet.show(owner.getChildFragmentManager(), FilterBottomSheet.TAG);
                        return;
                    }
                    return;
                }
                String message = commonResponse.getError().getMessage();
                // checkNotNull throws if the error response has no message.
                Intrinsics.checkNotNull(message);
                // The snackbar is attached to the activity's decor view and gets 3000 as its
                // duration argument.
                AppUtils.INSTANCE.showSnackbar(owner.requireActivity(), message, (ViewGroup) owner.requireActivity().getWindow().getDecorView(), 3000);
                return;
            }
        }
    }
}
