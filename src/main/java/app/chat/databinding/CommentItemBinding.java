/*
 * Resolves every view of a question row in one constructor pass and keeps each in a final field;
 * the display, edit, answered and answer-input groups are all found up front, whichever one a
 * caller later shows.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.torritra.agchemsummit2022.R;
import com.torritra.theme.views.CustomThemeImageView;
import com.torritra.theme.views.CustomThemeTextView;
import com.torritra.utils.CircularImageView;

/**
 * Binding of a Q&A question row: the asker, the question (shown or being edited), its likes, the
 * answer (shown or being typed) and the answer, delete and more buttons.
 */
public class CommentItemBinding extends PlainBinding {
    public final CircularImageView profileImage;
    public final RelativeLayout displayLayout;
    public final LinearLayout editLayout;
    public final RelativeLayout inputLayout;
    public final AppCompatEditText editText;
    public final RelativeLayout submitLayout;
    public final TextView submitText;
    /**
     * actionLayout and actionsLayout are two different views whose ids differ by one letter;
     * mixing them up still compiles, since both are LinearLayout.
     */
    public final LinearLayout actionLayout;
    public final CustomThemeTextView likeCountText;
    public final CustomThemeImageView moreOptions;
    public final LinearLayout answerLayout;
    public final RelativeLayout answeredLayout;
    public final RelativeLayout answerInputLayout;
    public final EditText answerEditText;
    public final LinearLayout actionsLayout;
    public final RelativeLayout answerButtonLayout;
    public final RelativeLayout deleteButtonLayout;
    public final AppCompatImageView deleteIcon;
    public final RelativeLayout moreButtonLayout;

    /**
     * Each lookup searches the whole row, so ids must be unique within it; if two views share an
     * id, the first one found in depth-first order is bound.
     */
    public CommentItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        profileImage = root.findViewById(R.id.profileImage);
        displayLayout = root.findViewById(R.id.displayLayout);
        editLayout = root.findViewById(R.id.editLayout);
        inputLayout = root.findViewById(R.id.inputLayout);
        // The question's editor is an AppCompatEditText while answerEditText is a plain EditText;
        // because AppCompatEditText extends EditText, an AppCompatEditText under answerEditText
        // still binds, but a plain EditText under this id throws ClassCastException.
        editText = root.findViewById(R.id.editText);
        submitLayout = root.findViewById(R.id.submitLayout);
        submitText = root.findViewById(R.id.submitText);
        actionLayout = root.findViewById(R.id.actionLayout);
        likeCountText = root.findViewById(R.id.likeCountText);
        moreOptions = root.findViewById(R.id.moreOptions);
        answerLayout = root.findViewById(R.id.answerLayout);
        answeredLayout = root.findViewById(R.id.answeredLayout);
        answerInputLayout = root.findViewById(R.id.answerInputLayout);
        answerEditText = root.findViewById(R.id.answerEditText);
        actionsLayout = root.findViewById(R.id.actionsLayout);
        answerButtonLayout = root.findViewById(R.id.answerButtonLayout);
        deleteButtonLayout = root.findViewById(R.id.deleteButtonLayout);
        deleteIcon = root.findViewById(R.id.deleteIcon);
        moreButtonLayout = root.findViewById(R.id.moreButtonLayout);
        setRootTag(root);
    }
}
