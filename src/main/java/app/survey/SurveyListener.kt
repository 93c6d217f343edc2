package app.survey

import android.content.Intent
import com.torritra.models.survey.SurveyListItem
import com.torritra.ui.activity.survey.GeneralSurveyActivity
import com.torritra.ui.activity.survey.SurveyQuestionActivity

/** Opens the survey tapped in the surveys list at its questions. */
class SurveyListener(val activity: GeneralSurveyActivity) {
    fun onSurveySelected(survey: SurveyListItem) {
        activity.startActivity(Intent(activity, SurveyQuestionActivity::class.java).putExtra("SURVEY_ID", survey.id))
    }
}
