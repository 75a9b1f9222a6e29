/*
 * Holds a throwable; its text is System(throwable=...) with the throwable's own text.
 */
package app.deeplink

data class SystemError2(val throwable: Throwable) {
    override fun toString(): String = "System(throwable=$throwable)"
}
