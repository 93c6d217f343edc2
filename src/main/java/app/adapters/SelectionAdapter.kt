package app.adapters

import androidx.recyclerview.widget.RecyclerView

/** A list of labels to pick one from; its rows come with the screen that shows it. */
abstract class SelectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Told of the row picked: its position and its label. */
    interface OnItemSelectedListener {
        fun onItemSelected(position: Int, label: String)
    }
}
