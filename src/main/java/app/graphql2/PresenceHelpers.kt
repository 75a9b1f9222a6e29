/*
 * Has no members and cannot be instantiated from outside the class.
 */
package app.graphql2

class PresenceHelpers private constructor()
