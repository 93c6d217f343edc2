/*
 * Handles three kinds of tap on a Q&A question row of `QnaQuestionAdapter`, chosen by `mode`. Mode
 * 0 opens an `AttendeeListDialogFragment` for the asker unless the first name is "Anonymous", then
 * locks the profile image for 500 ms. Mode 1 shows the adapter's options menu anchored to the
 * row's more-options icon. Other modes hide the submit area and report the edited text through the
 * adapter's `QnaActionListener`. Mode 0 uses the holder's current binding position and modes 1 and
 * 2 use the position stored at construction, but every mode first checks that its position is
 * inside `arrayList`.
 */
package app.adapters;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import com.torritra.models.virtualBooth.ListItem;
import com.torritra.models.virtualBooth.QnaQuestionUser;
import com.torritra.theme.views.CustomThemeImageView;
import com.torritra.utils.CircularImageView;

import java.util.ArrayList;

import app.chat.databinding.CommentItemBinding;
import app.reception.AttendeeListDialogFragment;
import kotlin.text.StringsKt;

public final class QnaItemClickListener implements View.OnClickListener {
    // 0: opens the asker's profile, 1: shows the options menu, otherwise: submits the edited text
    public final int mode;
    /**
     * Raw list whose elements are cast to `ListItem` on each read.
     */
    public final ArrayList arrayList;
    /**
     * Captured at bind time and read by modes 1 and 2. Mode 0 asks the holder instead.
     */
    public final int position;
    public final QnaQuestionAdapter.ViewHolder holder;
    public final QnaQuestionAdapter owner;

    public QnaItemClickListener(ArrayList items, int position, QnaQuestionAdapter.ViewHolder viewHolder, QnaQuestionAdapter qnaFragment, int mode) {
        this.mode = mode;
        this.arrayList = items;
        this.position = position;
        this.holder = viewHolder;
        this.owner = qnaFragment;
    }

    @Override
    public final void onClick(View view) {
        String firstName;
        AppCompatEditText appCompatEditText;
        // `hasText` acts as a boolean and becomes 1 once the edit field holds at least one
        // character.
        int hasText = 0;
        switch (this.mode) {
            case 0:
                ArrayList items = this.arrayList;
                int itemPosition = this.holder.getBindingAdapterPosition();
                QnaQuestionAdapter.ViewHolder viewHolder = this.holder;
                QnaQuestionAdapter qnaFragment = this.owner;
                // Rejects `NO_POSITION` (-1) and positions past the end. For example, position 5
                // with 5 items does nothing.
                if (items.size() > itemPosition && itemPosition >= 0) {
                    QnaQuestionUser user = ((ListItem) items.get(itemPosition)).getUser();
                    if (user == null) {
                        firstName = null;
                    } else {
                        firstName = user.getFirstName();
                    }
                    // The third argument makes the match ignore case, so "anonymous" is also
                    // skipped. A null first name does not match, and the dialog still opens.
                    if (!StringsKt.equals(firstName, "Anonymous", true)) {
                        Bundle bundle = new Bundle();
                        // The attendee id and the dialog's position are both the row's position
                        // now, checked above.
                        bundle.putString("AttendeeId", ((ListItem) items.get(viewHolder.getBindingAdapterPosition())).getUserId());
                        // The dialog gets the row position, the adapter's simple class name and an
                        // empty string as its three arguments.
                        AttendeeListDialogFragment dialogFragment = AttendeeListDialogFragment.newInstance(itemPosition, QnaQuestionAdapter.class.getSimpleName(), "");
                        dialogFragment.listener = new GroupChatMessageAdapter.AttendeeDialogListener();
                        dialogFragment.setArguments(bundle);
                        // The owner's activity must be a `FragmentActivity` for this cast and the
                        // fragment manager lookup.
                        dialogFragment.show(((FragmentActivity) qnaFragment.activity).getSupportFragmentManager(), AttendeeListDialogFragment.TAG);
                        CommentItemBinding commentItemBinding = viewHolder.binding;
                        CircularImageView circularImageView = null;
                        if (commentItemBinding != null) {
                            circularImageView = commentItemBinding.profileImage;
                        }
                        if (circularImageView != null) {
                            circularImageView.setEnabled(false);
                        }
                        // Re-enables the image 500 ms later on the main thread, so taps in between
                        // cannot open a second dialog.
                        new Handler(Looper.getMainLooper()).postDelayed(new ImageEnableRunnable(circularImageView, 1), 500);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ArrayList items2 = this.arrayList;
                int itemPosition2 = this.position;
                QnaQuestionAdapter.ViewHolder viewHolder2 = this.holder;
                QnaQuestionAdapter qnaFragment2 = this.owner;
                if (items2.size() > itemPosition2 && itemPosition2 >= 0) {
                    CommentItemBinding commentItemBinding5 = viewHolder2.binding;
                    if (commentItemBinding5 != null) {
                        CustomThemeImageView customThemeImageView = commentItemBinding5.moreOptions;
                        if (customThemeImageView != null) {
                            // The popup context, the icon as anchor, the stored position and the
                            // holder are passed on, so the menu can act on this row.
                            qnaFragment2.showOptionsMenu(qnaFragment2.popupContext, customThemeImageView, itemPosition2, viewHolder2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                ArrayList items3 = this.arrayList;
                int itemPosition3 = this.position;
                QnaQuestionAdapter.ViewHolder viewHolder3 = this.holder;
                QnaQuestionAdapter qnaFragment3 = this.owner;
                if (items3.size() > itemPosition3 && itemPosition3 >= 0) {
                    CommentItemBinding commentItemBinding2 = viewHolder3.binding;
                    if (!(commentItemBinding2 == null || (appCompatEditText = commentItemBinding2.editText) == null)) {
                        Editable text = appCompatEditText.getText();
                        // A null or empty text leaves `hasText` at 0, so tapping submit on an
                        // empty field neither hides anything nor sends an action.
                        if (text != null && text.length() > 0) {
                            hasText = 1;
                        }
                    }
                    if (hasText != 0) {
                        CommentItemBinding commentItemBinding3 = viewHolder3.binding;
                        RelativeLayout relativeLayout;
                        if (commentItemBinding3 == null) {
                            relativeLayout = null;
                        } else {
                            relativeLayout = commentItemBinding3.submitLayout;
                        }
                        if (relativeLayout != null) {
                            // The submit area is hidden (`GONE` = 8) before reporting, even when
                            // no listener is set.
                            relativeLayout.setVisibility(8);
                        }
                        QnaQuestionAdapter.QnaActionListener qnaActionListener = qnaFragment3.actionListener;
                        if (qnaActionListener != null) {
                            // A question without an id is reported with an empty id string.
                            String id = ((ListItem) items3.get(itemPosition3)).getId();
                            String itemId;
                            if (id == null) {
                                itemId = "";
                            } else {
                                itemId = id;
                            }
                            Object editedText = null;
                            CommentItemBinding commentItemBinding4 = viewHolder3.binding;
                            if (commentItemBinding4 != null) {
                                AppCompatEditText editText = commentItemBinding4.editText;
                                if (editText != null) {
                                    editedText = editText.getText();
                                }
                            }
                            // The values 3 and "" are fixed for this call. `String.valueOf` turns
                            // the field's `Editable` into its current text.
                            qnaActionListener.onQnaAction(3, "", itemId, String.valueOf(editedText), itemPosition3);
                        }
                    }
                }
                return;
        }
    }
}
