/*
 * Declares a read-only map that can be edited through a mutable builder.
 */
package app.persistent

interface PersistentMap<K, out V> : Map<K, V> {

    fun builder(): Builder<K, V>

    interface Builder<K, V> : MutableMap<K, V> {
        fun build(): PersistentMap<K, V>
    }
}
