/*
 * Holds the optional handle returned when setting a handle succeeds.
 */
package app.graphql

data class UpiSetHandleSuccessData(
    val handle: NgpHandle?
) {
    override fun toString(): String = "OnUPISetHandleSuccess(handle=$handle)"
}
