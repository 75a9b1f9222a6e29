/*
 * Empty class whose private constructor blocks creating instances from outside it.
 */
package app.access

class Helper private constructor()
