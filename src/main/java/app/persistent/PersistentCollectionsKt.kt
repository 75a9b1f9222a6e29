package app.persistent

import vector.PersistentVector
import hashmap.PersistentHashMap
import hashset.PersistentHashSet

/**
 * Returns a persistent map.
 */
fun <K, V> persistentMapOf(): PersistentMap<K, V> = PersistentHashMap.emptyOf<K, V>()

/**
 * Returns a persistent list.
 */
fun <E> persistentListOf(): PersistentList<E> = PersistentVector.emptyOf()

/**
 * Returns a persistent set.
 */
fun <E> persistentSetOf(): PersistentSet<E> = PersistentHashSet.emptyOf()
