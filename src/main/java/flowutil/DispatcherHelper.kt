package flowutil

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.f1_2

object DispatcherHelper {
    @JvmStatic
    fun orDefault(requested: CoroutineDispatcher?): CoroutineDispatcher {
        // A non-null dispatcher is returned as given. Otherwise f1_2.b() is used.
        return when {
            requested != null -> requested
            else -> f1_2.b()
        }
    }
}
