/*
 * Has only a private constructor, so no instances can be created elsewhere.
 */
package app.graphql

class StaticHelper private constructor() {}
