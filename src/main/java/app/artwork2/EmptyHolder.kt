/*
 * Declares a member-less singleton object whose one instance carries no state.
 */
package app.artwork2

object EmptyHolder
