/*
 * Declares a class whose private constructor blocks creation from outside.
 */
package alrenex

class NoInstances private constructor()
