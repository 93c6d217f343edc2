package adapters

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.feeds.LikedByItem
import fragments.LikedByBottomSheetFragment

/** Who liked a post, with the members the shared click handlers use. */
abstract class LikedByAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract val context: Context
    abstract val items: List<LikedByItem>
    abstract val fragment: LikedByBottomSheetFragment
}
