/*
 * Class with only a private constructor, so nothing outside can create it.
 */
package app.login

class NoInstances private constructor() {
}
