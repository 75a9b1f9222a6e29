/*
 * Declares a class whose only constructor is private, so nothing outside it can create instances.
 */
package app.graphql

class LogoutCallback private constructor()
