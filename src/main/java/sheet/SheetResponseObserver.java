/*
 * Handles CommonResponse emissions for the notification bottom sheet, dispatching on kind. Kind 0
 * follows an action request: it clears the action view model's pending requests and, without an
 * error, dismisses the dialog and shows the success message. Kind 1 loads a page of notifications:
 * it merges the list into notificationList, builds the NotificationAdapter on page 0 or refreshes
 * it later, stores counts and page totals, advances currentPage, and finally swaps between the
 * list and an empty state. Any other kind takes a ListSchedule result and clears showCta on the
 * item at selectedPosition, or shows the error.
 */
package sheet;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.torritra.agchemsummit2022.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.meeting.ListSchedule;
import com.torritra.models.notification.ListItem;
import com.torritra.models.notification.NotificationResponse;
import com.torritra.viewmodels.feed.FeedViewModel;
import com.torritra.viewmodels.meeting.MeetingInteractionViewModel;

import app.callbacks.HostActivity;

import java.util.ArrayList;

import app.chat.databinding.SheetBinding;

import app.adapters.NotificationAdapter;

import app.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SheetResponseObserver implements Observer {
    /**
     * 0 and 1 select their cases and any other value uses the default branch; in all of them the
     * emitted object is cast to CommonResponse.
     */
    public final int kind;
    /**
     * Sheet whose binding, lists, counters and paging fields are read and written in place.
     */
    public final NotificationBottomSheet sheet;

    public SheetResponseObserver(NotificationBottomSheet notificationBottomSheet, int kind) {
        this.kind = kind;
        this.sheet = notificationBottomSheet;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Stays true unless the kind-1 paging step finds more pages to load.
        boolean lastPage = true;
        switch (this.kind) {
            case 0: {
                NotificationBottomSheet notificationBottomSheet = this.sheet;
                // Calling getError on a null emission below would throw NullPointerException, so
                // this case expects a response object.
                CommonResponse commonResponse = (CommonResponse) obj;
                // Pending requests are cleared before the response is inspected, for success and
                // error alike.
                notificationBottomSheet.getActionViewModel().pendingRequests.clear();
                if (commonResponse.getError() == null) {
                    // A null bottomSheet throws UninitializedPropertyAccessException, so this case
                    // requires the dialog to have been created.
                    AppCompatDialog bottomSheet = notificationBottomSheet.bottomSheet;
                    if (bottomSheet != null) {
                        bottomSheet.dismiss();
                        AppUtils appUtils = AppUtils.INSTANCE;
                        FragmentActivity activity = notificationBottomSheet.requireActivity();
                        // The success message goes through the three-argument showError with a
                        // null error; an error response shows nothing in this case.
                        appUtils.showError(activity, null, String.valueOf(commonResponse.getSuccess() != null ? commonResponse.getSuccess().getMessage() : null));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheet");
                    throw null;
                }
                return;
            }
            case 1: {
                NotificationBottomSheet notificationBottomSheet2 = this.sheet;
                CommonResponse commonResponse2 = (CommonResponse) obj;
                // Here the notification view model's queue is cleared, and both the progress view
                // and the shimmer placeholder are hidden before the response is checked.
                notificationBottomSheet2.getNotificationViewModel().pendingRequests.clear();
                SheetBinding sheetBinding = notificationBottomSheet2.layoutBottomSheetBinding;
                // Each binding read repeats this check and throws
                // UninitializedPropertyAccessException if layoutBottomSheetBinding was never
                // assigned, so this case requires the sheet's view to exist.
                if (sheetBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                    throw null;
                }
                sheetBinding.progressView.setVisibility(8);
                SheetBinding sheetBinding2 = notificationBottomSheet2.layoutBottomSheetBinding;
                if (sheetBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                    throw null;
                }
                sheetBinding2.notificationRecyclerView.hideShimmerAdapter();
                com.torritra.models.error.Error error;
                // A null response is tolerated here; merging needs no error, a success with data
                // and the sheet still added, otherwise one of the else branches below runs.
                if (commonResponse2 != null && commonResponse2.getError() == null && commonResponse2.getSuccess() != null) {
                    Success success = commonResponse2.getSuccess();
                    // The isAdded check here keeps requireContext and requireActivity below from
                    // throwing on a detached sheet.
                    if ((success == null ? null : (NotificationResponse) success.getData()) != null && notificationBottomSheet2.isAdded()) {
                        Success success1 = commonResponse2.getSuccess();
                        if (success1 != null) {
                            NotificationResponse notificationResponse = (NotificationResponse) success1.getData();
                            if (notificationResponse != null) {
                                // A null or empty list skips merging, leaving notificationList and
                                // the adapter unchanged, yet the header, paging and HostActivity
                                // steps below still run.
                                if (notificationResponse.getList() != null && !notificationResponse.getList().isEmpty()) {
                                    // currentPage 0 is the first page: it replaces earlier
                                    // notifications and shows the list container, so 10 items on
                                    // page 0 and then 10 on page 1 leave 20.
                                    if (notificationBottomSheet2.currentPage == 0) {
                                        notificationBottomSheet2.notificationList.clear();
                                        SheetBinding sheetBinding3 = notificationBottomSheet2.layoutBottomSheetBinding;
                                        if (sheetBinding3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                                            throw null;
                                        }
                                        sheetBinding3.listContainer.setVisibility(0);
                                    }
                                    // Items are appended in response order after any kept from
                                    // earlier pages.
                                    notificationBottomSheet2.notificationList.addAll(notificationResponse.getList());
                                    SheetBinding sheetBinding4 = notificationBottomSheet2.layoutBottomSheetBinding;
                                    if (sheetBinding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                                        throw null;
                                    }
                                    ShimmerRecyclerView recyclerView = sheetBinding4.notificationRecyclerView;
                                    notificationBottomSheet2.requireContext();
                                    // A new vertical, non-reversed layout manager is set for every
                                    // merged page.
                                    recyclerView.setLayoutManager(new LinearLayoutManager(notificationBottomSheet2.requireContext(), RecyclerView.VERTICAL, false));
                                    if (notificationBottomSheet2.currentPage == 0) {
                                        // Counts are overwritten only when the response provides
                                        // them, so a null keeps the previous value.
                                        if (notificationResponse.getUserNotCount() != null) {
                                            notificationBottomSheet2.userNotificationCount = notificationResponse.getUserNotCount();
                                        }
                                        if (notificationResponse.getOrgNotCount() != null) {
                                            notificationBottomSheet2.orgNotificationCount = notificationResponse.getOrgNotCount();
                                        }
                                        ArrayList<ListItem> arrayList = notificationBottomSheet2.notificationList;
                                        // The sheet's simple class name is passed as the adapter's
                                        // second argument.
                                        String simpleName = NotificationBottomSheet.class.getSimpleName();
                                        FragmentActivity activity = notificationBottomSheet2.requireActivity();
                                        Context requireContext = notificationBottomSheet2.requireContext();
                                        MeetingInteractionViewModel meetingInteractionViewModel = notificationBottomSheet2.getMeetingInteractionViewModel();
                                        FragmentActivity requireActivity = notificationBottomSheet2.requireActivity();
                                        // Reading the lazy resolves the feed view model, creating
                                        // it on first access.
                                        FeedViewModel feedViewModel = (FeedViewModel) notificationBottomSheet2.feedViewModelLazy.getValue();
                                        NotificationCloseCallback adapterCallback = new NotificationCloseCallback(notificationBottomSheet2);
                                        // Page 0 builds a new adapter over notificationList,
                                        // stores it in notificationAdapter and attaches it; the
                                        // NotificationCloseCallback handed to it is constructed
                                        // with this sheet.
                                        NotificationAdapter notificationAdapter = notificationBottomSheet2.notificationAdapter = new NotificationAdapter(arrayList, simpleName, activity, requireContext, meetingInteractionViewModel, requireActivity, feedViewModel, adapterCallback);
                                        SheetBinding sheetBinding5 = notificationBottomSheet2.layoutBottomSheetBinding;
                                        if (sheetBinding5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                                            throw null;
                                        }
                                        sheetBinding5.notificationRecyclerView.setAdapter(notificationAdapter);
                                    } else {
                                        // Later pages update the counts the same way before
                                        // refreshing.
                                        if (notificationResponse.getUserNotCount() != null) {
                                            notificationBottomSheet2.userNotificationCount = notificationResponse.getUserNotCount();
                                        }
                                        if (notificationResponse.getOrgNotCount() != null) {
                                            notificationBottomSheet2.orgNotificationCount = notificationResponse.getOrgNotCount();
                                        }
                                        // Later pages only refresh the stored adapter; a null
                                        // notificationAdapter is skipped.
                                        RecyclerView.Adapter adapter = notificationBottomSheet2.notificationAdapter;
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                                // headerAction (mark all read) and headerLabel show while
                                // notifications are listed, and hide when there are none.
                                if (notificationBottomSheet2.notificationList.size() > 0) {
                                    SheetBinding sheetBinding6 = notificationBottomSheet2.layoutBottomSheetBinding;
                                    if (sheetBinding6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                                        throw null;
                                    }
                                    sheetBinding6.headerAction.setVisibility(0);
                                    SheetBinding sheetBinding7 = notificationBottomSheet2.layoutBottomSheetBinding;
                                    if (sheetBinding7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                                        throw null;
                                    }
                                    sheetBinding7.headerLabel.setVisibility(0);
                                } else {
                                    SheetBinding sheetBinding6 = notificationBottomSheet2.layoutBottomSheetBinding;
                                    if (sheetBinding6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                                        throw null;
                                    }
                                    sheetBinding6.headerAction.setVisibility(8);
                                    SheetBinding sheetBinding7 = notificationBottomSheet2.layoutBottomSheetBinding;
                                    if (sheetBinding7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                                        throw null;
                                    }
                                    sheetBinding7.headerLabel.setVisibility(8);
                                }
                                // Only page 0 resets totalPages to 0 and then reads it, so a first
                                // response with a null total or a throwing read is treated as the
                                // last page below.
                                if (notificationBottomSheet2.currentPage == 0) {
                                    notificationBottomSheet2.totalPages = 0;
                                    try {
                                        if (notificationResponse.getTotalPages() != null) {
                                            notificationBottomSheet2.totalPages = notificationResponse.getTotalPages();
                                        }
                                    } catch (Exception unused) {
                                    }
                                }
                                // Advance to the next page while more pages remain; otherwise mark the list complete.
                                int totalPages = notificationBottomSheet2.totalPages;
                                // With totalPages 3, successive responses move currentPage from 0
                                // to 1, 1 to 2 and 2 to 3; at 3 it stops advancing and isLastPage
                                // becomes true. A totalPages of 0 or 1 sets isLastPage at once.
                                if (totalPages != 0 && totalPages != 1) {
                                    int currentPage = notificationBottomSheet2.currentPage;
                                    if (totalPages != currentPage) {
                                        notificationBottomSheet2.currentPage = currentPage + 1;
                                        lastPage = false;
                                    }
                                }
                                // isLastPage is written only on this merged path; the else
                                // branches leave it as it was.
                                notificationBottomSheet2.isLastPage = lastPage;
                                // The host is told only while the sheet is added and its activity
                                // implements HostActivity.
                                if (notificationBottomSheet2.isAdded() && notificationBottomSheet2.requireActivity() instanceof HostActivity) {
                                    ((HostActivity) notificationBottomSheet2.requireActivity()).onNotificationsLoaded();
                                }
                            }
                        }
                    } else {
                        // Data missing or sheet detached: the message, or an empty string, is only
                        // checked non-null and nothing is shown.
                        error = commonResponse2.getError();
                        Intrinsics.checkNotNull(error == null || error.getMessage() == null ? "" : error.getMessage());
                    }
                } else {
                    // Reached for a null response, an error, or no success; a null response yields
                    // a null error and so the empty string.
                    error = commonResponse2 == null ? null : commonResponse2.getError();
                    Intrinsics.checkNotNull(error == null || error.getMessage() == null ? "" : error.getMessage());
                }
                // Everything below runs for every kind-1 response, merged or not.
                notificationBottomSheet2.isLoading = false;
                SheetBinding sheetBinding8 = notificationBottomSheet2.layoutBottomSheetBinding;
                if (sheetBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                    throw null;
                }
                // The empty state is chosen from the adapter currently attached to the recycler
                // view, not from notificationList: any items hide the empty state and show the
                // list.
                if (sheetBinding8.notificationRecyclerView.getAdapter() != null) {
                    SheetBinding sheetBinding9 = notificationBottomSheet2.layoutBottomSheetBinding;
                    if (sheetBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                        throw null;
                    }
                    RecyclerView.Adapter adapter = sheetBinding9.notificationRecyclerView.getAdapter();
                    Intrinsics.checkNotNull(adapter);
                    if (adapter.getItemCount() > 0) {
                        SheetBinding sheetBinding10 = notificationBottomSheet2.layoutBottomSheetBinding;
                        if (sheetBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                            throw null;
                        }
                        sheetBinding10.emptyStateLayout.setVisibility(8);
                        SheetBinding sheetBinding11 = notificationBottomSheet2.layoutBottomSheetBinding;
                        if (sheetBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                            throw null;
                        }
                        sheetBinding11.listContainer.setVisibility(0);
                        return;
                    }
                }
                // No adapter or no items: the list container is hidden and the empty state shows
                // the notification icon with its message and action views hidden.
                SheetBinding sheetBinding12 = notificationBottomSheet2.layoutBottomSheetBinding;
                if (sheetBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                    throw null;
                }
                sheetBinding12.listContainer.setVisibility(8);
                SheetBinding sheetBinding13 = notificationBottomSheet2.layoutBottomSheetBinding;
                if (sheetBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                    throw null;
                }
                sheetBinding13.emptyStateLayout.setVisibility(0);
                SheetBinding sheetBinding14 = notificationBottomSheet2.layoutBottomSheetBinding;
                if (sheetBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                    throw null;
                }
                sheetBinding14.emptyState.iconView.setImageResource(R.drawable.ic_notification);
                SheetBinding sheetBinding15 = notificationBottomSheet2.layoutBottomSheetBinding;
                if (sheetBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                    throw null;
                }
                sheetBinding15.emptyState.messageView.setVisibility(8);
                SheetBinding sheetBinding16 = notificationBottomSheet2.layoutBottomSheetBinding;
                if (sheetBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                    throw null;
                }
                sheetBinding16.emptyState.actionView.setVisibility(8);
                return;
            }
            default: {
                NotificationBottomSheet notificationBottomSheet3 = this.sheet;
                CommonResponse commonResponse3 = (CommonResponse) obj;
                if (commonResponse3.getError() == null) {
                    // A null success or null data returns silently; an error response is reported
                    // at the end instead.
                    ListSchedule listSchedule = commonResponse3.getSuccess() != null ? (ListSchedule) commonResponse3.getSuccess().getData() : null;
                    if (listSchedule == null) {
                        return;
                    }
                    NotificationAdapter notificationAdapter2 = notificationBottomSheet3.notificationAdapter;
                    if (notificationAdapter2 != null) {
                        // selectedPosition must index an existing entry in the adapter's
                        // notifications.
                        int position = notificationBottomSheet3.selectedPosition;
                        ListItem listItem = notificationAdapter2.getNotifications().get(position);
                        // A null entry is skipped, but both notifications below still fire.
                        if (listItem != null) {
                            listItem.setShowCta(Boolean.FALSE);
                        }
                        // The single changed item is signalled and then the whole data set is
                        // marked changed, rebinding every row.
                        notificationAdapter2.notifyItemRangeChanged(position, 1, null);
                        notificationAdapter2.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                // The error text goes to the showError overload with a null error and true as its
                // last argument.
                String valueOf = String.valueOf(commonResponse3.getError().getMessage());
                AppUtils appUtils2 = AppUtils.INSTANCE;
                FragmentActivity activity3 = notificationBottomSheet3.requireActivity();
                appUtils2.showError(activity3, null, valueOf, true);
                return;
            }
        }
    }
}
