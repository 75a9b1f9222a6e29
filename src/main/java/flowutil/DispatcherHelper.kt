package flowutil

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherHelper {
    @JvmStatic
    fun orDefault(requested: CoroutineDispatcher?): CoroutineDispatcher {
        // A non-null dispatcher is returned as given. Otherwise Dispatchers.Default is used.
        return when {
            requested != null -> requested
            else -> Dispatchers.Default
        }
    }
}
