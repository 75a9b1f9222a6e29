/*
 * Empty class whose private constructor keeps outside code from creating instances.
 */
package app.graphql

class ReservedHolderOne private constructor()
