/*
 * Passes rating changes made by the user to the owning ReviewFragment and ignores changes made in
 * code.
 */
package app.reception;

import android.widget.RatingBar;


public final class RatingBarListener implements RatingBar.OnRatingBarChangeListener {

    public final ReviewFragment owner;

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        ReviewFragment reviewFragment = this.owner;
        if (fromUser) {
            // The cast truncates toward zero, so a rating of 3.5 becomes 3.
            reviewFragment.setRating((int) rating, null);
        }
    }

    public RatingBarListener(ReviewFragment owner) {
        this.owner = owner;
    }
}
