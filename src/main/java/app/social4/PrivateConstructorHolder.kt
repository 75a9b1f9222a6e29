/*
 * Class with only a private constructor, so no outside code can instantiate it.
 */
package app.social4

class PrivateConstructorHolder private constructor()
