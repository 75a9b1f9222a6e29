/*
 * Has no members and a private constructor, so outside code cannot instantiate it.
 */
package app.graphql

class QueryHolderR5 {
  private constructor()
}
