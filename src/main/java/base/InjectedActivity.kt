package base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import components.ActivityComponentManager
import dh.a_2
import gh.b_2

/** An activity whose component is the app's activity component, and whose view models come from its factory. */
abstract class InjectedActivity : AppCompatActivity(), b_2<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun f(): Any = componentManager.component

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        a_2.a(this) ?: super.getDefaultViewModelProviderFactory()
}
