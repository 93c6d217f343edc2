package com.torritra.ui.activity.login

import androidx.appcompat.app.AppCompatActivity

/** The sign-in with an event code, shown once per start (AppState.isLoginWithCodeShown); its screen is the sign-in area's. */
abstract class LoginWithCodeActivity : AppCompatActivity()
