/*
 * Holds the non-null message of a throttled handle-suggestion error.
 */
package app.graphql

data class NgpPlayerSuggestHandleThrottledError(val message: String) {
    override fun toString(): String = "OnNGPPlayer_SuggestHandleThottledError(message=$message)"
}
