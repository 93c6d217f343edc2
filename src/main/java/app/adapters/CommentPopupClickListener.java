/*
 * Handles a tap on one entry of the popup menu that a Q&A comment row opens. The constructor used
 * fixes `mode`, and `mode` picks the action. In mode 0 the row's `CommentItemBinding` swaps its
 * read-only views for its edit views and relabels the submit button. In the other mode the row is
 * removed through the owning `QnaQuestionAdapter`, but only after a `ConfirmDialog` when the row's
 * comment is the one `SessionDetailActivity` holds as `mainStageComment`. Both branches end by
 * dismissing the popup, so the menu closes whether or not anything changed.
 */
package app.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.agchemsummit2022.R;
import com.torritra.models.feeds.CommentsItem;
import com.torritra.ui.activity.session.SessionDetailActivity;

import java.util.ArrayList;

import app.chat.databinding.CommentItemBinding;
import app.dialogs.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;

public final class CommentPopupClickListener implements View.OnClickListener {
    // 0: switches the item into edit mode, otherwise: deletes the item
    public final int mode;
    /**
     * The row the popup was opened for. Mode 1 asks it for its position at click time instead of
     * storing a position when the listener is built.
     */
    public final RecyclerView.ViewHolder holder;
    public final QnaQuestionAdapter owner;
    public final PopupWindow popupWindow;

    /**
     * Only the order of the parameters decides the mode. This order gives mode 0 (edit), so
     * swapping arguments at a call site silently changes what the menu entry does.
     */
    public CommentPopupClickListener(RecyclerView.ViewHolder viewHolder, QnaQuestionAdapter qnaFragment, PopupWindow popup) {
        this.mode = 0;
        this.holder = viewHolder;
        this.owner = qnaFragment;
        this.popupWindow = popup;
    }

    /**
     * This order gives mode 1 (delete). The fields it stores are the same as in the other
     * constructor.
     */
    public CommentPopupClickListener(QnaQuestionAdapter qnaFragment, RecyclerView.ViewHolder viewHolder, PopupWindow popup) {
        this.mode = 1;
        this.owner = qnaFragment;
        this.holder = viewHolder;
        this.popupWindow = popup;
    }

