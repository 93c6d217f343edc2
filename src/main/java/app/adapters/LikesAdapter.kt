package app.adapters

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.reception.ContestLikesFragment
import com.torritra.models.feeds.LikedByItem
import com.torritra.models.navigate.NavigateCallResponse

/** The people who liked a contest entry, a row each with their name; the pages add to [likedByList]. */
class LikesAdapter private constructor(
    likedBy: ArrayList<LikedByItem>,
    val activity: FragmentActivity,
    val context: Context,
    val fragment: ContestLikesFragment,
    val navigateCallResponse: NavigateCallResponse?,
) : TextRowAdapter<LikedByItem>(likedBy, { it.name }) {

    constructor(activity: FragmentActivity, context: Context, fragment: ContestLikesFragment, navigateCallResponse: NavigateCallResponse?) :
        this(ArrayList(), activity, context, fragment, navigateCallResponse)

    val likedByList: ArrayList<LikedByItem>? = likedBy
}
