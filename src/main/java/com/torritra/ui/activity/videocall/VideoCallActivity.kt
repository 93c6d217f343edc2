package com.torritra.ui.activity.videocall

import android.os.Bundle
import base.InjectedActivity
import com.google.android.exoplayer2.ui.ViewClickListener
import com.google.gson.Gson
import com.torritra.agchemsummit2022.R
import com.torritra.models.lounge.LoungeTablesItem
import databinding.ActivityVideoCallBinding

/** A lounge table's call screen (the "loungeTable" extra, as JSON), with the button that opens the table's chat; no video here. */
class VideoCallActivity : InjectedActivity() {
    /** The table the call is at; its sourceId names the table's chat, 0 when it has none. */
    var loungeTable: LoungeTablesItem? = null
    lateinit var binding: ActivityVideoCallBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loungeTable = Gson().fromJson(intent.getStringExtra("loungeTable"), LoungeTablesItem::class.java)
        binding = ActivityVideoCallBinding(null, layoutInflater.inflate(R.layout.activity_video_call, null))
        setContentView(binding.root)
        binding.btnChat.setOnClickListener(ViewClickListener(this))
    }
}
