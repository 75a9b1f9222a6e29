/*
 * Has no members, and its private constructor allows no outside instances.
 */
package app.graphql

class NoInstanceHelpers private constructor() {
}
