/*
 * Marks a read-only Set that is also an ImmutableCollection.
 */
package app.persistent

interface ImmutableSet<out E> : Set<E>, ImmutableCollection<E>
