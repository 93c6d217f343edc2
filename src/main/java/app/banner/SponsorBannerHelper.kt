/*
 * Fills a ViewPager with the sponsor ads of one page from the state-call answer, one centred text
 * view per ad name, and hides the pager when there are none. On every answer bind builds a new
 * adapter for that answer's ads. If the pager had no adapter before the answer and there are two
 * or more ads, it schedules a five-second turn to the next ad on the UI thread. It then requests
 * the state call.
 */
package app.banner

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.clip.MyUtils
import com.torritra.viewmodels.statecall.StateCallViewModel
import java.util.Timer
import kotlin.concurrent.timerTask

/** Shows the event's sponsor banners for a page in a pager, turning to the next one every few seconds. */
class SponsorBannerHelper {

    fun bind(owner: LifecycleOwner, stateCallViewModel: StateCallViewModel, activity: FragmentActivity, context: Context,
             page: String, pager: ViewPager, timer: Timer?) {
        stateCallViewModel.response.observe(owner) { response ->
            val ads = response?.success?.data?.sponsorAds.orEmpty().filter { it.page == page }
            // Read before the new adapter is set below; a pager that already has an adapter gets
            // no second timer. With a null timer the pages never turn.
            val turning = pager.adapter != null
            pager.visibility = if (ads.isEmpty()) View.GONE else View.VISIBLE
            // The timer keeps the ad count of the answer it was scheduled with, while the pages
            // follow the latest answer.
            pager.adapter = object : PagerAdapter() {
                override fun getCount() = ads.size

                // instantiateItem returns the view itself, so a page is matched to its own view by
                // identity.
                override fun isViewFromObject(view: View, item: Any) = view === item

                override fun instantiateItem(container: ViewGroup, position: Int): Any =
                    TextView(context).apply {
                        text = ads[position].name
                        gravity = Gravity.CENTER
                        container.addView(this)
                    }

                override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                    container.removeView(item as View)
                }
            }
            // The turns start with the first answer.
            if (ads.size > 1 && !turning) timer?.schedule(timerTask {
                // The modulo wraps the last ad back to the first: with 3 ads the pages go 0, 1, 2,
                // 0.
                activity.runOnUiThread { pager.currentItem = (pager.currentItem + 1) % ads.size }
            }, TURN_MILLIS, TURN_MILLIS)
        }
        // The online state is read once here for this request.
        stateCallViewModel.fetchStateCall(MyUtils.isOnline(context))
    }

    companion object {
        private const val TURN_MILLIS = 5000L
    }
}
