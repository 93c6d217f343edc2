package app.chat;

import java.util.ArrayList;

import app.reception.FilterBottomSheet;

/** The rooms filter's organisations: the ids checked in the sheet become the rooms' selected organisations. */
public final class RoomOrganisationSelectionListener implements FilterBottomSheet.TagSelectionCallback {
    public final RoomFragment fragment;

    public RoomOrganisationSelectionListener(RoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTagsSelected(ArrayList<String> tags) {
        fragment.selectedOrganisationIds.clear();
        fragment.selectedOrganisationIds.addAll(tags);
    }
}
