/*
 * Holds an optional blocked id, which toString prints under a fixed label.
 */
package app.graphql

data class AddPlayerBlockSuccess(val blockedId: String?) {
    override fun toString(): String = "OnNGPPlayerPrivacy_AddPlayerBlockSuccess(blockedId=$blockedId)"
}
