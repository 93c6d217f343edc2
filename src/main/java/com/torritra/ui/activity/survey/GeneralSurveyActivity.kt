package com.torritra.ui.activity.survey

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.attrs.SurveyAdapter
import app.callbacks.ResponseObserver
import app.chat.databinding.GeneralSurveyBinding
import app.utils.onScrolledToEnd
import base.InjectedActivity
import com.torritra.agchemsummit2022.R
import com.torritra.models.survey.SurveyListItem
import com.torritra.viewmodels.survey.GeneralSurveyViewModel

/** The event's surveys, opened from the main screen's survey link, paged as the list scrolls; a tap opens a survey's questions. */
class GeneralSurveyActivity : InjectedActivity() {
    /** The surveys' paging: a page under way, the pages there are, the last asked for, and whether more remain. */
    var isLoading = false
    var totalPages = 0
    var currentPage = 0
    var hasMorePages = true

    /** Whether the list was pulled to refresh, for the next page shown. */
    var isRefresh = false
    var surveyList: ArrayList<SurveyListItem>? = null
    var surveyAdapter: SurveyAdapter? = null

    private lateinit var binding: GeneralSurveyBinding
    private val viewModel: GeneralSurveyViewModel by viewModels()

    fun getBinding(): GeneralSurveyBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_general_survey)
        binding = GeneralSurveyBinding(null, findViewById(R.id.surveyRoot))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.showShimmerAdapter()
        binding.recyclerView.onScrolledToEnd { if (!isLoading && hasMorePages) loadPage(currentPage + 1) }
        viewModel.response.observe(this, ResponseObserver(this))
        loadPage(1)
    }

    private fun loadPage(page: Int) {
        isLoading = true
        currentPage = page
        binding.progressBar.visibility = View.VISIBLE
        viewModel.fetchSurveys(page)
    }
}
