package app.callbacks

import app.listeners.ValueCallback

class StringCallback(val callback: (String) -> Unit) : ValueCallback {
    override fun accept(value: Any?) {
        // Values that are not Strings, null included, are dropped without calling back.
        if (value is String) {
            callback(value)
        }
    }
}
