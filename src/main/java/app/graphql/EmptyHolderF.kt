/*
 * Has only a private constructor, so outside code cannot create it.
 */
package app.graphql

public class EmptyHolderF private constructor()
