/*
 * Declares a memberless class whose private constructor blocks creation from outside it.
 */
package app.graphql

class ReservedB private constructor()
