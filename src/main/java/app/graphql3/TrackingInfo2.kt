/*
 * Pairs a GraphQL type name with page tracking info; toString labels it TrackingInfo, without the
 * 2.
 */
package app.graphql3

data class TrackingInfo2(
    val __typename: String,
    val pinotGamesSdkPageTrackingInfoFragment: PageTrackingInfo
) {
    override fun toString(): String =
        "TrackingInfo(__typename=" + __typename + ", pinotGamesSdkPageTrackingInfoFragment=" +
            pinotGamesSdkPageTrackingInfoFragment + ")"
}
