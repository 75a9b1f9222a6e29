/*
 * Exposes the current wall-clock time in milliseconds and an empty function.
 */
package app.time

object TimeUtils {
    fun nowMillis(): Long = System.currentTimeMillis()

    fun noOp() {
    }
}
