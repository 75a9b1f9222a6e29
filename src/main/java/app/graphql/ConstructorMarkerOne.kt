package app.graphql

/**
 * Stateless holder with no public constructor.
 */
class ConstructorMarkerOne private constructor()
