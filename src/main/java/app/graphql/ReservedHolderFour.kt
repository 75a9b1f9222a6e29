/*
 * Empty class whose private constructor keeps outside code from creating instances.
 */
package app.graphql

class ReservedHolderFour private constructor()
