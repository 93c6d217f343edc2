package app.virtualbooth

import androidx.lifecycle.Observer
import app.bravano.filter.ExhibitorListFragment
import com.torritra.models.error.Error

/**
 * Ends the booth list's loading when one of its requests fails, so that paging may ask again and
 * the placeholders give way to the list. [kind] is the booth screen it was made for (2: the list).
 * Two made for the same screen and kind are equal, so the list's pages register it once.
 */
data class VirtualBoothObserver(private val fragment: ExhibitorListFragment, private val kind: Int) : Observer<Error?> {
    override fun onChanged(value: Error?) {
        fragment.isLoading = false
        fragment.fragmentVirtualBoothBinding.rvBooths.hideShimmerAdapter()
    }
}
