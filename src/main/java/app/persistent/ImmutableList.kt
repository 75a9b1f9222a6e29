/*
 * Defines a read-only list whose subList returns a view over the same source instead of copying.
 * Nested views collapse onto the original source, so every lookup costs one offset addition
 * however deep the nesting goes.
 */
package app.persistent

import kotlin.collections.AbstractList
import checks.ArrayChecks

interface ImmutableList<out E> : List<E>, ImmutableCollection<E> {
    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> =
        PersistentSubList(this, fromIndex, toIndex)

    private class PersistentSubList<out E>(
        private val source: ImmutableList<E>,
        private val fromIndex: Int,
        private val toIndex: Int,
    ) : AbstractList<E>(), ImmutableList<E> {
        override val size: Int

        init {
            // Bad bounds fail here, when the view is built, not on later reads.
            ArrayChecks.checkRangeIndexes(fromIndex, toIndex, source.size)
            this.size = toIndex - fromIndex
        }

        override fun get(index: Int): E {
            ArrayChecks.checkElementIndex(index, size)
            // Example: fromIndex 3, index 1 reads source[4].
            return source[fromIndex + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
            ArrayChecks.checkRangeIndexes(fromIndex, toIndex, size)
            // Offsets add up. A view at 3 asked for subList(2, 5) reads source indices 5 to 8.
            return PersistentSubList(source, this.fromIndex + fromIndex, this.fromIndex + toIndex)
        }
    }
}
