/*
 * Opens a profile dialog when the profile image of a Q&A comment is tapped, then briefly disables
 * that image against repeated taps. The click reads the comment at the stored position from the
 * shared list, skips authors whose first name is "Anonymous", puts the author's id in a Bundle and
 * shows an AttendeeListDialogFragment through the activity behind the adapter's context. Both
 * switch branches do the same work and differ only in the mode number passed to
 * ImageEnableRunnable.
 */
package app.adapters;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.reception.AttendeeListDialogFragment;

import com.torritra.models.feeds.CommentsItem;
import com.torritra.models.feeds.UserResponseVo;
import com.torritra.utils.CircularImageView;

import java.util.ArrayList;
import kotlin.text.StringsKt;

/**
 * Opens the profile dialog for the author of a Q&A comment, unless the author is anonymous.
 * The mode picks the dialog's listener and the runnable that re-enables the profile image.
 */
public final class AttendeeProfileClickListener implements View.OnClickListener {
    /**
     * A value of 0 takes the first branch and any other value the default branch; in this class it
     * only sets the second argument of ImageEnableRunnable.
     */
    public final int mode;

    /**
     * A raw list whose elements are cast to CommentsItem on each click, so any other element type
     * throws ClassCastException.
     */
    public final ArrayList sessionQnAList;
    public final int position;
    public final QnaQuestionAdapter fragment;
    public final CircularImageView imgProfile;

    public AttendeeProfileClickListener(ArrayList sessionQnAList, int position, QnaQuestionAdapter fragment, CircularImageView imgProfile, int mode) {
        this.mode = mode;
        this.sessionQnAList = sessionQnAList;
        this.position = position;
        this.fragment = fragment;
        this.imgProfile = imgProfile;
    }


    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ArrayList sessionQnAList = this.sessionQnAList;
                int position = this.position;
                QnaQuestionAdapter fragment = this.fragment;
                CircularImageView imgProfile = this.imgProfile;


                // The bounds are checked again on every click, so a stale position does nothing:
                // with a list of size 3, position 3 fails and the click returns.
                if (sessionQnAList.size() > position && position >= 0) {
                    UserResponseVo user = ((CommentsItem) sessionQnAList.get(position)).getUser();
                    String firstName = user == null ? null : user.getFirstName();
                    // The comparison ignores case and accepts null, so "ANONYMOUS" is skipped,
                    // while a comment with no user gives a null name, counts as not anonymous and
                    // still opens the dialog.
                    if (!StringsKt.equals(firstName, "Anonymous", true)) {
                        Bundle args = new Bundle();
                        UserResponseVo user2 = ((CommentsItem) sessionQnAList.get(position)).getUser();
                        // With no user the id stored under "AttendeeId" is null.
                        args.putString("AttendeeId", user2 != null ? user2.getId() : null);
                        // The dialog is given the item's position and the simple name of
                        // QnaQuestionAdapter. The third argument is always empty here.
                        AttendeeListDialogFragment removeAttendeeIfProfileOpend = AttendeeListDialogFragment.newInstance(position, QnaQuestionAdapter.class.getSimpleName(), "");
                        // The listener and arguments are set before show so they are in place when
                        // the dialog is added.
                        removeAttendeeIfProfileOpend.listener = new GroupChatMessageAdapter.AttendeeDialogListener();
                        removeAttendeeIfProfileOpend.setArguments(args);
                        FragmentManager supportFragmentManager = ((FragmentActivity) fragment.context).getSupportFragmentManager();
                        removeAttendeeIfProfileOpend.show(supportFragmentManager, AttendeeListDialogFragment.TAG);
                        // Blocks repeated taps until the runnable re-enables the image
                        imgProfile.setEnabled(false);
                        // After 500 ms on the main thread the runnable is expected to re-enable
                        // the image, whatever thread posted it.
                        new Handler(Looper.getMainLooper()).postDelayed(new ImageEnableRunnable(imgProfile, 0), 500L);
                    }
                    return;
                }
                return;
            default:
                ArrayList sessionQnAList2 = this.sessionQnAList;
                int position2 = this.position;
                QnaQuestionAdapter fragment2 = this.fragment;
                CircularImageView imgProfile2 = this.imgProfile;

                if (sessionQnAList2.size() > position2 && position2 >= 0) {
                    UserResponseVo user3 = ((CommentsItem) sessionQnAList2.get(position2)).getUser();
                    String firstName2 = user3 == null ? null : user3.getFirstName();
                    if (!StringsKt.equals(firstName2, "Anonymous", true)) {
                        Bundle args2 = new Bundle();
                        UserResponseVo user22 = ((CommentsItem) sessionQnAList2.get(position2)).getUser();
                        args2.putString("AttendeeId", user22 != null ? user22.getId() : null);
                        AttendeeListDialogFragment removeAttendeeIfProfileOpend2 = AttendeeListDialogFragment.newInstance(position2, QnaQuestionAdapter.class.getSimpleName(), "");
                        removeAttendeeIfProfileOpend2.listener = new GroupChatMessageAdapter.AttendeeDialogListener();
                        removeAttendeeIfProfileOpend2.setArguments(args2);
                        FragmentManager supportFragmentManager2 = ((FragmentActivity) fragment2.context).getSupportFragmentManager();
                        removeAttendeeIfProfileOpend2.show(supportFragmentManager2, AttendeeListDialogFragment.TAG);
                        imgProfile2.setEnabled(false);
                        new Handler(Looper.getMainLooper()).postDelayed(new ImageEnableRunnable(imgProfile2, 1), 500L);
                    }
                    return;
                }
                return;
        }
    }
}
