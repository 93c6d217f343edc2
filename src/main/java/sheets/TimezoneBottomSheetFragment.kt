/*
 * Lets the user search for and choose a time zone from the list the hosting ProfileActivity
 * already holds. Typing in the search field calls searchTimeZone, which filters that list by name
 * and feeds the result to ZoneAdapter. Tapping a row calls onItemSelected, which copies the
 * matching zone's name and description into timezone and redraws the list so the row shows
 * checked. The sheet must be hosted by a ProfileActivity, because both paths cast requireActivity
 * to it.
 */
package sheets

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.ViewClickListener
import com.google.android.exoplayer2.ui.ScreenClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R
import com.torritra.models.onboarding.Timezone
import com.torritra.ui.activity.profile.ProfileActivity

/**
 * The choice of a time zone among those the profile screen loaded: a search, the zones found, a
 * reset to the saved zone (ViewClickListener mode 22) and apply (ScreenClickListener mode 17).
 */
class TimezoneBottomSheetFragment : BottomSheetDialogFragment() {
    /** The zone picked; apply sends it, the device's when none is picked. */
    val timezone = Timezone()
    var timezoneCallback: TimezoneCallback? = null
    private lateinit var search: EditText
    private val zones = ZoneAdapter()

    /** Lists the time zones whose names contain [query]; all of them for an empty one. */
    fun searchTimeZone(query: String) {
        // When the field's text differs, setting it fires the watcher, which calls back here with
        // equal text and runs the filter, so the list is filtered once either way. Matching
        // ignores case, and an empty query matches every zone.
        if (search.text.toString() != query) search.setText(query)
        else zones.show((requireActivity() as ProfileActivity).timezones.filter { it.name.orEmpty().contains(query, true) })
    }

    /** The listener told of the zone picked: the list, which marks it. */
    fun requireSelectionListener(): SelectionListener = zones

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_timezone, container, false)
        search = view.findViewById(R.id.etSearch)
        view.findViewById<RecyclerView>(R.id.rvTimezones).apply { layoutManager = LinearLayoutManager(context); adapter = zones }
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = searchTimeZone(s.toString())
        })
        view.findViewById<View>(R.id.ivClear).setOnClickListener(ViewClickListener(this))
        view.findViewById<View>(R.id.btnApply).setOnClickListener(ScreenClickListener(this))
        // Fills the list with every zone before the user types anything.
        searchTimeZone("")
        return view
    }

    inner class ZoneAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SelectionListener {
        private var shown = listOf<Timezone>()

        fun show(found: List<Timezone>) {
            shown = found
            notifyDataSetChanged()
        }

        override fun onItemSelected(description: String) {
            // Zones are matched by description. If nothing matches, both fields become null; if
            // several zones share a description, the first one wins.
            val zone = (requireActivity() as ProfileActivity).timezones.find { it.description == description }
            timezone.name = zone?.name
            timezone.description = zone?.description
            // The full redraw clears the old check and sets the new one.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_single_choice, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as CheckedTextView
            row.text = shown[position].description
            // A row is checked when its description equals the picked zone's, so rows that share a
            // description are checked together.
            row.isChecked = shown[position].description == timezone.description
            row.setOnClickListener { onItemSelected(shown[position].description.orEmpty()) }
        }

        override fun getItemCount() = shown.size
    }

    interface SelectionListener {
        fun onItemSelected(description: String)
    }

    interface TimezoneCallback {
        fun onTimezoneSelected(timezone: Timezone)
    }
}
