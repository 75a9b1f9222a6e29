/*
 * Has no members; outside code can create it only through the marker constructor, which ignores
 * its argument.
 */
package app.graphql

import kotlin.jvm.internal.DefaultConstructorMarker

class Constants2 private constructor() {
  constructor(marker: DefaultConstructorMarker?) : this()
}
