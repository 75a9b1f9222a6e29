/*
 * Has no members, and its private constructor blocks instantiation from outside.
 */
package app.graphql

class QueryHolderC {
  private constructor()
}
