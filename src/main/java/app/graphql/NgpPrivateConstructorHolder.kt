/*
 * Declares a class that no code outside its own body can instantiate.
 */
package app.graphql

public class NgpPrivateConstructorHolder private constructor()
