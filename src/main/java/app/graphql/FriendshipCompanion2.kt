/*
 * Declares an empty singleton object with no members and nothing stored.
 */
package app.graphql

object FriendshipCompanion2 {
}
