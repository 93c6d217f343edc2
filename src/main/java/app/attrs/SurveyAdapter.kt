package app.attrs

import app.adapters.TextRowAdapter
import app.survey.SurveyListener
import com.torritra.models.survey.SurveyListItem
import com.torritra.ui.activity.survey.GeneralSurveyActivity

/** The event's surveys, a row each with the survey's name; a tap tells [listener]. */
class SurveyAdapter private constructor(
    private val surveys: ArrayList<SurveyListItem>,
    val activity: GeneralSurveyActivity,
    val listener: SurveyListener,
) : TextRowAdapter<SurveyListItem>(surveys, { it.name }) {

    constructor(activity: GeneralSurveyActivity, listener: SurveyListener) : this(ArrayList(), activity, listener)

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener { listener.onSurveySelected(surveys[holder.bindingAdapterPosition]) }
    }

    /** Adds [items] to the rows shown, or shows them in their place when [isRefresh] says the list was pulled to refresh. */
    fun setItems(items: ArrayList<SurveyListItem>, isRefresh: Boolean) {
        // A refresh replaces the rows; another page adds to them.
        val shown = ArrayList(items)
        if (isRefresh) surveys.clear()
        surveys.addAll(shown)
        notifyDataSetChanged()
    }
}
