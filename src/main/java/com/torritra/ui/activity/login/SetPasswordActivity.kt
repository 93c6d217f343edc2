/*
 * Sends an email and a new password through LoginViewModel.setPassword. Any answer closes the
 * screen, which returns to the screen below it, and errors go to ResponseObserver.
 */
package com.torritra.ui.activity.login

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import app.callbacks.ResponseObserver
import base.InjectedActivity
import com.torritra.agchemsummit2022.R
import com.torritra.viewmodels.login.LoginViewModel

/** Sets the account's password at sign-in; once set, back to signing in with it. */
class SetPasswordActivity : InjectedActivity() {
    private val loginViewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_password)
        // Any emitted value closes the screen, whatever its data holds.
        loginViewModel.response.observe(this) { finish() }
        // An error leaves the screen open.
        loginViewModel.error.observe(this, ResponseObserver(this))
        findViewById<View>(R.id.saveButton).setOnClickListener {
            // Both inputs are sent as typed, with no check here.
            loginViewModel.setPassword(findViewById<EditText>(R.id.email).text.toString(), findViewById<EditText>(R.id.password).text.toString())
        }
    }
}
