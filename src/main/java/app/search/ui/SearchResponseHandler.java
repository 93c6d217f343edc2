/*
 * Applies one observed search response to the search activity, with kind choosing the branch: 0
 * takes an AttendeeResponse page, 1 lounge tables, 2 rooms, and any other value sessions, the last
 * three wrapped in CommonResponse. Each branch casts the value, merges items into the activity's
 * shared lists and page counters, then switches binding views between results and the no-result
 * layout; visibility arguments are the View constants 0 visible, 4 invisible and 8 gone. Lounge
 * and room paging share activity.currentPage and totalPages, which the attendee branch can also
 * write, so paging state set by one handler is seen by the others.
 */
package app.search.ui;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.AgendaAdapter;
import app.adapters.AttendeeAdapter;
import app.adapters.LoungeListAdapter;
import app.adapters.RoomPagerAdapter;

import app.chat.PeopleFragment;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.torritra.agchemsummit2022.R;
import com.torritra.models.chat.AttendeeResponse;
import com.torritra.models.chat.Attendees;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.lounge.LoungeResponse;
import com.torritra.models.lounge.LoungeTablesItem;
import com.torritra.models.roomresponse.RoomResponse;
import com.torritra.models.roomresponse.RoomsItem;
import com.torritra.models.session.AgendaItemItem;
import com.torritra.models.session.SessionResponse;
import com.torritra.ui.activity.search.SearchActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.utils.AppUtils;

/**
 * Each instance is created with a fixed kind. onChanged writes the activity's public fields and
 * views directly, which relies on LiveData delivering values on the main thread.
 */
