/*
 * Declares an empty singleton object that holds no members.
 */
package app.graphql

object SsoCompanion {
}
