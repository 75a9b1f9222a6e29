/*
 * Single-method callback receiving the WriteResult of a save operation.
 */
package app.alrenex

fun interface WriteCallback {
    fun onResult(writeResult: WriteResult)
}
