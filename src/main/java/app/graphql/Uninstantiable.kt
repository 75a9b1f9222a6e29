/*
 * The private constructor keeps all code outside this class from creating an instance.
 */
package app.graphql

class Uninstantiable private constructor()
