package catalog

import q0.u_2
import q0.v1_2

object SetsHolder {
    /**
     * The supplier passed here always returns null.
     */
    private val sets: v1_2<Set<StringResolver>?> = u_2.d(EmptySetSupplier)

    val getSets: v1_2<Set<StringResolver>?>
        get() = sets
}