    @Override
    public final void onClick(View view) {
        LinearLayout linearLayout;
        LinearLayout linearLayout2;
        RelativeLayout relativeLayout;
        RelativeLayout relativeLayout2;
        RelativeLayout relativeLayout3;
        EditText editText;
        EditText editText2;
        TextView textView;
        CommentsItem commentsItem;
        Object id;
        String mainStageId;
        // `onMainStage` acts as a boolean: 0 means "not on the main stage" and 1 means "on it".
        // `itemId` stays null unless the clicked entry has an id.
        int onMainStage = 0;
        Object itemId = null;
        switch (this.mode) {
            case 0:
                RecyclerView.ViewHolder clickedHolder = this.holder;
                QnaQuestionAdapter qnaFragment = this.owner;
                PopupWindow popup = this.popupWindow;
                // Only QnaQuestionAdapter.ViewHolder carries the row binding. Any other holder type just
                // closes the popup.
                if (clickedHolder instanceof QnaQuestionAdapter.ViewHolder) {
                    // Each binding field is read and null-checked on its own, so a holder whose
                    // binding is null skips every view change and only closes the popup.
                    CommentItemBinding commentItemBinding2 = ((QnaQuestionAdapter.ViewHolder) clickedHolder).binding;
                    if (commentItemBinding2 == null) {
                        linearLayout = null;
                    } else {
                        linearLayout = commentItemBinding2.editLayout;
                    }
                    if (linearLayout != null) {
                        // `View.VISIBLE` is 0 and `View.GONE` is 8. Edit and submit areas are
                        // shown while the display and action areas are hidden, so the row never
                        // shows both the text and the editor.
                        linearLayout.setVisibility(0);
                    }
                    CommentItemBinding commentItemBinding3 = ((QnaQuestionAdapter.ViewHolder) clickedHolder).binding;
                    if (commentItemBinding3 == null) {
                        relativeLayout = null;
                    } else {
                        relativeLayout = commentItemBinding3.displayLayout;
                    }
                    if (relativeLayout != null) {
                        relativeLayout.setVisibility(8);
                    }
                    CommentItemBinding commentItemBinding4 = ((QnaQuestionAdapter.ViewHolder) clickedHolder).binding;
                    if (commentItemBinding4 == null) {
                        linearLayout2 = null;
                    } else {
                        linearLayout2 = commentItemBinding4.actionLayout;
                    }
                    if (linearLayout2 != null) {
                        linearLayout2.setVisibility(8);
                    }
                    CommentItemBinding commentItemBinding5 = ((QnaQuestionAdapter.ViewHolder) clickedHolder).binding;
                    if (commentItemBinding5 == null) {
                        relativeLayout2 = null;
                    } else {
                        relativeLayout2 = commentItemBinding5.submitLayout;
                    }
                    if (relativeLayout2 != null) {
                        relativeLayout2.setVisibility(0);
                    }
                    CommentItemBinding commentItemBinding6 = ((QnaQuestionAdapter.ViewHolder) clickedHolder).binding;
                    if (commentItemBinding6 == null) {
                        relativeLayout3 = null;
                    } else {
                        relativeLayout3 = commentItemBinding6.inputLayout;
                    }
                    if (relativeLayout3 != null) {
                        // Full alpha marks the input area as active.
                        relativeLayout3.setAlpha(1.0f);
                    }
                    CommentItemBinding commentItemBinding7 = ((QnaQuestionAdapter.ViewHolder) clickedHolder).binding;
                    if (commentItemBinding7 == null) {
                        editText = null;
                    } else {
                        editText = commentItemBinding7.editText;
                    }
                    if (editText != null) {
                        // The `EditText` needs both focus flags before a tap can focus it and
                        // raise the keyboard. With only `setFocusable`, touch taps would not give
                        // it focus.
                        editText.setFocusable(true);
                    }
                    CommentItemBinding commentItemBinding8 = ((QnaQuestionAdapter.ViewHolder) clickedHolder).binding;
                    if (commentItemBinding8 == null) {
                        editText2 = null;
                    } else {
                        editText2 = commentItemBinding8.editText;
                    }
                    if (editText2 != null) {
                        editText2.setFocusableInTouchMode(true);
                    }
                    CommentItemBinding commentItemBinding9 = ((QnaQuestionAdapter.ViewHolder) clickedHolder).binding;
                    if (commentItemBinding9 == null) {
                        textView = null;
                    } else {
                        textView = commentItemBinding9.submitText;
                    }
                    if (textView != null) {
                        // The owner's context supplies the resources for the `SAVE_CHANGES` label,
                        // so the button reads as saving an edit rather than posting a new
                        // question.
                        textView.setText(qnaFragment.context.getResources().getString(R.string.SAVE_CHANGES));
                    }
                }
                // Reached on every mode 0 path, including holders of another type and holders
                // without a binding.
                popup.dismiss();
                return;
            default:
                QnaQuestionAdapter qnaFragment2 = this.owner;
                RecyclerView.ViewHolder clickedHolder2 = this.holder;
                PopupWindow popup2 = this.popupWindow;
                // The position is taken now from the binding adapter. `NO_POSITION` (-1) means the
                // row is being removed or re-laid out, so nothing is deleted but the popup still
                // closes.
                int position = clickedHolder2.getBindingAdapterPosition();
                if (position != -1) {
                    Activity activity = qnaFragment2.activity;
                    // Only `SessionDetailActivity` exposes a main-stage comment. In any other host
                    // there is nothing to compare, so the row is deleted without a prompt.
                    if (activity instanceof SessionDetailActivity) {
                        // an item shown on the main stage needs a confirmation before removal
                        CommentsItem commentsItem2 = ((SessionDetailActivity) activity).mainStageComment;
                        if (commentsItem2 != null) {
                            mainStageId = commentsItem2.getId();
                        } else {
                            mainStageId = null;
                        }
                        if (mainStageId != null) {
                            ArrayList<CommentsItem> comments = qnaFragment2.commentsList;
                            // `itemId` stays null when the list is null, the entry is null or its
                            // id is null. `comments.get(position)` itself still needs `position`
                            // to be inside the list.
                            if (!(comments == null || (commentsItem = comments.get(position)) == null || (id = commentsItem.getId()) == null)) {
                                itemId = id;
                            }
                            // `equals` with a null argument returns false, so a row without an id
                            // never triggers the confirmation, even while a main-stage comment is
                            // set.
                            if (mainStageId.equals(itemId)) {
                                onMainStage = 1;
                            }
                        }
                        if (onMainStage != 0) {
                            Activity activity2 = qnaFragment2.activity;
                            // Title, message and both button labels are loaded from string
                            // resources and passed to the dialog through its argument `Bundle`
                            // under the `dialog_*` keys.
                            String string = qnaFragment2.context.getResources().getString(R.string.THIS_QNA_IS_CURRENTLY_DISPLAYED_ON_THE_MAIN_STAGE);
                            String string2 = qnaFragment2.context.getResources().getString(R.string.QNA_REMOVE_MAIN_STAGE_MESSAGE);
                            String string3 = qnaFragment2.context.getResources().getString(R.string.CONFIRM);
                            String string4 = qnaFragment2.context.getResources().getString(R.string.CANCEL);
                            // The confirm listener captures the position checked above. The
                            // deletion it performs waits for the user's answer instead of
                            // happening here.
                            QnaRemoveConfirmListener qnaRemoveConfirmListener = new QnaRemoveConfirmListener(qnaFragment2, position);
                            Intrinsics.checkNotNullParameter(activity2, "activity");
                            ConfirmDialog confirmDialog = new ConfirmDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("dialog_title", string);
                            bundle.putString("dialog_message", string2);
                            bundle.putString("dialog_positive_button_text", string3);
                            bundle.putString("dialog_negative_button_text", string4);
                            confirmDialog.setArguments(bundle);
                            confirmDialog.show(((FragmentActivity) activity2).getSupportFragmentManager(), ConfirmDialog.TAG);
                            confirmDialog.listener = qnaRemoveConfirmListener;
                        } else {
                            // The comment is not on the main stage, so it is deleted at once
                            // through the adapter.
                            qnaFragment2.deleteQuestion(position);
                        }
                    } else {
                        qnaFragment2.deleteQuestion(position);
                    }
                }
                // Closes the menu even when the position was -1 or a confirmation dialog has just
                // been opened.
                popup2.dismiss();
                return;
        }
    }
}
