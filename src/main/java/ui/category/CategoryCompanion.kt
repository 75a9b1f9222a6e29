/*
 * Declares an empty class that no outside code can instantiate.
 */
package ui.category

class CategoryCompanion private constructor()
