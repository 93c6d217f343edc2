/*
 * Shows the questions of one session, room or booth from GetQnAQuestionsViewModel, using the
 * paging and loading state that SortFragment holds. loadFirstPage sets page 1, and loadNextPage
 * asks for whatever page is set. Each answer goes to onPage, which replaces the list on page 1 and
 * appends on later pages, then records whether more pages remain. The scroll listeners and
 * loadMore advance page before the load runs. A successful answer from SubmitQnAAnswersViewModel
 * reloads the first page, and the errors of both view models reach ErrorSnackbarConsumer through
 * one subject.
 */
package app.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.QnaQuestionAdapter
import app.utils.AppPreferences
import app.utils.onScrolledToEnd
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.CommentsItem
import com.torritra.models.login.LoginResponse
import com.torritra.models.virtualBooth.ListItem
import com.torritra.viewmodels.exhibitor.GetQnAQuestionsViewModel
import com.torritra.viewmodels.exhibitor.SubmitQnAAnswersViewModel
import io.reactivex.subjects.PublishSubject

/** The questions of a session, room or booth, sorted Recent or Most upvoted, loaded page by page; edits and deletes go to the server. */
class QnaListFragment : SortFragment(), QnaQuestionAdapter.QnaActionListener {
    private lateinit var views: Binding
    override fun getBinding() = views

    /**
     * 1 is Recent, the order the sort label names at start; the sort dialog passes 1 or 2.
     */
    var sortOption = 1
    var page: Int
        get() = pageNumber
        set(value) { pageNumber = value }
    /** The questions shown. */
    var count = 0
    /**
     * Mirrors SortFragment's loading flag, which loadNextPage sets and onPage clears.
     */
    val isLoadingMore get() = loading

    /** The screen hosting the list ("SessionDetailActivity" or another). */
    val sourceActivity get() = arguments?.getString("source")

