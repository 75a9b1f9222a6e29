/*
 * Holds a caught throwable; its text reads System(throwable=...).
 */
package app.deeplink

data class CaughtError(val throwable: Throwable) {
    override fun toString(): String = "System(throwable=$throwable)"
}
