package com.torritra.ui.activity.login

import androidx.appcompat.app.AppCompatActivity

/** Sets the account's password at sign-in; its screen is the sign-in area's. */
abstract class SetPasswordActivity : AppCompatActivity()
