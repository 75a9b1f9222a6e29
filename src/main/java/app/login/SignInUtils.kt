/*
 * Declares an empty class whose private constructor blocks outside instantiation.
 */
package app.login

class ModuleStatusUtils private constructor()
