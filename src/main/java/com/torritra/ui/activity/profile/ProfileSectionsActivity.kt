package com.torritra.ui.activity.profile

import androidx.appcompat.app.AppCompatActivity

/** The profile's sections and their settings; its screen is the profile area's. */
abstract class ProfileSectionsActivity : AppCompatActivity()
