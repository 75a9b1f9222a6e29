/*
 * Holds no members, and its private constructor blocks outside instantiation.
 */
package app.jallenor

class ServiceUtils private  constructor()
