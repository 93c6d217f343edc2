/*
 * Passes a selected value on only if it is a String; null and other types are ignored.
 */
package app.callbacks

import app.callbacks.ValueCallback

class StringCallback(val callback: (String) -> Unit) : ValueCallback {
    override fun onValueSelected(value: Any?) {
        if (value is String) {
            callback(value)
        }
    }
}
