package com.torritra.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import base.InjectedActivity
import com.google.android.exoplayer2.ui.ViewClickListener
import com.google.android.exoplayer2.ui.ScreenClickListener
import com.google.gson.Gson
import com.torritra.agchemsummit2022.R
import com.torritra.common.AppFragmentState
import com.torritra.models.contest.ContestListItem
import contest.PostContestFragment
import contest.PostContestListFragment
import navigation.FragmentHost

/**
 * A contest's pages (the contest handed as the "contestListItem" extra, in JSON), opened from the
 * contest list: its entries page first, then an entry, its video, the contest's details and the post
 * form. The header's info button shows the contest's rules or the entry's vote; submit sends the post.
 */
class ContestNavigationActivity : InjectedActivity() {
    var fragmentNavigator: FragmentHost? = null

    /** The contest its pages show. */
    var contestListItem: ContestListItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contest_navigation)
        FragmentHost.pages[AppFragmentState.POST_CONTEST] = { PostContestFragment() }
        fragmentNavigator = FragmentHost(this, R.id.vpContestNavigation)
        contestListItem = Gson().fromJson(intent.getStringExtra("contestListItem"), ContestListItem::class.java)
        findViewById<TextView>(R.id.tvContestName).text = contestListItem?.contestName ?: contestListItem?.name
        findViewById<TextView>(R.id.btnInfo).setOnClickListener(ScreenClickListener(this))
        findViewById<TextView>(R.id.btnSubmit).setOnClickListener(ViewClickListener(this))
        enableSubmit(false)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.vpContestNavigation, PostContestListFragment()).commit()
        }
    }

    /** Shows [page] in place of the one shown; Back returns. */
    fun showPage(page: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.vpContestNavigation, page).addToBackStack(null).commit()
    }

    fun enableSubmit(enabled: Boolean) {
        findViewById<TextView>(R.id.btnSubmit).isEnabled = enabled
    }
}
