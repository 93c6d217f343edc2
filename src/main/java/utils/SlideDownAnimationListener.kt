/*
 * Animation listener that sets the binding's contentView to GONE when the animation ends, so the
 * panel's content stops taking layout space. Start and repeat callbacks do nothing.
 */
package utils

import android.view.View
import android.view.animation.Animation
import overlay.SlidePanelFragment

/** Hides the panel's content once it has slid down. */
class SlideDownAnimationListener(val binding: SlidePanelFragment.Binding) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        binding.contentView.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
