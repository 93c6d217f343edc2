package com.torritra.ui.activity.survey

import androidx.appcompat.app.AppCompatActivity

/** The event's surveys, opened from the main screen's survey link; its screen is the surveys area's. */
class GeneralSurveyActivity : AppCompatActivity()
