/*
 * Empty holder type; Option keeps one instance in serialization.
 */
package app.model

class OptionCompanion internal constructor() {


}
