package com.torritra.ui.activity.survey

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torritra.models.survey.AnswerDetails
import com.torritra.models.survey.SurveyQuestionsListItem

/** A survey's questions, one at a time, with the members the shared runnables use; its screen is the surveys area's. */
abstract class SurveyQuestionActivity : AppCompatActivity() {
    /** The survey's questions, the one shown counted from 1, and the answer being given to it. */
    @JvmField
    var surveyQuestions: List<SurveyQuestionsListItem> = ArrayList()
    @JvmField
    var currentIndex: Int = 0
    @JvmField
    var answerItem: AnswerDetails = AnswerDetails()

    /** The question and, while an answer's file uploads, the upload progress shown in its place. */
    @JvmField
    var contentLayout: LinearLayout? = null
    @JvmField
    var progressLayout: LinearLayout? = null
    @JvmField
    var uploadIcon: ImageView? = null
    @JvmField
    var progressText: TextView? = null
}
