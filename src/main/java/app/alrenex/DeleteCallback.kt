/*
 * Single-method callback that receives the DeleteResult of a delete operation.
 */
package app.alrenex

fun interface DeleteCallback {
    fun onResult(deleteResult: DeleteResult)
}
