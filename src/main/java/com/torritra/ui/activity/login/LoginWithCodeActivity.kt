/*
 * Signs in with a typed event code and marks the code screen as shown. A success goes to signedIn,
 * the same step LoginActivity uses, which stores the member and opens the main screen. Errors show
 * through AppUtils.showError.
 */
package com.torritra.ui.activity.login

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import app.config.AppState
import app.utils.AppUtils
import base.InjectedActivity
import com.google.android.exoplayer2.ui.ViewClickListener
import com.torritra.agchemsummit2022.R
import com.torritra.viewmodels.login.LoginViewModel

/** The sign-in with an event code, shown once per start (AppState.isLoginWithCodeShown). */
class LoginWithCodeActivity : InjectedActivity() {
    private val loginViewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_with_code)
        // Set on every creation, before any sign-in succeeds or fails.
        AppState.isLoginWithCodeShown = true
        loginViewModel.response.observe(this) { signedIn(this, it.success?.data) }
        loginViewModel.error.observe(this) { AppUtils.showError(this, it, "") }
        findViewById<View>(R.id.close).setOnClickListener(ViewClickListener(this))
        findViewById<View>(R.id.loginButton).setOnClickListener {
            // The code is sent exactly as typed; an empty one is still sent.
            loginViewModel.loginWithCode(findViewById<EditText>(R.id.code).text.toString())
        }
    }
}
