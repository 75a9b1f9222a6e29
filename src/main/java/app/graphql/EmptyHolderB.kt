/*
 * Memberless class whose private constructor stops any outside code creating instances.
 */
package app.graphql

class EmptyHolderB private constructor()
