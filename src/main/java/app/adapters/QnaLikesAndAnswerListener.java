/*
 * Handles two kinds of tap on a Q&A row of QnaQuestionAdapter; the constructor used fixes which
 * one. Mode 0 opens LikesDialogFragment for the item at position, using the adapter's parentId and
 * parentType, then disables the row's like-count text and posts an ImageEnableRunnable with it.
 * Any other mode rewrites the row's answer, input, answered and action layouts from the item's
 * answer and the adapter's isModerator, moderationEnabled and accessType. Both modes first check
 * position against arrayList, and every view is reached through holder.binding, which may be null.
 */
package app.adapters;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torritra.agchemsummit2022.R;
import com.torritra.models.virtualBooth.ListItem;
import com.torritra.theme.views.CustomThemeTextView;

import app.chat.databinding.CommentItemBinding;

import java.util.ArrayList;

import app.attr.LikesDialogFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 opens the likes dialog of a Q&A item; mode 1 updates the item's answer and action views.
 */
public final class QnaLikesAndAnswerListener implements View.OnClickListener {
    /**
     * The mode is fixed by which constructor runs, and the two constructors differ only in
     * argument order. Swapping holder and fragment at a call site therefore switches between the
     * likes dialog and the answer-view update.
     */
    public final int mode;

    /**
     * Declared without a type argument, so each element read here is cast to ListItem.
     */
    public final ArrayList arrayList;
    /**
     * The index is captured when the listener is built. Both modes check it against the list's
     * size at click time before using it.
     */
    public final int position;
    /**
     * The row whose like-count text mode 0 disables and whose layouts the answer-view update shows
     * or hides.
     */
    public final QnaQuestionAdapter.ViewHolder holder;
    /**
     * The QnaQuestionAdapter whose parentId, parentType, context, isModerator, moderationEnabled
     * and accessType are read on each click, so changes made after binding take effect.
     */
    public final QnaQuestionAdapter fragment;
    /**
     * Mode 0 passes it to LikesDialogFragment. In the answer-view update, the values "ROOMS" and
     * "SessionQnA" stop the delete icon's drawable from being set.
     */
    public final String screenType;

    /**
     * Holder before fragment selects mode 1, which updates the answer and action views.
     */
    public QnaLikesAndAnswerListener(ArrayList arrayList, int position, QnaQuestionAdapter.ViewHolder holder, QnaQuestionAdapter fragment, String screenType) {
        this.mode = 1;
        this.arrayList = arrayList;
        this.position = position;
        this.holder = holder;
        this.fragment = fragment;
        this.screenType = screenType;
    }

