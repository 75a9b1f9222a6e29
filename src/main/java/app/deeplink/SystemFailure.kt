/*
 * Holds one Throwable and prints it inside a System(throwable=...) string.
 */
package app.deeplink

/**
 * An uncaught [Throwable].
 */
public data class SystemFailure(private val throwable: Throwable) {

    public override fun toString(): String = "System(throwable=$throwable)"
}
