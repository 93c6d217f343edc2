package com.torritra.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import java.util.Calendar

/** A month calendar, with the members the shared click handlers use. */
abstract class CalendarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    abstract val calendar: Calendar

    abstract fun updateCalendar()
}
