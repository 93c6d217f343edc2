package com.torritra.ui.activity.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import app.callbacks.ResultDispatcher
import app.utils.AppPreferences
import app.utils.AppUtils
import base.InjectedActivity
import com.torritra.agchemsummit2022.R
import com.torritra.ui.activity.main.MainActivity
import com.torritra.models.login.LoginResponse
import com.torritra.viewmodels.login.LoginViewModel

/** The sign-in screen, opened after a logout with the extra IS_FROM_LOGOUT: email and password, with links to the code and password screens. */
class LoginActivity : InjectedActivity() {
    private val loginViewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        loginViewModel.response.observe(this) { signedIn(this, it.success?.data) }
        loginViewModel.error.observe(this, ResultDispatcher.LOGIN_ERROR_HANDLER)
        loginViewModel.error.observe(this) { AppUtils.showError(this, it, "") }
        findViewById<View>(R.id.loginButton).setOnClickListener {
            loginViewModel.login(findViewById<EditText>(R.id.email).text.toString(), findViewById<EditText>(R.id.password).text.toString())
        }
        findViewById<View>(R.id.loginWithCode).setOnClickListener { startActivity(Intent(this, LoginWithCodeActivity::class.java)) }
        findViewById<View>(R.id.setPassword).setOnClickListener { startActivity(Intent(this, SetPasswordActivity::class.java)) }
    }
}

/** Keeps the member signed in, with the id and name the app's screens know them by, and opens the event, closing the sign-in screens. */
internal fun signedIn(activity: Activity, member: LoginResponse?) {
    AppPreferences.getInstance(activity)?.putBoolean("IsLoggedIn", true)
    AppPreferences.getInstance(activity)?.putString("LoggedInUSerMongoId", member?.id)
    AppPreferences.getInstance(activity)?.putString("FIRST_NAME", member?.firstName)
    AppPreferences.getInstance(activity)?.putString("LAST_NAME", member?.lastName)
    activity.startActivity(Intent(activity, MainActivity::class.java))
    activity.finishAffinity()
}
