/*
 * Single-method callback that hands a finished read its ReadResult.
 */
package app.alrenex

fun interface ReadCallback {
    fun onResult(readResult: ReadResult)
}
