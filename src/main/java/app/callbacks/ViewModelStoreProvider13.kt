/*
 * Supplies the activity's ViewModelStore, read from the activity on every invocation.
 */
package app.callbacks

import androidx.activity.ComponentActivity

class ViewModelStoreProvider13(val activity: ComponentActivity) : () -> Any {
    override fun invoke(): Any {
        return activity.viewModelStore
    }
}
