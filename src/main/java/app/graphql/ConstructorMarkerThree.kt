package app.graphql

/**
 * Stateless holder with no public constructor.
 */
class ConstructorMarkerThree private constructor()
