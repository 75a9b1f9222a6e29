package app.graphql

import g5.a0_2

/**
 * Unlike the other Data wrappers here, addPlayerBlock is non-null.
 */
data class AddPlayerBlockData(
    val addPlayerBlock: AddPlayerBlockResult
) : a0_2.a_2 {
    override fun toString(): String = "Data(ngpPlayerPrivacy_addPlayerBlock=$addPlayerBlock)"
}
