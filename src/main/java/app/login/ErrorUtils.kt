/*
 * Declares an empty class whose private constructor stops other code from creating instances.
 */
package app.login

class ErrorUtils private constructor()
