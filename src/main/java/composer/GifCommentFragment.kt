/*
 * Inflates fragment_gif_comment and sends taps on btnGif to a ScreenClickListener that holds this
 * fragment. It keeps a GPHSettings and the gif content type as public fields.
 */
package composer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings
import com.google.android.exoplayer2.ui.ScreenClickListener
import com.torritra.agchemsummit2022.R

/** A comment's gif button: it opens the gif picker. */
class GifCommentFragment : Fragment() {
    val gphSettings = GPHSettings()
    val selectedContentType = GPHContentType.gif

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_gif_comment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btnGif).setOnClickListener(ScreenClickListener(this))
    }
}
