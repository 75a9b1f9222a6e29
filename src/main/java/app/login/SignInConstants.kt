/*
 * Declares an empty class that only its own code could instantiate.
 */
package app.login

class ModuleIntegrationConstants private constructor()
