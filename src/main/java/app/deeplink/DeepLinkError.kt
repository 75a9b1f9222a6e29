/*
 * Closed set of deep-link errors whose only case is blank input.
 */
package app.deeplink

sealed interface DeepLinkError {
    object BlankError : DeepLinkError {
        override fun toString(): String = "Blank"
    }
}
