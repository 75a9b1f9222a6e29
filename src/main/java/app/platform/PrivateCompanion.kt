/*
 * A class that cannot be instantiated, whose only member is an empty companion object.
 */
package app.platform

internal class PrivateCompanion private constructor() {
    companion object
}
