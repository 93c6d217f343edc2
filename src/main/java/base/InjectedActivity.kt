package base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import components.ActivityComponentManager
import components.ComponentOwner
import components.ViewModelFactories

/** An activity whose component is the app's activity component, and whose view models come from its factory. */
abstract class InjectedActivity : AppCompatActivity(), ComponentOwner<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun getComponent(): Any = componentManager.component

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        ViewModelFactories.activityFactory(this) ?: super.getDefaultViewModelProviderFactory()
}
