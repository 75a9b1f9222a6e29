/*
 * Empty type whose only constructor is private, so no outside code creates one.
 */
package app.graphql

class QueryHolderR2 {
  private constructor()
}
