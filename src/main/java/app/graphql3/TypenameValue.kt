package app.graphql3

/**
 * One profile of an account: its type name and profile fields.
 */
data class TypenameValue(
  val typename: String,
  val profileFields: ProfileFields,
)
