package com.torritra.ui.activity.survey

import androidx.appcompat.app.AppCompatActivity
import app.attrs.SurveyAdapter
import app.chat.databinding.GeneralSurveyBinding
import com.torritra.models.survey.SurveyListItem

/** The event's surveys, opened from the main screen's survey link; its screen is the surveys area's. */
class GeneralSurveyActivity : AppCompatActivity() {
    /** The surveys' paging: a page under way, the pages there are, the last asked for, and whether more remain. */
    var isLoading = false
    var totalPages = 0
    var currentPage = 0
    var hasMorePages = true

    /** Whether the list was pulled to refresh, for the next page shown. */
    var isRefresh = false
    var surveyList: ArrayList<SurveyListItem>? = null
    var surveyAdapter: SurveyAdapter? = null

    /** The screen's views, bound with its layout (the surveys area's). */
    private lateinit var binding: GeneralSurveyBinding

    fun getBinding(): GeneralSurveyBinding = binding
}
