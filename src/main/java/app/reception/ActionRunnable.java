/*
 * Each constructor fixes an actionId by its argument's type and stores that argument as target,
 * and run switches on the id, casts target back to the same type and does one small UI step on it.
 * Most cases re-enable a button (1, 3, 4, 6, 9, 11). Others scroll a list (2, 7), dismiss a sheet
 * (0), press back (8), set a flag (10) or disable a callback (12). Case 5 resets a poll form and
 * opens a new socket subscription. The constructors are listed out of id order, so a change to a
 * case must be matched with the constructor that sets its id.
 */
package app.reception;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torritra.socket.SocketViewModel;

import io.socket.client.Socket;

import java.util.Objects;

import app.chat.DetailFragment;
import app.chat.LoungeChatFragment;
import app.chat.PollFormFragment;
import app.chat.SelectionDialog;

import app.bravano.filter.ExhibitorListFragment;

import screens.ScreenFragment;

import kotlin.jvm.internal.Intrinsics;

import app.chat.databinding.ChatItemBinding;
import app.chat.databinding.FragmentVirtualBoothViewMoreBinding;

import app.observers.SubmitButtonFragment;

import app.virtualbooth.VirtualBoothFragment;

import callbacks.BackToTopCallback;

import app.onboarding.PeopleBookmarkFragment;

import app.bravano.filter.ExhibitorFilterFragment;

import network.SocketSubscription;

/** Runs one of several deferred UI actions on its target, selected by {@code actionId}. */
public final class ActionRunnable implements Runnable {

    /**
     * Set only by the constructors, to a value from 0 to 12; an id with no case would make run do
     * nothing.
     */
    public final int actionId;
    /**
     * Held as Object so one field serves every case, so its runtime type must be the one the case
     * for actionId casts to, or run throws ClassCastException.
     */
    public final Object target;

    @Override
    public final void run() {
        // Ids 0 to 12 have their own case. The scanner's inactivity case (13) calls members that
        // ZXing's CaptureManager keeps private, so it went with its constructor.
        switch (actionId) {
            case 0: {
                // BottomSheetFragment is cast here but stored as its BottomSheetDialogFragment
                // supertype, which is where dismiss comes from.
                BottomSheetDialogFragment bottomSheetFragment = (BottomSheetFragment) target;
                bottomSheetFragment.dismiss();
                break;
            }
            case 1: {
                VirtualBoothFragment virtualBoothFragment = (VirtualBoothFragment) target;
                FragmentVirtualBoothViewMoreBinding fragmentVirtualBoothViewMoreBinding = virtualBoothFragment.binding;
                // The binding is a late-initialised property, so a null here means it was read
                // before being set, and Kotlin's helper throws
                // UninitializedPropertyAccessException naming the property; the throw null after
                // it only satisfies Java's flow analysis.
                if (fragmentVirtualBoothViewMoreBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentVirtualBoothViewMoreBinding");
                    throw null;
                }
                fragmentVirtualBoothViewMoreBinding.viewMoreButton.setEnabled(true);
                break;
            }
            case 2: {
                LoungeChatFragment loungeChatFragment = (LoungeChatFragment) target;
                // Scrolls the chat container all the way to one end in a single call, rather than
                // scrolling to an item position.
                loungeChatFragment.getBinding().chatRecycler.fullScroll(130);
                break;
            }
            case 3: {
                SelectionDialog selectionDialog = (SelectionDialog) target;
                String tag = SelectionDialog.TAG;
                // Both enabled and clickable are restored, so the button accepts taps again after
                // the action that disabled it.
                selectionDialog.getBinding().button.setEnabled(true);
                selectionDialog.getBinding().button.setClickable(true);
                break;
            }
            case 4: {
                // Unlike the other cases, the target here is a view binding rather than a
                // fragment.
                ChatItemBinding chatItemBinding = (ChatItemBinding) this.target;
                chatItemBinding.button.setEnabled(true);
                break;
            }
            case 5: {
                PollFormFragment pollForm = (PollFormFragment) target;
                PollFormFragment.Companion companion = PollFormFragment.Companion;
                // Starting over at page 0 with an empty item list makes the following refresh
                // rebuild the poll list from scratch rather than append to it.
                pollForm.pageNumber = 0;
                pollForm.items.clear();
                pollForm.refresh();
                Socket socket = ((SocketViewModel) pollForm.socketViewModel.getValue()).getSocket();
                String type = pollForm.type;
                // The channel comes from the form's type: "SESSION" gives "session", "ROOMS" gives
                // "room", and any other value, null included since areEqual is null-safe, gives
                // "booth". For example, type "ROOMS" with id 42 builds a subscription to ("room",
                // 42).
                if (Intrinsics.areEqual(type, "SESSION")) {
                    pollForm.socketEmitter = new SocketSubscription(socket, "session", pollForm.id);
                } else if (Intrinsics.areEqual(type, "ROOMS")) {
                    pollForm.socketEmitter = new SocketSubscription(socket, "room", pollForm.id);
                } else {
                    pollForm.socketEmitter = new SocketSubscription(socket, "booth", pollForm.id);
                }
                SocketSubscription socketEmitter = pollForm.socketEmitter;
                // The field is read back into a local and null-checked before connect is called on
                // the new subscription.
                if (socketEmitter != null) {
                    socketEmitter.connect();
                }
                break;
            }
            case 6: {
                DetailFragment detailFragment = (DetailFragment) this.target;
                detailFragment.getBinding().button.setEnabled(true);
                detailFragment.getBinding().button.setClickable(true);
                break;
            }
            case 7: {
                ExhibitorListFragment exhibitorListFragment = (ExhibitorListFragment) target;
                // A missing adapter leaves itemCount null, which the check below treats as 0
                // items.
                Integer itemCount = null;
                RecyclerView.Adapter adapter = exhibitorListFragment.getFragmentVirtualBoothBinding().getRvBooths().getAdapter();
                if (adapter != null) {
                    itemCount = adapter.getItemCount();
                }
                // The scroll happens only when the flag is set and the list has at least one item.
                // With 5 items the flag is cleared and the list jumps to position 0 once; with an
                // empty or missing adapter the flag stays set, so a later run can still scroll.
                if (exhibitorListFragment.shouldScroll && (itemCount == null ? 0 : itemCount.intValue()) > 0) {
                    exhibitorListFragment.shouldScroll = false;
                    exhibitorListFragment.getFragmentVirtualBoothBinding().getRvBooths().scrollToPosition(0);
                }
                break;
            }
            case 8: {
                ScreenFragment screenFragment = (ScreenFragment) this.target;
                // requireActivity throws IllegalStateException on a fragment that is not attached,
                // so the back press is skipped for a detached fragment.
                if (screenFragment.isAdded()) {
                    screenFragment.requireActivity().onBackPressed();
                }
                break;
            }
            case 9: {
                SubmitButtonFragment submitButtonFragment = (SubmitButtonFragment) this.target;
                submitButtonFragment.getBinding().button.setEnabled(true);
                break;
            }
            case 10: {
                PeopleBookmarkFragment speakersBookmarkFragment = (PeopleBookmarkFragment) target;
                // Only marks the list as stale; no reload happens here.
                speakersBookmarkFragment.refreshNeeded = true;
                break;
            }
            case 11: {
                ExhibitorFilterFragment exhibitorFilterFragment = (ExhibitorFilterFragment) this.target;
                exhibitorFilterFragment.getBinding().actionBar.applyButton.setEnabled(true);
                break;
            }
            case 12: {
                BackToTopCallback backToTopCallback = (BackToTopCallback) target;
                // Turns the callback off instead of on, unlike the button cases.
                backToTopCallback.setEnabled(false);
                break;
            }
        }
    }

