package com.torritra.ui.activity.forgotpassword

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ui.ScreenClickListener
import com.torritra.agchemsummit2022.R

/** The change-password screen, opened from the settings page; its back button closes it (ScreenClickListener mode 8). */
class ChangePasswordActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        findViewById<android.view.View>(R.id.ivBack).setOnClickListener(ScreenClickListener(this))
    }
}
