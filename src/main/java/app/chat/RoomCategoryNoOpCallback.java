package app.chat;

import java.util.ArrayList;

import app.reception.FilterBottomSheet;

/**
 * The rooms filter's category slot. Rooms are filtered by organisation and date only, so a category
 * checked in the sheet changes nothing.
 */
public final class RoomCategoryNoOpCallback implements FilterBottomSheet.NoOpCategoryCallback {
    public final RoomFragment fragment;

    public RoomCategoryNoOpCallback(RoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCategoriesSelected(ArrayList<String> categories) {
    }
}