    /**
     * Each overload hard-codes the id whose case expects its argument type; for example, passing a
     * DetailFragment gives id 6, which enables and makes clickable that fragment's button.
     */
    public ActionRunnable(BottomSheetFragment bottomSheetFragment) {
        this.actionId = 0;
        this.target = bottomSheetFragment;
    }

    public ActionRunnable(VirtualBoothFragment virtualBoothFragment) {
        this.actionId = 1;
        this.target = virtualBoothFragment;
    }

    public ActionRunnable(LoungeChatFragment loungeChatFragment) {
        this.actionId = 2;
        this.target = loungeChatFragment;
    }

    public ActionRunnable(DetailFragment detailFragment) {
        this.actionId = 6;
        this.target = detailFragment;
    }

    public ActionRunnable(ExhibitorListFragment exhibitorListFragment) {
        this.actionId = 7;
        this.target = exhibitorListFragment;
    }

    public ActionRunnable(SelectionDialog selectionDialog) {
        this.actionId = 3;
        this.target = selectionDialog;
    }

    public ActionRunnable(ChatItemBinding chatItemBinding) {
        this.actionId = 4;
        this.target = chatItemBinding;
    }

    public ActionRunnable(ScreenFragment screenFragment) {
        this.actionId = 8;
        this.target = screenFragment;
    }

    public ActionRunnable(SubmitButtonFragment submitButtonFragment) {
        this.actionId = 9;
        this.target = submitButtonFragment;
    }

    public ActionRunnable(BackToTopCallback backToTopCallback) {
        this.actionId = 12;
        this.target = backToTopCallback;
    }

    public ActionRunnable(PeopleBookmarkFragment speakersBookmarkFragment) {
        this.actionId = 10;
        this.target = speakersBookmarkFragment;
    }

    public ActionRunnable(PollFormFragment pollForm) {
        this.actionId = 5;
        this.target = pollForm;
    }

    public ActionRunnable(ExhibitorFilterFragment exhibitorFilterFragment) {
        this.actionId = 11;
        this.target = exhibitorFilterFragment;
    }
}
