package hawkins.text

import a2.a_2

object SpanMerger : (a_2<Function<Boolean>>?, a_2<Function<Boolean>>) -> a_2<Function<Boolean>> {
    fun merge(
        parent: a_2<Function<Boolean>>?,
        childValue: a_2<Function<Boolean>>,
    ): a_2<Function<Boolean>> {
        // Each field comes from the parent and falls back to the child when the parent or that
        // field is null.
        val copy = parent?.b() ?: childValue.b()
        val boldOverride = parent?.a() ?: childValue.a()
        return a_2(copy, boldOverride)
    }

    override fun invoke(
        parent: a_2<Function<Boolean>>?,
        childValue: a_2<Function<Boolean>>,
    ): a_2<Function<Boolean>> = merge(parent, childValue)
}
