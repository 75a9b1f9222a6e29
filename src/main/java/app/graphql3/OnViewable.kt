/*
 * Holds an optional runtime in seconds. The hash is the number itself, so null and 0 both hash to
 * 0, yet equals still tells them apart.
 */
package app.graphql3

class OnViewable(val runtimeSec: Int?) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnViewable) return false
    if (runtimeSec != other.runtimeSec) return false
    return true
  }

  override fun hashCode(): Int {
    return runtimeSec ?: 0
  }

  override fun toString(): String = "OnViewable(runtimeSec=$runtimeSec)"
}
