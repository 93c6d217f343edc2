/*
 * Plays the media file named by the "video" argument, with Store.mediaBaseUrl put in front of the
 * name. The views live in binding from onViewCreated until onDestroyView clears it. A tap on the
 * video stores the current position, pauses and reveals both bars. The resume button is given to a
 * ScreenClickListener holding this fragment, which exposes binding and playbackPosition as public
 * members.
 */
package contest

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ui.ScreenClickListener
import com.torritra.agchemsummit2022.R
import com.torritra.di.Store

/** A contest entry's video (the "video" argument, a media file): a tap pauses it and shows the header and the resume bar. */
class ContestVideoFragment : Fragment() {
    var binding: Binding? = null

    /** Where the video was paused, in milliseconds. */
    var playbackPosition = 0

    /**
     * Groups the three views so they can be held, and dropped, as one object.
     */
    interface Binding {
        val rlHeader: View
        val rlBottom: View
        val videoView: VideoView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_contest_video, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val views = object : Binding {
            override val rlHeader: View = view.findViewById(R.id.rlHeader)
            override val rlBottom: View = view.findViewById(R.id.rlBottom)
            override val videoView: VideoView = view.findViewById(R.id.videoView)
        }
        binding = views
        // requireArguments throws unless the fragment was built with arguments, as newInstance
        // does.
        views.videoView.setVideoURI(Uri.parse(Store.mediaBaseUrl + requireArguments().getString("video")))
        views.videoView.setOnClickListener {
            // The position is read before pausing; a tap 12.5 seconds in stores 12500.
            playbackPosition = views.videoView.currentPosition
            views.videoView.pause()
            views.rlHeader.visibility = View.VISIBLE
            views.rlBottom.visibility = View.VISIBLE
        }
        view.findViewById<View>(R.id.btnResume).setOnClickListener(ScreenClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping binding lets the old views be collected while the fragment itself may live on,
        // so code running after this sees null.
        binding = null
    }

    companion object {
        fun newInstance(video: String) = ContestVideoFragment().apply { arguments = bundleOf("video" to video) }
    }
}
