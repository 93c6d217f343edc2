package app.reception

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torritra.agchemsummit2022.R

/** The review form of a booth (argument "exhibitorId"): the stars given, out of five. */
class ReviewFragment : Fragment() {
    var rating = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_review, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RatingBar>(R.id.ratingBar).onRatingBarChangeListener = RatingBarListener(this)
    }

    /** Takes the stars given; [view] is the star row when the rating comes from one, else null. */
    fun setRating(rating: Int, view: View?) {
        this.rating = rating
        (view as? RatingBar)?.rating = rating.toFloat()
        requireView().findViewById<TextView>(R.id.tvRating).text = getString(R.string.RATING_OF, rating)
    }
}
