package app.adapters

import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.onboarding.IndustryItem

/** The interests grid of onboarding: its own copy of the interests, each picked or not. */
abstract class InterestsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val interestList = ArrayList<IndustryItem?>()
}
