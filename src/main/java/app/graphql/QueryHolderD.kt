/*
 * Memberless class that cannot be constructed outside itself because of its private constructor.
 */
package app.graphql

class QueryHolderD {
  private constructor()
}
