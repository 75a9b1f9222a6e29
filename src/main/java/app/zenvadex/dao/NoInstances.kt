/*
 * The private constructor blocks instances; only the empty companion object is reachable.
 */
package app.zenvadex.dao

class NoInstances private constructor() {
    companion object
}
