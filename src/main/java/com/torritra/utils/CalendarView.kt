/*
 * Shows one month as a grid of day cells under the month's name. The view inflates its own layout,
 * then updateCalendar clears the grid and refills it from the shared calendar field: blank cells
 * up to the first's weekday, then one numbered cell per day. The previous and next buttons each
 * pass this view to their click handler.
 */
package com.torritra.utils

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.bravano.filter.ViewClickHandler
import com.google.android.exoplayer2.ui.ScreenClickListener
import com.torritra.agchemsummit2022.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** A month calendar: the month's name and its days by weekday, with buttons to the previous and next month. */
class CalendarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Decides which month is shown; it is read only when updateCalendar runs, so a change to it
     * shows after the next call.
     */
    val calendar: Calendar = Calendar.getInstance()
    private val txtMonth: TextView
    private val gridDays: GridLayout

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_calendar, this, true)
        txtMonth = findViewById(R.id.txtMonth)
        gridDays = findViewById(R.id.gridDays)
        // The handler is given this view itself.
        findViewById<android.view.View>(R.id.btnPrevious).setOnClickListener(ViewClickHandler(this))
        findViewById<android.view.View>(R.id.btnNext).setOnClickListener(ScreenClickListener(this))
        // Fills the grid once at creation, so the current month shows before any click.
        updateCalendar()
    }

    /** Shows the month of [calendar]: its name, then its days from the weekday of the first. */
    fun updateCalendar() {
        txtMonth.text = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(calendar.time)
        // A copy, so that moving to the first does not change the day held in calendar.
        val first = calendar.clone() as Calendar
        first.set(Calendar.DAY_OF_MONTH, 1)
        // Clears the last month's cells; without this, each call would append a second month.
        gridDays.removeAllViews()
        // One blank per weekday before the first. For example, a month starting on Wednesday (4)
        // with Sunday first (1) gives (4 - 1 + 7) % 7 = 3 blanks; with Monday first (2), 2 blanks.
        // The + 7 keeps the value from going negative.
        repeat((first.get(Calendar.DAY_OF_WEEK) - first.firstDayOfWeek + 7) % 7) { gridDays.addView(day("")) }
        // Adds 28 to 31 cells, as the month requires.
        for (day in 1..first.getActualMaximum(Calendar.DAY_OF_MONTH)) gridDays.addView(day(day.toString()))
    }

    /**
     * Each cell takes weight 1 and width 0, so the cells in a row share its width equally.
     */
    private fun day(text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        layoutParams = GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f))
            .apply { width = 0 }
    }
}
