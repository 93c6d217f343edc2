package com.torritra.ui.activity.login

import androidx.appcompat.app.AppCompatActivity

/** The sign-in screen, opened after a logout with the extra IS_FROM_LOGOUT; its screen is the sign-in area's. */
abstract class LoginActivity : AppCompatActivity()
