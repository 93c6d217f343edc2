/*
 * Passes each item selection to the fragment's listener unchanged, and does nothing while that
 * listener is null.
 */
package app.chat

import app.adapters.SelectionAdapter

internal class ListenerForwarder(private val fragment: SessionPickerFragment) : SelectionAdapter.OnItemSelectedListener {

    override fun onItemSelected(position: Int, label: String) {
        fragment.listener?.onItemSelected(position, label)
    }
}
