package app.graphql

/**
 * The authorization field is non-null, so this data cannot be built without it.
 */
data class VendPlayerAuthorizationData(
    val ngpVendPlayerAuthorizationCode: TaggedReference2,
) : g5.a0_2.a_2 {
    override fun toString(): String = "Data(ngpVendPlayerAuthorizationCode=$ngpVendPlayerAuthorizationCode)"
}
