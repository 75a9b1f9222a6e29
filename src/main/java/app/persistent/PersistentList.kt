/*
 * Declares a list whose change operations return a new list and leave the receiver unchanged.
 */
package app.persistent

interface PersistentList<out E> : ImmutableList<E>, ImmutableCollection<E> {

    fun add(index: Int, element: @UnsafeVariance E): PersistentList<E>

    fun add(element: @UnsafeVariance E): PersistentList<E>

    fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    fun removeAt(index: Int): PersistentList<E>

    fun builder(): Builder<E>

    /**
     * Drops every element for which the predicate returns true.
     */
    fun removeWhere(predicate: (E) -> Boolean): PersistentList<E>

    fun remove(element: @UnsafeVariance E): PersistentList<E>

    fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    fun set(index: Int, element: @UnsafeVariance E): PersistentList<E>

    /**
     * A mutable builder for batching changes. build() turns the result back into a PersistentList.
     */
    interface Builder<E> : MutableList<E> {
        fun build(): PersistentList<E>
    }
}
