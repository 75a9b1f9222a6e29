/*
 * Runs a suspending block on the main dispatcher, returning when done.
 */
package alrenex

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun withDispatcherBlock(block: suspend () -> Unit) {
    withContext(Dispatchers.Main) { block() }
}
