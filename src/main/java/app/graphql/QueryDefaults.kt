/*
 * Declares an empty class whose only constructor is private, so nothing outside can create one.
 */
package app.graphql

class QueryDefaults private constructor()
