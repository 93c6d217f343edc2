/*
 * Returns the activity's default ViewModel provider factory, read anew on each invocation.
 */
package app.callbacks

import androidx.activity.ComponentActivity

class ViewModelFactoryProvider4(val activity: ComponentActivity) : () -> Any {
    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }
}
