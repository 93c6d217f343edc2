/*
 * Shows the signed-in user's points from the leaderboard. Observers are registered before the
 * fetch. A success is searched for the user's entry, and an error goes to ResponseObserver.
 */
package com.torritra.ui.activity.leaderboard

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import app.callbacks.ResponseObserver
import app.utils.AppPreferences
import base.InjectedActivity
import com.torritra.agchemsummit2022.R
import com.torritra.viewmodels.leaderboard.LeaderBoardPointViewModel

/** The signed-in user's leaderboard points, opened from the leaderboard; a failed load shows its error. */
class LeadearboardPointsRewardActivity : InjectedActivity() {
    private val viewModel: LeaderBoardPointViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_leaderboard_points)
        val points = findViewById<TextView>(R.id.tvPoints)
        val userId = AppPreferences.getInstance(this)?.getString("LoggedInUSerMongoId", "")
        // Each entry is read as a map. The first entry whose "userId" equals the stored id
        // supplies "points", which is cut to an Int, so 12.0 shows 12. No match, or a non-number,
        // shows 0.
        viewModel.response.observe(this) { answer ->
            val mine = answer.success?.data.orEmpty().map { it as Map<*, *> }.firstOrNull { it["userId"] == userId }
            points.text = getString(R.string.YOUR_POINTS, (mine?.get("points") as? Number)?.toInt() ?: 0)
        }
        viewModel.error.observe(this, ResponseObserver(this))
        viewModel.fetchLeaderBoardPoints()
    }
}
