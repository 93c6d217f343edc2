/*
 * Opens or folds the survey text on each click, and marks the icon selected while the text is
 * open.
 */
package app.callbacks;

import android.view.View;

import com.torritra.theme.views.CustomThemeImageView;
import com.torritra.theme.views.CustomThemeLinearLayout;
import com.torritra.theme.views.CustomThemeTextView;

/** The survey entry's icon: folds the survey link away, or opens it again. */
public final class SurveyToggleListener implements View.OnClickListener {
    public final CustomThemeTextView surveyText;
    public final CustomThemeLinearLayout surveyLayout;
    public final CustomThemeImageView surveyIcon;

    public SurveyToggleListener(CustomThemeTextView surveyText, CustomThemeLinearLayout surveyLayout, CustomThemeImageView surveyIcon) {
        this.surveyText = surveyText;
        this.surveyLayout = surveyLayout;
        this.surveyIcon = surveyIcon;
    }

    @Override
    public void onClick(View view) {
        // A listener built without the text does nothing. surveyIcon is not checked, so it must be
        // non-null whenever surveyText is not null.
        if (surveyText == null) {
            return;
        }
        // Any state but VISIBLE, including INVISIBLE, counts as closed, so the click opens it.
        // Closing uses GONE, which frees the text's space.
        boolean open = surveyText.getVisibility() != View.VISIBLE;
        surveyText.setVisibility(open ? View.VISIBLE : View.GONE);
        surveyIcon.setSelected(open);
    }
}
