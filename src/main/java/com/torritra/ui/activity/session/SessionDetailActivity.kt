/*
 * Builds the session screen from the extras AGENDA_ITEM_ITEM, AgendaId, SESSION_VIDEO_TYPE and
 * SESSION_VIDEO_ID. An M3U8 type gets an ExoPlayer, PRE_RECORD gets the VideoView with a
 * full-screen controller, and any other type plays nothing. Five panel fragments are added on
 * first creation only. The sessions picker reaches back through onItemSelected, and the files list
 * reaches back through onBriefcaseAction. The ExoPlayer, when one exists, is released in
 * onDestroy.
 */
package com.torritra.ui.activity.session

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BrochureListAdapter
import app.adapters.SelectionAdapter
import app.chat.DetailPanelFragment
import app.chat.QnaListFragment
import app.chat.LoungeChatFragment
import app.chat.PollsFragment
import app.chat.SessionPickerFragment
import app.reception.BottomSheetFragment
import base.InjectedActivity
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.gson.Gson
import com.torritra.agchemsummit2022.R
import com.torritra.customview.FullScreenMediaController
import com.torritra.enumeration.SessionEnum.SessionLiveStreamVideoType
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.CommentsItem
import com.torritra.models.profile.BriefcaseActionRequest
import com.torritra.models.session.AgendaItemItem
import com.torritra.models.session.MultipleFileItemDetail
import com.torritra.models.virtualBooth.MessagesItem
import com.torritra.models.virtualBooth.PollListItem
import com.torritra.viewmodels.profile.FilesActionViewModel
import fragments.AgendaDetailDialogFragment

/**
 * A session's player screen, opened with the session's extras: it plays a Mux or pre-recorded stream,
 * and shows the session's detail panel, chat, sessions panel, Q&A and polls, its note button and its files.
 */
class SessionDetailActivity : InjectedActivity(), BrochureListAdapter.BriefcaseCallback, SelectionAdapter.OnItemSelectedListener {
    /** The poll the screen was opened on, and whether the poll list must still scroll to it. */
    var selectedPoll: PollListItem? = null
    var pendingScroll = false

    /** The chat message and the Q&A question shown on the main stage, if any. */
    var mainStageChat: MessagesItem? = null
    @JvmField
    var mainStageComment: CommentsItem? = null

    /** Plays the live stream; a pre-recorded video plays in the video view, whose controls open it full screen. */
    var player: SimpleExoPlayer? = null
    var fullScreenController: FullScreenMediaController? = null
    private val filesActionViewModel: FilesActionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is registered before super.onCreate, which restores fragments after recreation.
        // Restored pickers therefore get this listener too, not only the picker added below.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment -> (fragment as? SessionPickerFragment)?.listener = this }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_session_detail)
        // The cast is nullable, so a missing extra leaves the toolbar name, the files and the
        // panel arguments null.
        val item = intent.getSerializableExtra("AGENDA_ITEM_ITEM") as AgendaItemItem?
        val id = intent.getStringExtra("AgendaId").orEmpty()
        findViewById<TextView>(R.id.tvSessionNameToolbar).text = item?.name
        findViewById<View>(R.id.imgNote).setOnClickListener {
            BottomSheetFragment().apply { arguments = bundleOf(BottomSheetFragment.ITEM_ID to id, BottomSheetFragment.ITEM_TYPE to "AGENDA") }
                .show(supportFragmentManager, BottomSheetFragment::class.java.simpleName)
        }
        // The Gson round trip turns multipleFile into MultipleFileItemDetail objects. If
        // multipleFile is null, it serializes to "null" and files comes back null.
        val files = Gson().fromJson(Gson().toJson(item?.agendaInfo?.multipleFile), Array<MultipleFileItemDetail?>::class.java)?.toList()
        // This activity is the adapter's briefcase callback, so file actions land in
        // onBriefcaseAction with the same agenda id.
        findViewById<RecyclerView>(R.id.recyclerViewFilesBroucher).adapter = BrochureListAdapter(this, javaClass.simpleName, id, listOf(), files, this)
        val videoType = intent.getStringExtra("SESSION_VIDEO_TYPE")
        val videoPath = intent.getStringExtra("SESSION_VIDEO_ID").orEmpty()
        // The type is compared with the enum's string form. A missing extra matches neither
        // branch.
        if (videoType == SessionLiveStreamVideoType.M3U8.toString()) {
            player = SimpleExoPlayer.Builder(this).build().apply {
                setMediaItem(MediaItem.fromUri(videoPath))
                prepare()
                // Playback starts on its own once preparation finishes.
                playWhenReady = true
            }
        } else if (videoType == SessionLiveStreamVideoType.PRE_RECORD.toString()) {
            val videoView = findViewById<VideoView>(R.id.videoView).apply { visibility = View.VISIBLE }
            // The controller gets the path and type, so it can reopen the same video full screen.
            fullScreenController = FullScreenMediaController(this, videoView, null, videoPath, javaClass.simpleName, sessionType = videoType)
            videoView.setVideoPath(videoPath)
            videoView.setMediaController(fullScreenController)
            fullScreenController?.setAnchorView(videoView)
            videoView.start()
        }
        // After recreation the fragment manager restores these panels itself. Adding them again
        // would stack duplicates in each container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.frmPanel, DetailPanelFragment.newInstance(javaClass.simpleName, id, item?.name, item?.bravano?.firstOrNull()?.id, 0))
                .add(R.id.frmChat, LoungeChatFragment.newInstance("session", id, item?.name))
                .add(R.id.frmScreen, SessionPickerFragment())
                .add(R.id.frmQna, QnaListFragment.newInstance(javaClass.simpleName, "SESSION", id))
                .add(R.id.frmPolls, PollsFragment.newInstance("SESSION", id, item?.name))
                .commit()
        }
    }

    override fun onBriefcaseAction(action: String, filename: String, realFilename: String, position: Int) {
        // The agenda id is read again from the intent here without orEmpty, so it can be null,
        // unlike id in onCreate.
        filesActionViewModel.performFileAction(Request(Payload(BriefcaseActionRequest(action, filename, realFilename, intent.getStringExtra("AgendaId"), "AGENDA"))))
    }

    /** A session picked in the sessions panel opens its sheet, as a session row does. */
    override fun onItemSelected(position: Int, label: String) {
        // The cast assumes frmScreen still holds the picker added in onCreate, and position
        // indexes its agenda list.
        val session = (supportFragmentManager.findFragmentById(R.id.frmScreen) as SessionPickerFragment).agenda[position]
        // A session with no id opens with 0.
        AgendaDetailDialogFragment.newInstance(session.id ?: 0, session, javaClass.simpleName).show(supportFragmentManager, AgendaDetailDialogFragment.TAG)
    }

    override fun onDestroy() {
        // player is null unless the type was M3U8, in which case this does nothing. Release runs
        // before super.onDestroy.
        player?.release()
        super.onDestroy()
    }
}
