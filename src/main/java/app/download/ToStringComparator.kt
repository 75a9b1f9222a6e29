/*
 * Orders any values, nulls included, by comparing their toString results as strings.
 */
package app.download

class ToStringComparator : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        compareValues(a.toString(), b.toString())
}
