package handlers

import android.widget.Toast
import com.torritra.agchemsummit2022.R
import fragments.ReactionsBottomSheetFragment
import io.reactivex.functions.Consumer

/** Tells the user when a reactor's bookmark request got no answer from the server. */
class BookmarkEventHandler(private val fragment: ReactionsBottomSheetFragment) : Consumer<Boolean> {
    override fun accept(failed: Boolean) {
        val context = fragment.context
        if (failed && context != null) Toast.makeText(context, R.string.SOMETHING_WENT_WRONG, Toast.LENGTH_SHORT).show()
    }
}
