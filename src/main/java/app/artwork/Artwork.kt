package app.artwork

import com.apollographql.apollo3.api.Optional

/**
 * Builds the optional values of an input type: [store] makes a value that is sent, and
 * [ArtworkPlaceholder.instance] one that is left out.
 */
object Artwork {
    val store = Store

    object Store {
        fun <V> of(value: V): Optional<V> = Optional.present(value)
    }

    object ArtworkPlaceholder {
        val instance: Optional<Nothing> = Optional.Absent
    }
}
