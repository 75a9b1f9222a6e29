/*
 * Holds nothing, and the private constructor prevents outside code from making instances.
 */
package app.graphql

class QueryHolderE {
  private constructor()
}
