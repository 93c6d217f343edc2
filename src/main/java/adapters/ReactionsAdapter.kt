package adapters

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.feeds.LikedByItem
import fragments.ReactionsBottomSheetFragment

/** Who reacted to a post, with the members the shared click handlers use. */
abstract class ReactionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract val context: Context
    abstract val items: List<LikedByItem>
    abstract val fragment: ReactionsBottomSheetFragment
}
