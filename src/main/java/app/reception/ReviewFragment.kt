package app.reception

import android.view.View
import androidx.fragment.app.Fragment

/** The review form of a session or booth, with the member the rating bar's listener uses. */
abstract class ReviewFragment : Fragment() {
    /** Takes the stars given; [view] is the star row when the rating comes from one, else null. */
    abstract fun setRating(rating: Int, view: View?)
}
