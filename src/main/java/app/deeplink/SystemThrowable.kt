/*
 * Wraps a single Throwable, shown in text as System(throwable=...).
 */
package app.deeplink

/**
 * An uncaught [Throwable].
 */
public data class SystemThrowable(private val throwable: Throwable) {

    public override fun toString(): String = "System(throwable=$throwable)"
}
