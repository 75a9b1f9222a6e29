/*
 * Profile switch result with a type name and nullable success and failure branches.
 */
package app.graphql

data class NgpProfileSwitch(
  val __typename: String,
  val onNGPProfileSwitchSuccess: AuthenticatedUserData?,
  val onNGPProfileSwitchFailure: StatusEntry?
)
