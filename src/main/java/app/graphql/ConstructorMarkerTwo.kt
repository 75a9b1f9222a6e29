package app.graphql

/**
 * Stateless holder with no public constructor.
 */
class ConstructorMarkerTwo private constructor()