    /**
     * Holder last selects mode 0, which opens the likes dialog.
     */
    public QnaLikesAndAnswerListener(ArrayList arrayList, int position, QnaQuestionAdapter fragment, String screenType, QnaQuestionAdapter.ViewHolder holder) {
        this.mode = 0;
        this.arrayList = arrayList;
        this.position = position;
        this.fragment = fragment;
        this.screenType = screenType;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        LinearLayout linearLayout;
        RelativeLayout relativeLayout;
        CustomThemeTextView customThemeTextView;
        switch (this.mode) {
            case 0:
                ArrayList items = this.arrayList;
                int i = this.position;
                QnaQuestionAdapter fragment = this.fragment;
                String screenType = this.screenType;
                QnaQuestionAdapter.ViewHolder holder = this.holder;

                // An index outside the list ignores the tap in this mode. For example, index 3 in
                // a list of 3 items.
                if (items.size() > i && i >= 0) {
                    // The like count is read from the list at click time, so it reflects the item
                    // as it is then, not as it was when the row was bound.
                    Integer likes = ((ListItem) items.get(i)).getLikes();
                    // A null like count is treated as 0. The dialog opens only when the item has
                    // at least one like.
                    if ((likes == null ? 0 : likes.intValue()) > 0) {
                        // parentId is passed on even when null, but a null item id or parentType
                        // is replaced with an empty string.
                        String parentId = fragment.parentId;

                        String id = ((ListItem) items.get(i)).getId();
                        if (id == null) {
                            id = "";
                        }
                        String parentType = fragment.parentType;
                        if (parentType == null) {
                            parentType = "";
                        }
                        // The factory takes parentId, the item id, screenType and parentType in
                        // that order.
                        DialogFragment newInstance = LikesDialogFragment.newInstance(parentId, id, screenType, parentType);
                        // fragment.context must be a FragmentActivity, otherwise
                        // ClassCastException is thrown here.
                        FragmentManager supportFragmentManager = ((FragmentActivity) fragment.context).getSupportFragmentManager();
                        // The dialog is added to the activity's support fragment manager under
                        // LikesDialogFragment.TAG.
                        newInstance.show(supportFragmentManager, LikesDialogFragment.TAG);
                        // Blocks repeated taps until the runnable re-enables the likes count
                        CommentItemBinding commentItemBinding = holder.binding;
                        // Without a binding no view is disabled, but the delayed runnable below is
                        // still posted.
                        if (commentItemBinding == null) {
                            // With no binding, the runnable below is given null.
                            customThemeTextView = null;
                        } else {
                            // The like-count text is the only view of the row that mode 0 touches.
                            customThemeTextView = commentItemBinding.likeCountText;
                        }
                        if (customThemeTextView != null) {
                            customThemeTextView.setEnabled(false);
                        }
                        // The runnable gets the holder, not the text view, and runs 200 ms later
                        // on the main looper. That is shorter than the 500 ms used for the profile
                        // image.
                        new Handler(Looper.getMainLooper()).postDelayed(new ImageEnableRunnable(customThemeTextView, 1), 200L);
                        // After the runnable is posted the click ends, and no other part of the
                        // row changes in this mode.
                        return;
                    }
                    // A like count of 0 or null ends here with no dialog, no disabled view and no
                    // runnable. For example, getLikes() returning null becomes 0, which fails the
                    // test above.
                    return;
                }
                // An index outside the list also ends here, before anything is read from the
                // adapter.
                return;
            // Every other mode redraws the answer area and action buttons for the item at this
            // index.
            default:
                ArrayList items2 = this.arrayList;
                int index = this.position;
                QnaQuestionAdapter.ViewHolder holder2 = this.holder;
                QnaQuestionAdapter fragment2 = this.fragment;
                String screenType2 = this.screenType;

                // This is the same range check as in mode 0. For a list of 3 items, indexes 0 to 2
                // go on, while 3 or -1 change nothing, not even the field's focus.
                if (items2.size() > index && index >= 0) {
                    // The answer field is made non-focusable on every in-range click, whether or
                    // not the item already has an answer.
                    CommentItemBinding commentItemBinding2 = holder2.binding;
                    if (commentItemBinding2 != null) {
                        EditText editText = commentItemBinding2.answerEditText;
                        if (editText != null) {
                            // The field stops taking focus. This happens before the answer is
                            // examined, so it applies to answered and unanswered items alike.
                            editText.setFocusable(false);
                        }
                    }
                    CommentItemBinding commentItemBinding3 = holder2.binding;
                    if (commentItemBinding3 != null) {
                        EditText editText2 = commentItemBinding3.answerEditText;
                        if (editText2 != null) {
                            // Focus in touch mode is cleared as well, which covers taps on a touch
                            // screen.
                            editText2.setFocusableInTouchMode(false);
                        }
                    }
                    // Only a non-empty answer takes this branch. A null or empty answer falls
                    // through to the no-answer layout below.
                    if (((ListItem) items2.get(index)).getAnswer() != null) {
                        // For example, an answer of " " has length 1 and counts as answered, while
                        // "" falls through to the unanswered layout.
                        String answer = ((ListItem) items2.get(index)).getAnswer();
                        if (answer != null && answer.length() > 0) {
                            CommentItemBinding commentItemBinding4 = holder2.binding;
                            if (commentItemBinding4 != null) {
                                // The answer text area is shown on this path whether or not the
                                // user is a moderator.
                                linearLayout = commentItemBinding4.answerLayout;
                            } else {
                                linearLayout = null;
                            }
                            if (linearLayout != null) {
                                // 0 is View.VISIBLE and 8 is View.GONE. These are the only
                                // visibility values used in this class.
                                linearLayout.setVisibility(0);
                            }
                            // Moderator actions replace answeredLayout only when isModerator is
                            // Boolean.TRUE and moderationEnabled is set. Otherwise
                            // the answered state is shown without actions.
                            if (Intrinsics.areEqual(fragment2.isModerator, Boolean.TRUE) && fragment2.moderationEnabled) {
                                // From here, the moderator path swaps the answered marker for the
                                // actions row and then picks the buttons.
                                CommentItemBinding commentItemBinding5 = holder2.binding;
                                if (commentItemBinding5 == null) {
                                    relativeLayout = null;
                                } else {
                                    relativeLayout = commentItemBinding5.answeredLayout;
                                }
                                if (relativeLayout != null) {
                                    // The answered marker is hidden only when isModerator is TRUE
                                    // and moderationEnabled is set.
                                    relativeLayout.setVisibility(8);
                                }
                                CommentItemBinding commentItemBinding6 = holder2.binding;
                                if (commentItemBinding6 == null) {
                                    linearLayout = null;
                                } else {
                                    linearLayout = commentItemBinding6.actionsLayout;
                                }
                                if (linearLayout != null) {
                                    // The actions row is shown, and accessType below decides which
                                    // buttons inside it appear.
                                    linearLayout.setVisibility(0);
                                }
                                // The access type decides which action buttons are shown
                                int i2 = fragment2.accessType;
                                // For an answered item, access type 1 shows the answer and delete
                                // buttons, 2 shows delete only, and 3 shows answer only. All three
                                // hide the more button. Any other value leaves those three buttons
                                // as they were.
                                if (i2 != 1) {
                                    // Type 1 is handled in the last else of this chain, type 2 in
                                    // the middle one, and type 3 in the innermost if.
                                    if (i2 != 2) {
                                        // For example, accessType 0 or 4 fails all three tests, so
                                        // answerButtonLayout, deleteButtonLayout and
                                        // moreButtonLayout keep whatever visibility the row
                                        // already had.
                                        if (i2 == 3) {
                                            // Type 3 on an answered item shows the answer button
                                            // and hides delete and more. The delete icon is not
                                            // touched because its button is hidden.
                                            CommentItemBinding commentItemBinding7 = holder2.binding;
                                            if (commentItemBinding7 == null) {
                                                relativeLayout = null;
                                            } else {
                                                relativeLayout = commentItemBinding7.answerButtonLayout;
                                            }
                                            if (relativeLayout != null) {
                                                relativeLayout.setVisibility(0);
                                            }
                                            CommentItemBinding commentItemBinding8 = holder2.binding;
                                            if (commentItemBinding8 == null) {
                                                relativeLayout = null;
                                            } else {
                                                relativeLayout = commentItemBinding8.deleteButtonLayout;
                                            }
                                            if (relativeLayout != null) {
                                                relativeLayout.setVisibility(8);
                                            }
                                            CommentItemBinding commentItemBinding9 = holder2.binding;
                                            if (commentItemBinding9 == null) {
                                                relativeLayout = null;
                                            } else {
                                                relativeLayout = commentItemBinding9.moreButtonLayout;
                                            }
                                            if (relativeLayout != null) {
                                                // The more button is hidden in each of the three
                                                // typed branches on this path.
                                                relativeLayout.setVisibility(8);
                                            }
                                        }
                                    } else {
                                        // Type 2 on an answered item hides the answer button,
                                        // shows delete and hides more.
                                        CommentItemBinding commentItemBinding10 = holder2.binding;
                                        if (commentItemBinding10 == null) {
                                            relativeLayout = null;
                                        } else {
                                            relativeLayout = commentItemBinding10.answerButtonLayout;
                                        }
                                        if (relativeLayout != null) {
                                            relativeLayout.setVisibility(8);
                                        }
                                        CommentItemBinding commentItemBinding11 = holder2.binding;
                                        if (commentItemBinding11 == null) {
                                            relativeLayout = null;
                                        } else {
                                            relativeLayout = commentItemBinding11.deleteButtonLayout;
                                        }
                                        if (relativeLayout != null) {
                                            relativeLayout.setVisibility(0);
                                        }
                                        // The delete icon is set only outside the "ROOMS" and
                                        // "SessionQnA" screen types. In those two it keeps its
                                        // current drawable.
                                        if (!Intrinsics.areEqual(screenType2, "ROOMS") && !Intrinsics.areEqual(screenType2, "SessionQnA")) {
                                            // The binding is read again for each view, so a null
                                            // binding only skips this one step.
                                            CommentItemBinding commentItemBinding12 = holder2.binding;
                                            if (commentItemBinding12 != null) {
                                                AppCompatImageView imageView4 = commentItemBinding12.deleteIcon;
                                                if (imageView4 != null) {
                                                    imageView4.setImageResource(R.drawable.ic_delete);
                                                }
                                            }
                                        }
                                        // The more button is hidden here just as in types 1 and 3.
                                        CommentItemBinding commentItemBinding13 = holder2.binding;
                                        if (commentItemBinding13 == null) {
                                            relativeLayout = null;
                                        } else {
                                            relativeLayout = commentItemBinding13.moreButtonLayout;
                                        }
                                        if (relativeLayout != null) {
                                            relativeLayout.setVisibility(8);
                                        }
                                    }
                                } else {
                                    // Type 1 on an answered item shows both the answer and delete
                                    // buttons and hides more.
                                    CommentItemBinding commentItemBinding14 = holder2.binding;
                                    if (commentItemBinding14 == null) {
                                        relativeLayout = null;
                                    } else {
                                        relativeLayout = commentItemBinding14.answerButtonLayout;
                                    }
                                    if (relativeLayout != null) {
                                        relativeLayout.setVisibility(0);
                                    }
                                    CommentItemBinding commentItemBinding15 = holder2.binding;
                                    if (commentItemBinding15 == null) {
                                        relativeLayout = null;
                                    } else {
                                        relativeLayout = commentItemBinding15.deleteButtonLayout;
                                    }
                                    if (relativeLayout != null) {
                                        relativeLayout.setVisibility(0);
                                    }
                                    // This follows the same screen-type rule as type 2: "ROOMS"
                                    // and "SessionQnA" keep the delete drawable they already had.
                                    if (!Intrinsics.areEqual(screenType2, "ROOMS") && !Intrinsics.areEqual(screenType2, "SessionQnA")) {
                                        CommentItemBinding commentItemBinding16 = holder2.binding;
                                        if (commentItemBinding16 != null) {
                                            AppCompatImageView imageView5 = commentItemBinding16.deleteIcon;
                                            if (imageView5 != null) {
                                                imageView5.setImageResource(R.drawable.ic_delete);
                                            }
                                        }
                                    }
                                    // Hiding more is the last step of the type 1 branch before the
                                    // shared input-hiding step.
                                    CommentItemBinding commentItemBinding17 = holder2.binding;
                                    if (commentItemBinding17 == null) {
                                        relativeLayout = null;
                                    } else {
                                        relativeLayout = commentItemBinding17.moreButtonLayout;
                                    }
                                    if (relativeLayout != null) {
                                        relativeLayout.setVisibility(8);
                                    }
                                }
                            } else {
                                // Non-moderators, or moderators with moderation off, see
                                // answeredLayout and no action buttons.
                                CommentItemBinding commentItemBinding18 = holder2.binding;
                                // On the non-moderator path, accessType is not read at all, so the
                                // button layouts inside the hidden actions row keep their last
                                // state.
                                if (commentItemBinding18 == null) {
                                    relativeLayout = null;
                                } else {
                                    relativeLayout = commentItemBinding18.answeredLayout;
                                }
                                if (relativeLayout != null) {
                                    relativeLayout.setVisibility(0);
                                }
                                CommentItemBinding commentItemBinding19 = holder2.binding;
                                if (commentItemBinding19 == null) {
                                    linearLayout = null;
                                } else {
                                    linearLayout = commentItemBinding19.actionsLayout;
                                }
                                // Hiding the whole actions row is what removes the buttons here,
                                // whatever their own visibility.
                                if (linearLayout != null) {
                                    linearLayout.setVisibility(8);
                                }
                            }
                            // Every answered item hides the answer input, whichever branch ran
                            // above. A missing binding only skips this step.
                            CommentItemBinding commentItemBinding20 = holder2.binding;
                            // This step runs after whichever of the three branches above was
                            // taken.
                            if (commentItemBinding20 == null) {
                                relativeLayout = null;
                            } else {
                                relativeLayout = commentItemBinding20.answerInputLayout;
                            }
                            if (relativeLayout == null) {
                                return;
                            }
                            relativeLayout.setVisibility(8);
                            // Answered items end here, so the unanswered layout code below never
                            // runs for them.
                            return;
                        }
                    }
                    // No answer (null or empty): the answer, input and answered layouts are hidden
                    // and the actions shown. There is no moderator check in this path.
                    CommentItemBinding commentItemBinding21 = holder2.binding;
                    // This point is reached when the answer is null or "", and only for an index
                    // in range.
                    if (commentItemBinding21 == null) {
                        linearLayout = null;
                    } else {
                        linearLayout = commentItemBinding21.answerLayout;
                    }
                    if (linearLayout != null) {
                        // The answer text area is hidden because there is no answer to show.
                        linearLayout.setVisibility(8);
                    }
                    CommentItemBinding commentItemBinding22 = holder2.binding;
                    if (commentItemBinding22 == null) {
                        relativeLayout = null;
                    } else {
                        relativeLayout = commentItemBinding22.answerInputLayout;
                    }
                    // The input layout is hidden here too, so no path in this method ever makes
                    // answerInputLayout visible.
                    if (relativeLayout != null) {
                        relativeLayout.setVisibility(8);
                    }
                    CommentItemBinding commentItemBinding23 = holder2.binding;
                    if (commentItemBinding23 == null) {
                        relativeLayout = null;
                    } else {
                        relativeLayout = commentItemBinding23.answeredLayout;
                    }
                    // The answered marker is hidden whatever the user's moderator status.
                    if (relativeLayout != null) {
                        relativeLayout.setVisibility(8);
                    }
                    CommentItemBinding commentItemBinding24 = holder2.binding;
                    if (commentItemBinding24 == null) {
                        linearLayout = null;
                    } else {
                        linearLayout = commentItemBinding24.actionsLayout;
                    }
                    if (linearLayout != null) {
                        // The actions row is shown for every unanswered item, even when
                        // isModerator is not TRUE or moderation is off.
                        linearLayout.setVisibility(0);
                    }
                    // For an unanswered item, access type 1 shows answer and delete, 2 shows
                    // delete only, and 3 shows answer only. moreButtonLayout is never changed in
                    // this path, so it keeps its previous visibility.
                    int i3 = fragment2.accessType;
                    // accessType is read from the adapter at click time, the same field the
                    // answered path reads.
                    if (i3 != 1) {
                        if (i3 != 2) {
                            if (i3 != 3) {
                                // Any value other than 1, 2 or 3 lands here and behaves like type
                                // 2. For example, type 0 shows delete and hides answer, while in
                                // the answered path type 0 changes neither.
                                CommentItemBinding commentItemBinding25 = holder2.binding;
                                // This is the fallback for values such as 0 or 4. It hides the
                                // answer button and shows delete, exactly like type 2.
                                if (commentItemBinding25 == null) {
                                    relativeLayout = null;
                                } else {
                                    relativeLayout = commentItemBinding25.answerButtonLayout;
                                }
                                if (relativeLayout != null) {
                                    relativeLayout.setVisibility(8);
                                }
                                CommentItemBinding commentItemBinding26 = holder2.binding;
                                if (commentItemBinding26 == null) {
                                    relativeLayout = null;
                                } else {
                                    relativeLayout = commentItemBinding26.deleteButtonLayout;
                                }
                                if (relativeLayout != null) {
                                    relativeLayout.setVisibility(0);
                                }
                                // This follows the same screen-type rule for the delete drawable
                                // as the other branches that show delete.
                                if (!Intrinsics.areEqual(screenType2, "ROOMS") && !Intrinsics.areEqual(screenType2, "SessionQnA")) {
                                    CommentItemBinding commentItemBinding27 = holder2.binding;
                                    if (commentItemBinding27 != null) {
                                        AppCompatImageView imageView6 = commentItemBinding27.deleteIcon;
                                        if (imageView6 != null) {
                                            imageView6.setImageResource(R.drawable.ic_delete);
                                        }
                                    }
                                }
                            } else {
                                // Type 3 leaves the delete icon's drawable untouched, because the
                                // delete button is hidden.
                                CommentItemBinding commentItemBinding28 = holder2.binding;
                                // Type 3 on an unanswered item shows the answer button and hides
                                // delete.
                                if (commentItemBinding28 == null) {
                                    relativeLayout = null;
                                } else {
                                    relativeLayout = commentItemBinding28.answerButtonLayout;
                                }
                                if (relativeLayout != null) {
                                    relativeLayout.setVisibility(0);
                                }
                                CommentItemBinding commentItemBinding29 = holder2.binding;
                                if (commentItemBinding29 == null) {
                                    relativeLayout = null;
                                } else {
                                    relativeLayout = commentItemBinding29.deleteButtonLayout;
                                }
                                if (relativeLayout != null) {
                                    relativeLayout.setVisibility(8);
                                }
                            }
                        } else {
                            // Type 2 hides the answer button but keeps delete visible.
                            CommentItemBinding commentItemBinding30 = holder2.binding;
                            // Type 2 on an unanswered item hides the answer button.
                            if (commentItemBinding30 == null) {
                                relativeLayout = null;
                            } else {
                                relativeLayout = commentItemBinding30.answerButtonLayout;
                            }
                            if (relativeLayout != null) {
                                relativeLayout.setVisibility(8);
                            }
                            CommentItemBinding commentItemBinding31 = holder2.binding;
                            if (commentItemBinding31 == null) {
                                relativeLayout = null;
                            } else {
                                relativeLayout = commentItemBinding31.deleteButtonLayout;
                            }
                            if (relativeLayout != null) {
                                // Delete stays visible in type 2, and its drawable then follows
                                // the screen-type rule below.
                                relativeLayout.setVisibility(0);
                            }
                            if (!Intrinsics.areEqual(screenType2, "ROOMS") && !Intrinsics.areEqual(screenType2, "SessionQnA")) {
                                CommentItemBinding commentItemBinding32 = holder2.binding;
                                if (commentItemBinding32 != null) {
                                    AppCompatImageView imageView7 = commentItemBinding32.deleteIcon;
                                    if (imageView7 != null) {
                                        imageView7.setImageResource(R.drawable.ic_delete);
                                    }
                                }
                            }
                        }
                    } else {
                        // Type 1 shows both the answer and delete buttons.
                        CommentItemBinding commentItemBinding33 = holder2.binding;
                        // Type 1 on an unanswered item shows the answer button.
                        if (commentItemBinding33 == null) {
                            relativeLayout = null;
                        } else {
                            relativeLayout = commentItemBinding33.answerButtonLayout;
                        }
                        if (relativeLayout != null) {
                            relativeLayout.setVisibility(0);
                        }
                        CommentItemBinding commentItemBinding34 = holder2.binding;
                        if (commentItemBinding34 == null) {
                            relativeLayout = null;
                        } else {
                            relativeLayout = commentItemBinding34.deleteButtonLayout;
                        }
                        if (relativeLayout != null) {
                            // Delete is shown too, so type 1 is the only unanswered case where
                            // both buttons are visible.
                            relativeLayout.setVisibility(0);
                        }
                        if (!Intrinsics.areEqual(screenType2, "ROOMS") && !Intrinsics.areEqual(screenType2, "SessionQnA")) {
                            CommentItemBinding commentItemBinding35 = holder2.binding;
                            if (commentItemBinding35 != null) {
                                AppCompatImageView imageView8 = commentItemBinding35.deleteIcon;
                                if (imageView8 != null) {
                                    imageView8.setImageResource(R.drawable.ic_delete);
                                }
                            }
                        }
                    }
                    // Every unanswered case ends here once its buttons are set.
                    return;
                }
                // An index out of range in this mode returns without touching any view.
                return;
        }
    }
}
