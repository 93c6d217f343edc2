package com.torritra.ui.activity.onboarding

import androidx.appcompat.app.AppCompatActivity

/** The onboarding steps, started by the main screen for a profile not yet onboarded; its screen is the profile area's. */
class OnBoardingActivity : AppCompatActivity()
