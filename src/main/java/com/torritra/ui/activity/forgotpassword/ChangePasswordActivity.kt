package com.torritra.ui.activity.forgotpassword

import androidx.appcompat.app.AppCompatActivity

/** The change-password screen; its screen is the login area's. */
abstract class ChangePasswordActivity : AppCompatActivity()
