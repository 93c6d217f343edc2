package lounge

import android.view.View
import androidx.fragment.app.Fragment
import com.torritra.models.lounge.LoungeTablesItem

/** A lounge table, with the members the shared click handlers use; its screen is the chat and lounge area's. */
abstract class LoungeTableFragment : Fragment() {
    abstract val loungeTable: LoungeTablesItem?
    abstract val binding: Binding

    interface Binding {
        val btnJoinTable: View
    }
}
