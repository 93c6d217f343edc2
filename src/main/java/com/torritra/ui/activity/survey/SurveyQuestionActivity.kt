package com.torritra.ui.activity.survey

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import app.callbacks.IntCallback
import app.onboarding.listeners.FieldClickListener
import app.ui.update.UiUpdateRunnable
import base.InjectedActivity
import com.google.android.exoplayer2.ui.ViewClickListener
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.torritra.agchemsummit2022.R
import com.torritra.models.image.UrlListsItem
import com.torritra.models.survey.AnswerDetails
import com.torritra.models.survey.SurveyQuestionsListItem
import com.torritra.viewmodels.survey.SurveyQuestionsViewModel
import com.torritra.viewmodels.user.ProfileSettingViewModel
import kotlin.jvm.internal.Ref

/**
 * A survey's questions (the survey SURVEY_ID), one at a time: a text answer is typed, a file answer is
 * picked and uploaded, its progress shown in place of the question, and can be removed again.
 */
class SurveyQuestionActivity : InjectedActivity() {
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

    private val viewModel: SurveyQuestionsViewModel by viewModels()
    private val uploadViewModel: ProfileSettingViewModel by viewModels()
    private val linUploadLayout = Ref.ObjectRef<LinearLayout>()
    private val linFileName = Ref.ObjectRef<LinearLayout>()

    /** The name of the file being uploaded, and whether its upload's answer has come. */
    private var fileName = ""
    private var uploaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey_question)
        contentLayout = findViewById(R.id.layoutContent)
        progressLayout = findViewById(R.id.layoutProgress)
        uploadIcon = findViewById(R.id.ivUpload)
        progressText = findViewById(R.id.tvProgress)
        linUploadLayout.element = findViewById(R.id.linUploadLayout)
        linFileName.element = findViewById(R.id.linFileName)
        findViewById<View>(R.id.ivClose).setOnClickListener(ViewClickListener(this))
        linUploadLayout.element.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), PICK_FILE)
        }
        findViewById<View>(R.id.btnNext).setOnClickListener {
            if (surveyQuestions[currentIndex - 1].questionType != FILE) answerItem.answer = findViewById<EditText>(R.id.etAnswer).text.toString()
            showQuestion(currentIndex + 1)
        }
        viewModel.response.observe(this) { answer ->
            val questions = Gson().toJsonTree((answer.success?.data as? Map<*, *>)?.get("questions") ?: emptyList<Any>())
            surveyQuestions = Gson().fromJson(questions, object : TypeToken<List<SurveyQuestionsListItem>>() {}.type)
            if (surveyQuestions.isNotEmpty()) showQuestion(1)
        }
        uploadViewModel.response.observe(this) { answer ->
            val file = answer.success?.data as? UrlListsItem ?: return@observe
            uploaded = true
            showForm()
            answerItem.answer = LinkedTreeMap<String, String>().apply {
                put("name", fileName)
                put("location", file.fileName)
            }
            showFileAnswer()
        }
        viewModel.fetchSurveyQuestions(intent.getStringExtra("SURVEY_ID").orEmpty())
    }

    /** Shows question [index] (from 1) with its answer so far; the last one has no "next". */
    private fun showQuestion(index: Int) {
        currentIndex = index
        val question = surveyQuestions[index - 1]
        answerItem = question.answerDetails ?: AnswerDetails().also { question.answerDetails = it }
        findViewById<TextView>(R.id.tvQuestion).text = question.question
        findViewById<View>(R.id.btnNext).visibility = if (index < surveyQuestions.size) View.VISIBLE else View.GONE
        val isFile = question.questionType == FILE
        findViewById<EditText>(R.id.etAnswer).apply {
            visibility = if (isFile) View.GONE else View.VISIBLE
            setText(if (isFile) "" else answerItem.answer?.toString())
        }
        findViewById<View>(R.id.ivRemove).setOnClickListener(FieldClickListener(linUploadLayout, linFileName, question, this))
        if (isFile) showFileAnswer() else {
            linUploadLayout.element.visibility = View.GONE
            linFileName.element.visibility = View.GONE
        }
    }

    private fun showForm() {
        contentLayout?.visibility = View.VISIBLE
        progressLayout?.visibility = View.GONE
    }

    /** A file question: its file's name with "remove" once one is given, else the upload area. */
    private fun showFileAnswer() {
        val name = (answerItem.answer as? Map<*, *>)?.get("name")?.toString().orEmpty()
        linUploadLayout.element.visibility = if (name.isEmpty()) View.VISIBLE else View.GONE
        linFileName.element.visibility = if (name.isEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tvFileName).text = name
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != PICK_FILE || resultCode != RESULT_OK || uri == null) return
        val bytes = contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        fileName = uri.lastPathSegment ?: "file"
        uploaded = false
        uploadViewModel.uploadImage(fileName, bytes, object : IntCallback {
            override fun onIntValue(value: Int) = runOnUiThread {
                UiUpdateRunnable(this@SurveyQuestionActivity, value).run()
                // A progress that lands after the answer leaves the question shown.
                if (uploaded) showForm()
            }
        })
    }

    companion object {
        const val PICK_FILE = 8
        /** The type of a question answered with a file. */
        const val FILE = "FILE"
    }
}
