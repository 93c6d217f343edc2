/*
 * Builds and sends a new feed post. A text watcher turns posting on or off as the text changes,
 * and asks for a preview of the first web link it finds. Separately loaded templates, typed tags
 * and a picked photo or video add to the post's state. post() gathers that state with the
 * signed-in user's id and first name into one map payload. A successful response closes the
 * screen; an error is shown and the screen stays.
 */
package com.torritra.ui.activity.feed

import adapters.FeedTagsAdapter
import adapters.FeedTemplateAdapter
import adapters.MediaOptionsAdapter
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ResponseObserver
import app.utils.AppPreferences
import app.utils.AppUtils
import base.InjectedActivity
import com.torritra.agchemsummit2022.R
import com.torritra.enumeration.FeedType
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.PreviewLinkResponse
import com.torritra.viewmodels.feed.FeedPostViewModel
import com.torritra.viewmodels.feed.FeedViewModel

/** The new-post screen: the text (a link in it is previewed), a template, tags and a photo or video; posting closes it. */
class FeedCreateActivity : InjectedActivity(), FeedTemplateAdapter.TemplateListener {
    /**
     * onActivityResult ignores any result that carries another request code.
     */
    val pickMediaRequestCode = 41

    /** The kind of post being written (FeedType's name), and the preview of the link in it. */
    var feedType = FeedType.DISCUSSION.toString()
    /**
     * Only its title is sent with the post, as "link"; it stays null when there is no preview.
     */
    var linkPreview: PreviewLinkResponse? = null
    var binding: Binding? = null
    /**
     * This stays empty until a template is chosen, and is sent as it is.
     */
    var templateUrl = ""
    /**
     * The same list is handed to FeedTagsAdapter, so adding a tag must be followed by a notify.
     * Tags keep the order they were added in, and duplicates are kept.
     */
    val tags = ArrayList<String>()
    /**
     * The picked item's URI as a string, sent as null when nothing was picked.
     */
    var media: String? = null
    /**
     * Stops the same link from being previewed again on every keystroke.
     */
    private var previewedUrl: String? = null
    private val feedViewModel: FeedViewModel by viewModels()
    private val feedPostViewModel: FeedPostViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_create)
        binding = Binding(findViewById(R.id.linkPreviewLayout), findViewById(R.id.tvLinkTitle), findViewById(R.id.tvLinkDescription), findViewById(R.id.ivLinkImage))
        // Posting stays off until there is non-blank text or picked media.
        setPostEnabled(false)
        feedViewModel.previewResponse.observe(this, ResponseObserver(this))
        findViewById<EditText>(R.id.etPost).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                // Text that is only whitespace turns posting off, even if media was picked.
                setPostEnabled(s.isNotBlank())
                val link = Patterns.WEB_URL.matcher(s)
                // Only the first link is checked. Typing "a.co" and then "a.com" requests two
                // previews, because the match changes; typing after the link does not.
                if (link.find() && link.group() != previewedUrl) {
                    // This is recorded before the request, so a failed preview of the same link is
                    // not asked for again.
                    previewedUrl = link.group()
                    feedViewModel.previewLink(link.group())
                }
            }
        })
        val templates = list(R.id.templateRecycler, LinearLayoutManager.HORIZONTAL)
        // Each response builds a new adapter, and missing data gives an empty list.
        feedViewModel.templatesResponse.observe(this) { templates.adapter = FeedTemplateAdapter(it.success?.data.orEmpty(), this) }
        feedViewModel.loadTemplates()
        val tagList = list(R.id.tagsRecycler, LinearLayoutManager.HORIZONTAL)
        tagList.adapter = FeedTagsAdapter(tags)
        findViewById<View>(R.id.btnAddTag).setOnClickListener {
            val tag = findViewById<EditText>(R.id.etTag)
            // Blank input is ignored and the rest is trimmed; the field is cleared either way.
            if (tag.text.isNotBlank()) tags.add(tag.text.toString().trim())
            tag.setText("")
            tagList.adapter?.notifyDataSetChanged()
        }
        list(R.id.mediaRecycler, LinearLayoutManager.VERTICAL).adapter = MediaOptionsAdapter(this)
        // A response that carries an error shows it and keeps the screen; any other response
        // closes it.
        feedPostViewModel.response.observe(this) { if (it.error != null) AppUtils.showError(this, it.error, "") else finish() }
        feedPostViewModel.error.observe(this) { AppUtils.showError(this, it, "") }
        findViewById<View>(R.id.btnPost).setOnClickListener { post() }
    }

    /**
     * Finds the list and gives it a non-reversed linear layout in the given orientation.
     */
    private fun list(id: Int, orientation: Int) = findViewById<RecyclerView>(id).apply { layoutManager = LinearLayoutManager(context, orientation, false) }

    private fun post() {
        // If no preferences are returned, the user id and first name go as null.
        val prefs = AppPreferences.getInstance(this)
        feedPostViewModel.postFeed(Request(Payload<Any>(mapOf(
            "feedType" to feedType, "description" to findViewById<EditText>(R.id.etPost).text.toString(), "template" to templateUrl,
            "tags" to tags, "media" to media, "link" to linkPreview?.title,
            "userId" to mapOf("id" to prefs?.getString("LoggedInUSerMongoId", ""), "firstName" to prefs?.getString("FIRST_NAME", ""))))))
    }

    fun setPostEnabled(enabled: Boolean) {
        findViewById<View>(R.id.btnPost).isEnabled = enabled
    }

    /**
     * Only the URL is kept; the name is not used.
     */
    override fun onTemplateSelected(url: String, name: String) {
        templateUrl = url
    }

    /** The photo or video picked: it goes with the post, which becomes one of its kind. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick, a result with another code or a result with no URI leaves the post as
        // it was.
        if (requestCode != pickMediaRequestCode || resultCode != RESULT_OK || uri == null) return
        media = uri.toString()
        // A MIME type starting with "video", such as "video/mp4", makes the post VIDEO. Any other
        // type, or an unknown one, makes it IMAGE.
        feedType = (if ((contentResolver.getType(uri) ?: "").startsWith("video")) FeedType.VIDEO else FeedType.IMAGE).toString()
        findViewById<TextView>(R.id.tvMedia).text = uri.lastPathSegment
        // Media alone turns posting on, even with empty text.
        setPostEnabled(true)
    }

    /**
     * Holds the link-preview card's views, looked up once in onCreate.
     */
    class Binding(val linkPreviewLayout: View, val tvLinkTitle: TextView, val tvLinkDescription: TextView, val ivLinkImage: ImageView)
}
