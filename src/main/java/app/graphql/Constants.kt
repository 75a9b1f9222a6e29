/*
 * An empty holder whose private constructor blocks creating instances from outside.
 */
package app.graphql

class Constants private constructor()
