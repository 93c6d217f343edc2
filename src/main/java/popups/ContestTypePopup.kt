package popups

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.google.android.exoplayer2.ui.ScreenClickListener
import com.torritra.agchemsummit2022.R

/** The choice of a contest entry's type, under the post button; picking it opens the post form. */
class ContestTypePopup(val hostContext: Context) {
    val window = PopupWindow(TextView(hostContext).apply {
        setPadding(24, 24, 24, 24)
        setText(R.string.ENTRY)
        setOnClickListener(ScreenClickListener(this@ContestTypePopup))
    }, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

    fun show(anchor: View) = window.showAsDropDown(anchor)

    fun close() = window.dismiss()
}
