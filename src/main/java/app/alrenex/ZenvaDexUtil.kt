/*
 * Declares no members, and its private constructor blocks creating instances from outside.
 */
package app.alrenex

class ZenvaDexUtil private constructor()
