package app.chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Resolves the owner on every call, so the store follows the producer's current result.
 */
class ViewModelStoreLambdaE(
    val ownerProducer: () -> ViewModelStoreOwner
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke() = ownerProducer().viewModelStore
}
