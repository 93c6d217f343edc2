package adapters

import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.onboarding.CoverImage

/** The cover images to pick from, with the members the shared click handlers use. */
abstract class CoverImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract var selectedPosition: Int
    abstract val onCoverImageSelected: (CoverImage) -> Unit
}
