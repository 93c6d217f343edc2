/*
 * Validates an onboarding text field when it loses focus; gaining focus does nothing. The trimmed
 * text is checked against maxLength and the field's required flag. The field is then marked
 * through AppUtils.setFieldState with 1 on success or 2 on failure. On failure the error view gets
 * a message built from the field name, its formatted position and the current value in
 * isCharOrNumber.
 */
package app.onboarding.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torritra.agchemsummit2022.R;
import com.torritra.models.onboarding.UserProfileFieldsItem;
import com.torritra.ui.activity.onboarding.OnBoardingActivity;

import app.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class FieldFocusListener implements View.OnFocusChangeListener {
    public final EditText inputView;
    public final int maxLength;
    public final UserProfileFieldsItem profileField;
    public final OnBoardingActivity activity;
    public final TextView errorView;
    public final int fieldPosition;
    /**
     * Read through element when the error message is built, so it reflects the value at focus loss
     * rather than at construction.
     */
    public final Ref.ObjectRef isCharOrNumber;

    public FieldFocusListener(final EditText inputView, int maxLength, final UserProfileFieldsItem profileField, final OnBoardingActivity activity, final TextView errorView, int fieldPosition, Ref.ObjectRef isCharOrNumber) {
        this.inputView = inputView;
        this.maxLength = maxLength;
        this.profileField = profileField;
        this.activity = activity;
        this.errorView = errorView;
        this.fieldPosition = fieldPosition;
        this.isCharOrNumber = isCharOrNumber;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            // Passes when the trimmed text fits within maxLength and is either non-empty or
            // isRequired() is not "YES". Any other input takes the error
            // path below.
            if (StringsKt.trim((CharSequence) inputView.getText().toString()).toString().length() <= maxLength && (StringsKt.trim((CharSequence) inputView.getText().toString()).toString().length() != 0 || !Intrinsics.areEqual(profileField.isRequired(), "YES"))) {
                // Example: with maxLength 5, the text " ab " trims to "ab" of length 2 and passes.
                // An all-space text in a field whose isRequired() is "YES" trims to length 0 and
                // fails.
                AppUtils.INSTANCE.setFieldState(activity, inputView, 1);
                errorView.setError(null);
                return;
            }
            AppUtils.INSTANCE.setFieldState(activity, inputView, 2);
            // On failure the message goes into setError on the error view, and the input is marked
            // with state 2.
            errorView.setError(activity.getString(R.string.EDIT_PROFILE_VALIDATION_ERROR_PREFIX, profileField.getFieldName(), AppUtils.INSTANCE.formatNumber(fieldPosition), isCharOrNumber.element));
        }
    }
}
