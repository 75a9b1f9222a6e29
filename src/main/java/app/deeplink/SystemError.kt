/*
 * Wraps a Throwable; its string form reads System(throwable=...) with that Throwable.
 */
package app.deeplink

/**
 * An uncaught [Throwable].
 */
public data class SystemError(private val throwable: Throwable) {

    public override fun toString(): String = "System(throwable=$throwable)"
}