public final class SearchResponseHandler implements Observer<Object> {
    /**
     * Selects the branch in onChanged: 0 attendees, 1 lounges, 2 rooms, anything else sessions.
     */
    public final int kind;
    public final SearchActivity activity;
    /**
     * The attendee branch only tests whether this text is empty and quotes activity.searchQuery
     * instead, while the lounge, room and session branches print this text in their count lines.
     */
    public final String searchText;
    public SearchResponseHandler(SearchActivity activity, String searchText, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.searchText = searchText;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        switch (kind) {
            // Attendee page: a null response is tolerated here, unlike the CommonResponse
            // branches, which dereference the value at once.
            case 0: {
                SearchActivity activity = this.activity;
                String searchAttendee = this.searchText;
                AttendeeResponse responses = (AttendeeResponse) value;
                // The load-more spinner is hidden and the list shown before any check, so even a
                // null response, or one arriving with no request pending, ends the loading state.
                activity.getBinding().progressLoadMore.setVisibility(8);
                activity.getBinding().rvAttendees.setVisibility(0);
                // Work is done only while attendeeRequestPending is set. The flag is cleared only
                // once a non-empty page arrives, so an empty page leaves it set and a later
                // response is still processed. A null response skips straight to the reset of
                // bravanoLoading and the shimmer.
                if (activity.attendeeRequestPending && responses != null) {
                    if (!responses.getAttendees().isEmpty() && responses.getAttendees().size() > 0) {
                        activity.attendeeRequestPending = false;
                        // Page 0 starts a new search: the old rows are dropped and the attendee
                        // list layout is shown.
                        if (activity.attendeePage == 0) {
                            activity.attendeeList.clear();
                            activity.getBinding().attendeeListLayout.setVisibility(0);
                        }

                        // attendeeList now holds only this page, while attendeeResultCount
                        // accumulates across pages: with search text, pages of 20 and then 7 leave
                        // the list at 7 and the count at 27.
                        activity.attendeeList = (ArrayList<Attendees>) responses.getAttendees();
                        // A vertical, non-reversed LinearLayoutManager is set again on every
                        // non-empty page.
                        activity.getBinding().rvAttendees.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                        // The delegates layout is shown and the no-result layout hidden here,
                        // before the branches below may change both again.
                        activity.getBinding().layoutDelegates.setVisibility(0);
                        activity.getBinding().noResultLayout.setVisibility(8);
                        // With search text, the count line ends with activity.searchQuery in
                        // quotes. A global search shows other results plus attendees in
                        // totalCountText, so 5 others and 27 attendees give 32; an attendee-only
                        // search shows attendeeResultCount in txtDelegateResultCount.
                        if (searchAttendee.length() > 0) {
                            String quoted = "\"" + activity.searchQuery + "\"";
                            if (activity.isGlobalSearch) {
                                activity.attendeeResultCount = activity.attendeeResultCount + activity.attendeeList.size();
                                int total = activity.otherResultList.size() + activity.attendeeResultCount;
                                activity.getBinding().totalCountText
                                        .setText(AppUtils.INSTANCE.formatNumber(total) + " "
                                        + activity.getResources().getString(R.string.RESULT_FOUND_FOR) + " " + quoted);
                            } else {
                                activity.attendeeResultCount = activity.attendeeResultCount + activity.attendeeList.size();
                                activity.getBinding().txtDelegateResultCount
                                        .setText(AppUtils.INSTANCE.formatNumber(activity.attendeeResultCount) + " "
                                        + activity.getResources().getString(R.string.RESULT_FOUND_FOR) + " " + quoted);
                            }
                        } else if (activity.isGlobalSearch) {
                            int total = activity.otherResultList.size() + activity.attendeeResultCount;
                            activity.getBinding().totalCountText
                                    .setText(AppUtils.INSTANCE.formatNumber(total) + " "
                                    + activity.getResources().getString(R.string.RESULT_FOUND_FOR) + " ");
                        } else {
                            activity.attendeeResultCount = activity.attendeeResultCount + activity.attendeeList.size();
                            activity.getBinding().txtDelegateResultCount
                                    .setText(AppUtils.INSTANCE.formatNumber(activity.attendeeResultCount) + " "
                                    + activity.getResources().getString(R.string.RESULT_FOUND_FOR) + " " + activity.searchLabel);
                            activity.getBinding().txtDelegateResultCount.setVisibility(8);
                            activity.getBinding().attendeeTitleLayout.setVisibility(8);
                            activity.getBinding().layoutDelegates.setVisibility(8);
                        }

                        // A global search picks one of four layouts from which of attendeeList and
                        // otherResultList are non-empty. Both shows everything, including the
                        // other-results divider and title; only other results hides the delegate
                        // section; only attendees hides other results; neither shows the no-result
                        // layout alone.
                        if (activity.isGlobalSearch) {
                            if (activity.attendeeList.size() > 0 || activity.otherResultList.size() > 0) {
                                if (activity.otherResultList.size() > 0 && activity.attendeeList.size() > 0) {
                                    activity.getBinding().noResultLayout.setVisibility(8);
                                    activity.getBinding().txtDelegateResultCount.setVisibility(8);
                                    activity.getBinding().layoutDelegates.setVisibility(0);
                                    activity.getBinding().allResultsLayout.setVisibility(0);
                                    activity.getBinding().totalCountText.setVisibility(0);
                                    activity.getBinding().attendeeTitleLayout.setVisibility(0);
                                    activity.getBinding().otherResultsLayout.setVisibility(0);
                                    activity.getBinding().otherResultsDivider.setVisibility(0);
                                    activity.getBinding().otherResultsTitle.setVisibility(0);
                                } else if (activity.attendeeList.size() <= 0 && activity.otherResultList.size() > 0) {
                                    activity.getBinding().noResultLayout.setVisibility(8);
                                    activity.getBinding().txtDelegateResultCount.setVisibility(8);
                                    activity.getBinding().layoutDelegates.setVisibility(8);
                                    activity.getBinding().totalCountText.setVisibility(0);
                                    activity.getBinding().allResultsLayout.setVisibility(0);
                                    activity.getBinding().attendeeTitleLayout.setVisibility(8);
                                    activity.getBinding().otherResultsLayout.setVisibility(0);
                                } else if (activity.otherResultList.size() <= 0 && activity.attendeeList.size() > 0) {
                                    activity.getBinding().noResultLayout.setVisibility(8);
                                    activity.getBinding().txtDelegateResultCount.setVisibility(8);
                                    activity.getBinding().layoutDelegates.setVisibility(0);
                                    activity.getBinding().allResultsLayout.setVisibility(0);
                                    activity.getBinding().totalCountText.setVisibility(0);
                                    activity.getBinding().attendeeTitleLayout.setVisibility(0);
                                    activity.getBinding().otherResultsLayout.setVisibility(8);
                                }
                            } else {
                                activity.getBinding().noResultLayout.setVisibility(0);
                                activity.getBinding().txtDelegateResultCount.setVisibility(4);
                                activity.getBinding().layoutDelegates.setVisibility(8);
                                activity.getBinding().totalCountText.setVisibility(8);
                                activity.getBinding().otherResultsLayout.setVisibility(8);
                                activity.getBinding().allResultsLayout.setVisibility(8);
                                activity.getBinding().txtDelegateResultCount.setVisibility(8);
                                activity.getBinding().attendeeTitleLayout.setVisibility(8);
                            }
                        } else if (activity.attendeeList.size() > 0) {
                            activity.getBinding().noResultLayout.setVisibility(8);
                            activity.getBinding().txtDelegateResultCount.setVisibility(0);
                            activity.getBinding().attendeeTitleLayout.setVisibility(0);
                            activity.getBinding().totalCountText.setVisibility(8);
                        } else {
                            activity.getBinding().noResultLayout.setVisibility(0);
                            activity.getBinding().txtDelegateResultCount.setVisibility(4);
                            activity.getBinding().attendeeTitleLayout.setVisibility(8);
                            activity.getBinding().rvAttendees.setVisibility(8);
                        }

                        // Page 0 attaches a new AttendeeAdapter with a NoOpAttendeeListener. Later
                        // pages append this page to the adapter's own attendees list and refresh
                        // it; if no adapter exists, the page is counted but not displayed.
                        if (activity.attendeePage == 0) {
                            ArrayList<Attendees> list = activity.attendeeList;
                            NoOpAttendeeListener loader = new NoOpAttendeeListener();
                            activity.attendeeAdapter = new AttendeeAdapter(list, activity, activity, "SearchActivity", loader, false);
                            activity.getBinding().rvAttendees.setAdapter(activity.attendeeAdapter);
                        } else {
                            AttendeeAdapter adapter = activity.attendeeAdapter;
                            if (adapter != null) {
                                ArrayList<Attendees> attendeeList = activity.attendeeList;
                                adapter.attendees.addAll(attendeeList);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // Empty page: only a global search rewrites totalCountText, from the
                        // unchanged count, and an attendee-only search keeps its previous count
                        // text.
                        if (searchAttendee.length() > 0) {
                            String quoted = "\"" + activity.searchQuery + "\"";
                            if (activity.isGlobalSearch) {
                                int total = activity.otherResultList.size() + activity.attendeeResultCount;
                                activity.getBinding().totalCountText
                                        .setText(AppUtils.INSTANCE.formatNumber(total) + " "
                                        + activity.getResources().getString(R.string.RESULT_FOUND_FOR) + " " + quoted);
                            }
                        } else if (activity.isGlobalSearch) {
                            int total = activity.otherResultList.size() + activity.attendeeResultCount;
                            activity.getBinding().totalCountText
                                    .setText(AppUtils.INSTANCE.formatNumber(total) + " "
                                    + activity.getResources().getString(R.string.RESULT_FOUND_FOR) + " ");
                        }

                        // Same four-way layout choice as for a non-empty page, except that the
                        // divider and other-results title keep their state, and the attendee-only
                        // no-result case also hides txtViewAllDelegate. attendeeList is whatever
                        // the previous page left, since an empty page does not replace it.
                        if (activity.isGlobalSearch) {
                            if (activity.attendeeList.size() > 0 || activity.otherResultList.size() > 0) {
                                if (activity.otherResultList.size() > 0 && activity.attendeeList.size() > 0) {
                                    activity.getBinding().noResultLayout.setVisibility(8);
                                    activity.getBinding().txtDelegateResultCount.setVisibility(8);
                                    activity.getBinding().layoutDelegates.setVisibility(0);
                                    activity.getBinding().allResultsLayout.setVisibility(0);
                                    activity.getBinding().totalCountText.setVisibility(0);
                                    activity.getBinding().attendeeTitleLayout.setVisibility(0);
                                    activity.getBinding().otherResultsLayout.setVisibility(0);
                                } else if (activity.attendeeList.size() <= 0 && activity.otherResultList.size() > 0) {
                                    activity.getBinding().noResultLayout.setVisibility(8);
                                    activity.getBinding().txtDelegateResultCount.setVisibility(8);
                                    activity.getBinding().layoutDelegates.setVisibility(8);
                                    activity.getBinding().totalCountText.setVisibility(0);
                                    activity.getBinding().allResultsLayout.setVisibility(0);
                                    activity.getBinding().attendeeTitleLayout.setVisibility(8);
                                    activity.getBinding().otherResultsLayout.setVisibility(0);
                                } else if (activity.otherResultList.size() <= 0 && activity.attendeeList.size() > 0) {
                                    activity.getBinding().noResultLayout.setVisibility(8);
                                    activity.getBinding().txtDelegateResultCount.setVisibility(8);
                                    activity.getBinding().layoutDelegates.setVisibility(0);
                                    activity.getBinding().allResultsLayout.setVisibility(0);
                                    activity.getBinding().totalCountText.setVisibility(0);
                                    activity.getBinding().attendeeTitleLayout.setVisibility(0);
                                    activity.getBinding().otherResultsLayout.setVisibility(8);
                                }
                            } else {
                                activity.getBinding().noResultLayout.setVisibility(0);
                                activity.getBinding().txtDelegateResultCount.setVisibility(4);
                                activity.getBinding().layoutDelegates.setVisibility(8);
                                activity.getBinding().totalCountText.setVisibility(8);
                                activity.getBinding().otherResultsLayout.setVisibility(8);
                                activity.getBinding().allResultsLayout.setVisibility(8);
                                activity.getBinding().txtDelegateResultCount.setVisibility(8);
                                activity.getBinding().attendeeTitleLayout.setVisibility(8);
                            }
                        } else if (activity.attendeeList.size() > 0) {
                            activity.getBinding().noResultLayout.setVisibility(8);
                            activity.getBinding().txtDelegateResultCount.setVisibility(0);
                            activity.getBinding().attendeeTitleLayout.setVisibility(0);
                            activity.getBinding().totalCountText.setVisibility(8);
                        } else {
                            activity.getBinding().noResultLayout.setVisibility(0);
                            activity.getBinding().txtDelegateResultCount.setVisibility(4);
                            activity.getBinding().attendeeTitleLayout.setVisibility(8);
                            activity.getBinding().rvAttendees.setVisibility(8);
                            activity.getBinding().txtViewAllDelegate.setVisibility(8);
                        }
                    }

                    // A missing page count leaves the stored count at zero.
                    if (Intrinsics.areEqual(activity.cameFrom, PeopleFragment.class.getSimpleName())) {
                        // When opened from PeopleFragment, every response re-reads its page count
                        // into attendeeMaxPage and leaves totalPages alone; an exception from
                        // getPages is swallowed after the reset.
                        activity.attendeeMaxPage = 0;

                        try {
                            responses.getPages();
                            activity.attendeeMaxPage = responses.getPages();
                        } catch (Exception ignored) {
                        }
                    } else if (activity.attendeePage == 0) {
                        // From any other screen, only page 0 sets totalPages, which the lounge and
                        // room branches also use, so later attendee pages keep the first page's
                        // value.
                        activity.totalPages = 0;

                        try {
                            responses.getPages();
                            activity.totalPages = responses.getPages();
                        } catch (Exception ignored) {
                        }
                    }
                }

                // Runs for every attendee response, processed or not: bravanoLoading is cleared
                // and the shimmer placeholder on rvAttendees is removed.
                activity.bravanoLoading = false;
                activity.getBinding().rvAttendees.hideShimmerAdapter();
                return;
            }
            // Lounge tables: the value must be a CommonResponse whose success data is a
            // LoungeResponse, and a null value throws on the first dereference.
            case 1: {
                SearchActivity activity = this.activity;
                String search = this.searchText;
                CommonResponse response = (CommonResponse) value;
                activity.getBinding().progressLoadMore.setVisibility(8);
                // Results are handled only with no error, a success and non-null data. Anything
                // else falls to the error path below, where a missing error or message makes
                // checkNotNull throw.
                if (response.getError() == null && response.getSuccess() != null) {
                    Success success = response.getSuccess();
                    Intrinsics.checkNotNull(success);
                    if (success.getData() != null) {
                        Success dataSuccess = response.getSuccess();
                        LoungeResponse data;
                        if (dataSuccess == null) {
                            data = null;
                        } else {
                            data = (LoungeResponse) dataSuccess.getData();
                        }

                        Intrinsics.checkNotNull(data);
                        // currentPage 1 marks a fresh search, so earlier tables are cleared;
                        // higher pages append to loungeTables.
                        if (activity.currentPage == 1) {
                            activity.loungeTables.clear();
                        }

                        // The count shows the accumulated tables with the handler's searchText in
                        // quotes: 10 tables on page 1 and 6 on page 2 read 16.
                        if (data.getLoungeTables() != null && !data.getLoungeTables().isEmpty()) {
                            activity.loungeTables.addAll(data.getLoungeTables());
                            activity.getBinding().layoutLounges.setVisibility(0);
                            activity.getBinding().noResultLayout.setVisibility(8);
                            activity.getBinding().loungeCountText.setVisibility(0);
                            String quoted = "\"" + search + "\"";
                            activity.getBinding().loungeCountText
                                    .setText(AppUtils.INSTANCE.formatNumber(activity.loungeTables.size()) + " "
                                    + activity.getResources().getString(R.string.RESULT_FOUND_FOR) + " " + quoted);
                            // Page 1 attaches a new LoungeListAdapter over loungeTables, with
                            // cameFrom as its source. Later pages only call notifyDataSetChanged
                            // on the adapter already attached, so that adapter has to exist or
                            // checkNotNull throws.
                            if (activity.currentPage == 1) {
                                RecyclerView view = activity.getBinding().loungeRecyclerView;
                                ArrayList<LoungeTablesItem> list = activity.loungeTables;
                                String source = activity.cameFrom;
                                view.setAdapter(new LoungeListAdapter(list, activity, activity, source));
                            } else {
                                RecyclerView.Adapter adapter = activity.getBinding().loungeRecyclerView.getAdapter();
                                Intrinsics.checkNotNull(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        } else if (activity.currentPage == 1) {
                            RecyclerView view = activity.getBinding().loungeRecyclerView;
                            ArrayList<LoungeTablesItem> list = activity.loungeTables;
                            String source = activity.cameFrom;
                            view.setAdapter(new LoungeListAdapter(list, activity, activity, source));
                        } else {
                            // An empty later page just refreshes the existing adapter, and the
                            // totalPages read on page 1 still governs paging.
                            RecyclerView.Adapter adapter = activity.getBinding().loungeRecyclerView.getAdapter();
                            Intrinsics.checkNotNull(adapter);
                            adapter.notifyDataSetChanged();
                        }

                        // The page total is read only on page 1. If it is null or reading it
                        // throws, totalPages stays 0 and the result is treated as the last page.
                        if (activity.currentPage == 1) {
                            activity.totalPages = 0;

                            try {
                                if (data.getTotalPages() != null) {
                                    activity.totalPages = data.getTotalPages();
                                }
                            } catch (Exception ignored) {
                            }
                        }

                        // Moves on to the next page unless the last one has been reached.
                        boolean isLastPage = true;
                        int totalPages = activity.totalPages;
                        // Zero or one page is always last; otherwise currentPage advances until it
                        // equals totalPages. With 3 pages, page 1 moves to 2, page 2 moves to 3,
                        // and page 3 sets isLastPage with currentPage left at 3.
                        if (totalPages != 0 && totalPages != 1) {
                            int currentPage = activity.currentPage;
                            if (totalPages != currentPage) {
                                activity.currentPage = currentPage + 1;
                                isLastPage = false;
                            }
                        }

                        activity.isLastPage = isLastPage;
                        // When rows are already shown, the list stays on screen; only a missing or
                        // empty adapter brings up the no-result layout with the count invisible.
                        if (activity.getBinding().loungeRecyclerView.getAdapter() != null) {
                            RecyclerView.Adapter adapter = activity.getBinding().loungeRecyclerView.getAdapter();
                            Intrinsics.checkNotNull(adapter);
                            if (adapter.getItemCount() > 0) {
                                return;
                            }
                        }

                        activity.getBinding().noResultLayout.setVisibility(0);
                        activity.getBinding().loungeCountText.setVisibility(4);
                        return;
                    }
                }

                // Error path: the error's message is shown through AppUtils.showError, then the
                // same empty check decides on the no-result layout, so an error on a later page
                // keeps the rows already loaded.
                com.torritra.models.error.Error error = response.getError();
                String s;
                if (error == null) {
                    s = null;
                } else {
                    s = error.getMessage();
                }

                Intrinsics.checkNotNull(s);
                AppUtils.INSTANCE.showError(activity, null, s, true);
                if (activity.getBinding().loungeRecyclerView.getAdapter() != null) {
                    RecyclerView.Adapter adapter = activity.getBinding().loungeRecyclerView.getAdapter();
                    Intrinsics.checkNotNull(adapter);
                    if (adapter.getItemCount() > 0) {
                        return;
                    }
                }

                activity.getBinding().noResultLayout.setVisibility(0);
                activity.getBinding().loungeCountText.setVisibility(4);
                return;
            }
            // Rooms follow the lounge flow with rvRooms, roomCountText and a RoomPagerAdapter, and
            // differ in how the page total is read and in clearing the loading state.
            case 2: {
                SearchActivity activity = this.activity;
                String search = this.searchText;
                CommonResponse response = (CommonResponse) value;
                activity.getBinding().progressLoadMore.setVisibility(8);
                if (response.getError() == null && response.getSuccess() != null) {
                    Success success = response.getSuccess();
                    Intrinsics.checkNotNull(success);
                    if (success.getData() != null) {
                        Success dataSuccess = response.getSuccess();
                        RoomResponse rooms;
                        if (dataSuccess == null) {
                            rooms = null;
                        } else {
                            rooms = (RoomResponse) dataSuccess.getData();
                        }

                        Intrinsics.checkNotNull(rooms);
                        // Page 1 clears the rooms; later pages append to the same list, as with
                        // lounges.
                        if (activity.currentPage == 1) {
                            activity.rooms.clear();
                        }

                        if (rooms.getRooms() != null && !rooms.getRooms().isEmpty()) {
                            activity.rooms.addAll(rooms.getRooms());
                            activity.getBinding().layoutRooms.setVisibility(0);
                            activity.getBinding().noResultLayout.setVisibility(8);
                            activity.getBinding().roomCountText.setVisibility(0);
                            String quoted = "\"" + search + "\"";
                            activity.getBinding().roomCountText
                                    .setText(AppUtils.INSTANCE.formatNumber(activity.rooms.size()) + " "
                                    + activity.getResources().getString(R.string.RESULT_FOUND_FOR) + " " + quoted);
                            if (activity.currentPage == 1) {
                                ShimmerRecyclerView view = activity.getBinding().rvRooms;
                                ArrayList<RoomsItem> list = activity.rooms;
                                view.setAdapter(new RoomPagerAdapter(activity, activity, list, "SearchActivity"));
                            } else {
                                RecyclerView.Adapter adapter = activity.getBinding().rvRooms.getAdapter();
                                Intrinsics.checkNotNull(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        } else if (activity.currentPage == 1) {
                            ShimmerRecyclerView view = activity.getBinding().rvRooms;
                            ArrayList<RoomsItem> list = activity.rooms;
                            view.setAdapter(new RoomPagerAdapter(activity, activity, list, "SearchActivity"));
                        } else {
                            RecyclerView.Adapter adapter = activity.getBinding().rvRooms.getAdapter();
                            Intrinsics.checkNotNull(adapter);
                            adapter.notifyDataSetChanged();
                        }

                        // The room page total arrives as a string. A null leaves 0, and a value
                        // that Integer.parseInt rejects throws NumberFormatException, which is
                        // swallowed and also leaves 0.
                        if (activity.currentPage == 1) {
                            activity.totalPages = 0;

                            try {
                                if (rooms.getTotalPages() != null) {
                                    activity.totalPages = Integer.parseInt(rooms.getTotalPages());
                                }
                            } catch (Exception ignored) {
                            }
                        }

                        // Moves on to the next page unless the last one has been reached.
                        boolean isLastPage = true;
                        int totalPages = activity.totalPages;
                        if (totalPages != 0 && totalPages != 1) {
                            int currentPage = activity.currentPage;
                            if (totalPages != currentPage) {
                                activity.currentPage = currentPage + 1;
                                isLastPage = false;
                            }
                        }

                        activity.isLastPage = isLastPage;
                        // Unlike the lounge branch, both the success path and the error path clear
                        // bravanoLoading and remove the rvRooms shimmer.
                        activity.bravanoLoading = false;
                        activity.getBinding().rvRooms.hideShimmerAdapter();
                        if (activity.getBinding().rvRooms.getAdapter() != null) {
                            RecyclerView.Adapter adapter = activity.getBinding().rvRooms.getAdapter();
                            Intrinsics.checkNotNull(adapter);
                            if (adapter.getItemCount() > 0) {
                                return;
                            }
                        }

                        // As with lounges, the no-result layout appears only when rvRooms has no
                        // adapter or no items.
                        activity.getBinding().noResultLayout.setVisibility(0);
                        activity.getBinding().roomCountText.setVisibility(4);
                        return;
                    }
                }

                // Here the error itself is checked, so a response with no error but no usable data
                // throws. The message goes to a snackbar over the window's decor view for 3000 ms.
                com.torritra.models.error.Error error = response.getError();
                Intrinsics.checkNotNull(error);
                String s = error.getMessage();
                Intrinsics.checkNotNull(s);
                AppUtils.INSTANCE.showSnackbar(activity, s, (ViewGroup) activity.getWindow().getDecorView(),
                        3000);
                activity.bravanoLoading = false;
                activity.getBinding().rvRooms.hideShimmerAdapter();
                if (activity.getBinding().rvRooms.getAdapter() != null) {
                    RecyclerView.Adapter adapter = activity.getBinding().rvRooms.getAdapter();
                    Intrinsics.checkNotNull(adapter);
                    if (adapter.getItemCount() > 0) {
                        return;
                    }
                }

                activity.getBinding().noResultLayout.setVisibility(0);
                activity.getBinding().roomCountText.setVisibility(4);
                return;
            }
            // Sessions, for kind 3 and any other unlisted kind: there is no paging, and
            // progressLoadMore is left as it is. Only the error is checked first, so a response
            // with neither an error nor success data makes checkNotNull throw.
            default: {
                SearchActivity activity = this.activity;
                String search = this.searchText;
                CommonResponse response = (CommonResponse) value;
                if (response.getError() == null) {
                    Success success = response.getSuccess();
                    SessionResponse sessions;
                    if (success == null) {
                        sessions = null;
                    } else {
                        sessions = (SessionResponse) success.getData();
                    }

                    Intrinsics.checkNotNull(sessions);
                    // A null or empty agenda falls through to the no-result layout below instead
                    // of returning.
                    if (sessions.getAgenda() != null) {
                        Collection agenda = sessions.getAgenda();
                        Intrinsics.checkNotNull(agenda);
                        if (!agenda.isEmpty()) {
                            // Screen width comes from the system display metrics and is handed to
                            // AgendaAdapter.
                            int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                            (activity.agendaItems = new ArrayList<>()).clear();
                            // agendaItems, just replaced by a new list, receives only this
                            // response's agenda, so sessions never accumulate across responses.
                            ArrayList<AgendaItemItem> list = activity.agendaItems;
                            List<AgendaItemItem> agendaItems = sessions.getAgenda();
                            Intrinsics.checkNotNull(agendaItems);
                            list.addAll(agendaItems);
                            // The session section takes the place of the hint, delegate and
                            // all-results views.
                            activity.getBinding().layoutSearchHint.setVisibility(8);
                            activity.getBinding().layoutDelegates.setVisibility(8);
                            activity.getBinding().allResultsLayout.setVisibility(8);
                            activity.getBinding().layoutSessions.setVisibility(0);
                            activity.getBinding().noResultLayout.setVisibility(8);
                            activity.getBinding().txtSessionResult.setVisibility(0);
                            // Unlike the other branches, the search text is appended unquoted:
                            // with 4 sessions, the line reads the formatted 4, the found-for
                            // string and then the raw search text.
                            TextView view = activity.getBinding().txtSessionResult;
                            view.setText(new StringBuilder()
                                    .append(AppUtils.INSTANCE.formatNumber(activity.agendaItems.size()))
                                    .append(' ')
                                    .append(activity.getResources().getString(R.string.RESULT_FOUND_FOR)).append(' ')
                                    .append(search).toString());
                            ShimmerRecyclerView sessionView = activity.getBinding().rvSessions;
                            // Each non-empty response builds a new AgendaAdapter. The shimmer is
                            // hidden before returning, because this return skips the final hide
                            // below.
                            sessionView.setAdapter(new AgendaAdapter(activity, activity, false, screenWidth, activity.agendaItems, "SearchActivity"));
                            activity.getBinding().rvSessions.hideShimmerAdapter();
                            return;
                        }
                    }

                    // With no sessions, the session section stays visible with the no-result
                    // layout, an invisible count and none of the earlier query's rows.
                    activity.getBinding().layoutSearchHint.setVisibility(8);
                    activity.getBinding().layoutDelegates.setVisibility(8);
                    activity.getBinding().allResultsLayout.setVisibility(8);
                    activity.getBinding().layoutSessions.setVisibility(0);
                    activity.getBinding().noResultLayout.setVisibility(0);
                    activity.getBinding().txtSessionResult.setVisibility(4);
                    activity.getBinding().rvSessions.setAdapter(null);
                } else {
                    // The error message goes to a 3000 ms snackbar and the visible views keep
                    // their state; a null message makes checkNotNull throw.
                    String s = response.getError().getMessage();
                    Intrinsics.checkNotNull(s);
                    AppUtils.INSTANCE.showSnackbar(activity, s, (ViewGroup) activity.getWindow().getDecorView(),
                            3000);
                }

                // Reached after either an empty result or an error, so the session shimmer is
                // removed in every case that does not throw.
                activity.getBinding().rvSessions.hideShimmerAdapter();
                return;
            }
        }
    }
}