    private lateinit var adapter: QnaQuestionAdapter
    private val questionsViewModel: GetQnAQuestionsViewModel by viewModels()
    private val answersViewModel: SubmitQnAAnswersViewModel by viewModels()
    private val errors = PublishSubject.create<Boolean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_qna, container, false)
        views = Binding(view.findViewById(R.id.attendeesButton), view.findViewById(R.id.loader), view.findViewById(R.id.tvSortBy))
        // With a stored user id, loginResponse becomes a LoginResponse holding only that id; an
        // empty or missing id leaves it as it was.
        AppPreferences.getInstance(requireContext())?.getString("LoggedInUSerMongoId", "")?.takeIf { it.isNotEmpty() }?.let {
            loginResponse = Gson().fromJson(JsonObject().apply { addProperty("id", it) }, LoginResponse::class.java)
        }
        views.attendeesButton.setOnClickListener(SortFragmentClickListener(this, 0))
        views.tvSortBy.setOnClickListener(SortFragmentClickListener(this, 1))
        views.tvSortBy.text = getString(R.string.SORT_BY_TYPE, getString(R.string.RECENT))
        val session = sourceActivity == "SessionDetailActivity"
        // Only the session screen gets a comments list; elsewhere it is null, and the ?. calls in
        // onPage pass over it.
        adapter = QnaQuestionAdapter(requireActivity(), requireActivity(), if (session) ArrayList() else null,
            arguments?.getString("id"), arguments?.getString("type"), this)
        adapter.screenType = if (session) "SessionQnA" else arguments?.getString("type").orEmpty()
        layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<RecyclerView>(R.id.rvQuestions).let {
            it.layoutManager = layoutManager
            it.adapter = adapter
            // Only downward scrolls that reach the list's end go on to ScrollListener.
            it.onScrolledToEnd { dy -> if (dy > 0) ScrollListener(this@QnaListFragment).onScroll(dy > 0) }
        }
        // The enclosing scroll view advances the page at its bottom and reloads page 1 when it is
        // scrolled back to the top.
        view.findViewById<NestedScrollView>(R.id.nestedScrollView).setOnScrollChangeListener(QnaPaginationScrollListener(this, 0))
        errors.subscribe(ErrorSnackbarConsumer(this, 0))
        // Errors from both view models go to the same subject, so they are shown the same way.
        questionsViewModel.error.observe(viewLifecycleOwner) { errors.onNext(it) }
        answersViewModel.error.observe(viewLifecycleOwner) { errors.onNext(it) }
        questionsViewModel.response.observe(viewLifecycleOwner, MessageObserver(this, 1))
        questionsViewModel.response.observe(viewLifecycleOwner) { onPage(it.success?.data) }
        answersViewModel.response.observe(viewLifecycleOwner, MessageObserver(this, 0))
        // A successful edit or delete reloads from page 1, so the list matches the server.
        answersViewModel.response.observe(viewLifecycleOwner) { if (it.error == null) refreshList() }
        loadFirstPage()
        return view
    }

    private fun onPage(data: Any?) {
        // The answer is read through a JSON tree, so its questions array can be parsed into more
        // than one type.
        val answer = Gson().toJsonTree(data ?: return).asJsonObject
        // Page 1 replaces the list; any later page appends to it.
        if (page <= 1) {
            adapter.questions.clear()
            adapter.commentsList?.clear()
        }
        adapter.questions.addAll(Gson().fromJson(answer["questions"], Array<ListItem>::class.java))
        // The same questions array is parsed again as comments for the session screen's list.
        adapter.commentsList?.addAll(Gson().fromJson(answer["questions"], Array<CommentsItem>::class.java))
        count = adapter.questions.size
        // For example, page 2 of 3 total pages keeps hasMore true, and page 3 of 3 ends paging.
        hasMore = page < answer["totalPages"].asInt
        loading = false
        scrollEnabled = true
        views.loader.visibility = View.GONE
        adapter.notifyDataSetChanged()
    }

    fun loadMore() {
        // page is advanced here, because loadNextPage asks for the page already set.
        if (!hasMore) return
        page++
        loadNextPage()
    }

    /** The first page, as the session player reloads it. */
    fun loadFirstPage() {
        page = 1
        hasMore = true
        loadNextPage()
    }

    /** The first page, the list emptied before it comes. */
    fun loadSortedData() {
        // Emptied at once so the old order does not show while page 1 loads; the comments list is
        // cleared when page 1 arrives.
        adapter.questions.clear()
        adapter.notifyDataSetChanged()
        loadFirstPage()
    }

    override fun loadNextPage() {
        loading = true
        questionsViewModel.fetchQnAQuestions(arguments?.getString("id"), page, sortOption)
    }

    override fun refreshList() = loadFirstPage()

    /** Offers the two orders; the pick goes to the sort listener. */
    override fun onActionClick() {
        // which is 0 or 1, so Recent passes 1 and Most upvoted passes 2, matching sortOption.
        AlertDialog.Builder(requireContext())
            .setItems(arrayOf(getString(R.string.RECENT), getString(R.string.MOST_UPVOTED))) { _, which ->
                SortOptionListener(this).onSortSelected(which + 1)
            }
            .show()
    }

    override fun onQnaAction(action: Int, parentId: String, itemId: String, text: String, position: Int) {
        // Sends the question id, the action code and the text; the result returns through
        // answersViewModel's response observers.
        answersViewModel.submitQnAAnswers(Request(Payload(mapOf("questionId" to itemId, "action" to action, "text" to text))))
    }

    /**
     * Adds the sort label to the attendees button and loader that SortFragment's Binding holds.
     */
    class Binding(attendeesButton: View, loader: View, @JvmField val tvSortBy: TextView) : SortFragment.Binding(attendeesButton, loader)

    companion object {
        /** The questions of the session, room or booth [id] of [type], on the screen [source]. */
        fun newInstance(source: String, type: String, id: String?) = QnaListFragment().apply {
            arguments = bundleOf("source" to source, "type" to type, "id" to id)
        }
    }
}
