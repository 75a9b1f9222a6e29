/*
 * Declares an empty singleton object with no members or shared state.
 */
package app.graphql

object LeaderboardCompanion {
}
