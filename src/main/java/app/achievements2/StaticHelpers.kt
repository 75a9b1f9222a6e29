/*
 * An empty class whose private constructor stops outside code creating instances.
 */
package app.achievements2

class StaticHelpers private constructor()
