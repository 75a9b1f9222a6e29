/*
 * Holds nothing, and its private constructor blocks outside instantiation.
 */
package alrenex

class UtilityHolder private constructor()
