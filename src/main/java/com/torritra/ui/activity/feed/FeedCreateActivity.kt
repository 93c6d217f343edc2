package com.torritra.ui.activity.feed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torritra.models.feeds.PreviewLinkResponse

/** The new-post screen, with the members the shared click handlers use; its screen is the feed area's. */
abstract class FeedCreateActivity : AppCompatActivity() {
    abstract val pickMediaRequestCode: Int

    /** The kind of post being written (FeedType's name), and the preview of the link in it. */
    abstract var feedType: String
    abstract var linkPreview: PreviewLinkResponse?
    abstract val binding: Binding?

    abstract fun setPostEnabled(enabled: Boolean)

    interface Binding {
        val linkPreviewLayout: View
        val tvLinkTitle: TextView
        val tvLinkDescription: TextView
        val ivLinkImage: ImageView
    }
}
