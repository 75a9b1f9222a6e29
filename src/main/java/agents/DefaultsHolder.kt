/*
 * Declares an internal class with only a private constructor, so no code outside it can create
 * one.
 */
package agents

internal class DefaultsHolder private constructor()
