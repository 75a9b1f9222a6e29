/*
 * Wraps one optional full handle string read by FullHandleAdapter.
 */
package app.graphql3

data class Handle(
    val fullHandle: String?
)
