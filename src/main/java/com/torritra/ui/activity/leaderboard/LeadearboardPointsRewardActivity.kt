package com.torritra.ui.activity.leaderboard

import androidx.appcompat.app.AppCompatActivity

/** The leaderboard's points and rewards; its screen is the leaderboard area's. */
abstract class LeadearboardPointsRewardActivity : AppCompatActivity()
