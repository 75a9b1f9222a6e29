/*
 * Declares a class whose only constructor is private, so no outside code can create it.
 */
package app.graphql

class NonInstantiable private constructor()
