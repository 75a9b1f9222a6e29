/*
 * Declares a class with no members whose only constructor is private.
 */
package agents

class UtilityHolder private constructor() {
}
