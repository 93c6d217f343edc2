package com.torritra.ui.activity.session

import androidx.appcompat.app.AppCompatActivity

/** A session's player screen, opened with the session's extras; its screen is the sessions area's. */
abstract class SessionDetailActivity : AppCompatActivity()
