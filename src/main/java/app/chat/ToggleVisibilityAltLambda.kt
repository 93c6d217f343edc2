package app.chat

import android.view.View
import kotlin.jvm.internal.Lambda

internal class ToggleVisibilityAltLambda(private val fragment: SessionPickerFragment) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(booleanValue: Boolean) {
        // Shows the loader while the flag is true and the content otherwise, so exactly one of
        // them is visible.
        fragment.binding.loaderView.visibility = if (booleanValue) View.VISIBLE else View.GONE
        fragment.binding.contentView.visibility = if (!booleanValue) View.VISIBLE else View.GONE
    }
}
