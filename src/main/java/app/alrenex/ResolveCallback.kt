/*
 * Single-method callback receiving the ResolveResult of a conflict resolution.
 */
package app.alrenex

fun interface ResolveCallback {
    fun onResult(resolveResult: ResolveResult)
}
