/*
 * Wraps an insertion-ordered map in a coroutine Mutex, so each read and write through these
 * methods waits its turn for the lock.
 */
package app.zenvadex.dao

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CoroutineKeyValueStore {

    val entries = LinkedHashMap<String, Any?>()
    val mutex = Mutex()

    suspend fun put(key: String, value: Any?) {
        mutex.withLock { entries[key] = value }
    }

    suspend fun get(key: String): Any? =
        mutex.withLock { entries[key] }

    /**
     * Copies the keys under the lock, so callers get a snapshot.
     */
    suspend fun keys(): Set<String> =
        mutex.withLock { entries.keys.toSet() }

    suspend fun fetch(key: String): Any? =
        mutex.withLock { entries[key] }

    suspend fun size(): Int =
        mutex.withLock { entries.size }

    suspend fun remove(key: String): Any? =
        mutex.withLock { entries.remove(key) }
}
