package contest

import android.view.View
import android.widget.VideoView
import androidx.fragment.app.Fragment

/** A contest entry's video, with the members the shared click handlers use. */
abstract class ContestVideoFragment : Fragment() {
    abstract val binding: Binding?
    abstract val playbackPosition: Int

    interface Binding {
        val rlHeader: View
        val rlBottom: View
        val videoView: VideoView
    }
}
