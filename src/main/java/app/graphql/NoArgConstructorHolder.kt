/*
 * Empty class whose only constructor is private, so outside code cannot create it.
 */
package app.graphql

class NoArgConstructorHolder private constructor()
