/*
 * Rebuilds the leaderboard list each time the view model answers, and asks for points on every
 * view creation. Rows arrive as untyped maps and become LeaderboardAdapter.Place entries, numbered
 * in the order they arrive. The adapter gets the first TOP places, the signed-in user's place if
 * it is found, and whether that place is already among the top ones.
 */
package screens

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.LeaderboardAdapter
import app.utils.AppPreferences
import com.torritra.agchemsummit2022.R
import com.torritra.ui.activity.leaderboard.LeadearboardPointsRewardActivity
import com.torritra.viewmodels.leaderboard.LeaderBoardPointViewModel

/** The leaderboard, the main screen's LEADERBOARD section: the top users by points, and the signed-in user below them. */
class LeaderboardFragment : Fragment() {
    /**
     * The view model is scoped to this fragment but built by the activity's default factory.
     */
    private val viewModel: LeaderBoardPointViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_leaderboard, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.rvLeaderboard)
        list.layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<View>(R.id.btnPointsRewards).setOnClickListener {
            startActivity(Intent(requireContext(), LeadearboardPointsRewardActivity::class.java))
        }
        // Observing with viewLifecycleOwner drops the observer along with the view, and each
        // answer replaces the whole adapter.
        viewModel.response.observe(viewLifecycleOwner) { answer ->
            val places = answer.success?.data.orEmpty().mapIndexed { index, row ->
                val place = row as Map<*, *>
                // A row that is not a Map makes the cast throw. The rank is index + 1, so it
                // follows the server's order rather than the points: the third row is place 3.
                // Missing or non-numeric points count as 0.
                LeaderboardAdapter.Place(place["userId"]?.toString(), place["name"]?.toString(), (place["points"] as? Number)?.toInt() ?: 0, index + 1)
            }
            // This is empty when nothing is stored and null when there is no preferences instance;
            // either way, no place with a real id matches.
            val userId = AppPreferences.getInstance(requireContext())?.getString("LoggedInUSerMongoId", "")
            // With 25 places, the first 10 are listed. A user at place 14 is then passed
            // separately with a false in-top flag.
            val top = places.take(TOP)
            list.adapter = LeaderboardAdapter(requireActivity(), LeaderboardFragment::class.java.simpleName, top,
                places.firstOrNull { it.getUserId() == userId }, top.any { it.getUserId() == userId })
        }
        // The fetch comes after observe is registered, so its answer is caught by the observer.
        viewModel.fetchLeaderBoardPoints()
    }

    companion object {
        /** The places listed; the signed-in user further down gets an extra last row. */
        const val TOP = 10
    }
}
