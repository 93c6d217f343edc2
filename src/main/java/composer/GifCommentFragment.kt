package composer

import androidx.fragment.app.Fragment
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings

/** A comment box with a gif picker, with the members the shared click handlers use. */
abstract class GifCommentFragment : Fragment() {
    abstract val gphSettings: GPHSettings
    abstract val selectedContentType: GPHContentType
}
