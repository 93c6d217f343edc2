package app.bravano.filter

import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.virtualBooth.BravanoItem

/** The booths of the booth list, a row per booth by its view type; its rows come with the booth list. */
abstract class BoothAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun setBoothList(booths: ArrayList<BravanoItem>)

    abstract fun addBoothList(booths: ArrayList<BravanoItem>)
}
