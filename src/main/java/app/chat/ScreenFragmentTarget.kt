package app.chat

import android.view.View
import app.adapters.SelectionAdapter

/** A panel of the session player, loading before its content shows; its screen is the rooms and player area's. */
abstract class ScreenFragmentTarget : BaseHiltDetailFragment() {
    abstract val binding: Binding

    /** Told of the option picked in the panel's list. */
    abstract val listener: SelectionAdapter.OnItemSelectedListener?

    class Binding(@JvmField val loaderView: View, @JvmField val contentView: View)
}
