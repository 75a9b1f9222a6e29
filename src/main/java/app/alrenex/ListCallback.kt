/*
 * Single-method callback through which a slot listing delivers its ListResult.
 */
package app.alrenex

fun interface ListCallback {
    fun onResult(listResult: ListResult)
}
