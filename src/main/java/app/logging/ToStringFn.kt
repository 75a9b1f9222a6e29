/*
 * Function object turning any non-null value into its toString text.
 */
package app.logging

internal object ToStringFn : (Any) -> String {
    override fun invoke(value: Any): String = value.toString()
}
