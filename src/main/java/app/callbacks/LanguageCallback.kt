/*
 * Casts each selected value to Language and passes it on; null or any other type makes the cast
 * throw.
 */
package app.callbacks

import app.callbacks.ValueCallback
import com.torritra.models.onboarding.Language

class LanguageCallback(val callback: (Language) -> Unit) : ValueCallback {
    override fun onValueSelected(value: Any?) {
        callback(value as Language)
    }
}
