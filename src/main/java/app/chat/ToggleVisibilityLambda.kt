/*
 * Shows the loader and hides the content while loading is true, and does the reverse when it is
 * false.
 */
package app.chat

import android.view.View

internal class ToggleVisibilityLambda(private val fragment: SessionPickerFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        fragment.binding.loaderView.visibility = if (loading) View.VISIBLE else View.GONE
        fragment.binding.contentView.visibility = if (!loading) View.VISIBLE else View.GONE
    }
}
