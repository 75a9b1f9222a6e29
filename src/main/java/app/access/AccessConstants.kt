/*
 * Holds only an empty companion object, and the private constructor blocks instantiation.
 */
package app.access

class AccessConstants private constructor() {

    companion object
}
