package app.util

/**
 * The null checks that the input-only adapters run on a value before refusing to write it.
 */
object Checks {
    fun check(value: Any?) {
        if (value == null) throw NullPointerException("value")
    }

    fun checkValue(value: Any?) = check(value)

    fun requireNoOutput(value: Any?) = check(value)
}
