package content

/** The box that a sheet's animated slot is drawn in. */
typealias ContentSlot = androidx.compose.foundation.layout.BoxScope
