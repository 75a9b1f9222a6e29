/*
 * Acts as a function from index to value, applying transform to the item at that index.
 */
package app.section

class MappedItemLambda(
    private val transform: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = transformItem(index)

    private fun transformItem(index: Int): Any? {
        return transform(items[index])
    }
}
