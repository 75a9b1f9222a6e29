/*
 * Declares a memberless class whose private constructor blocks creation from outside it.
 */
package app.graphql

class ReservedE private constructor()
