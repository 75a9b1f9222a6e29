/*
 * The private constructor and empty body leave ordinary code no way to create an instance.
 */
package app.graphql

class NoInstances private constructor()
