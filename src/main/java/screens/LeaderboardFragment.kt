package screens

import androidx.fragment.app.Fragment

/** The leaderboard page; the shared click handlers use only its name. */
abstract class LeaderboardFragment : Fragment()
