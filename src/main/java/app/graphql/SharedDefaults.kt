/*
 * Declares an empty class with only a private constructor, so no outside code can make one.
 */
package app.graphql

class SharedDefaults private constructor()
