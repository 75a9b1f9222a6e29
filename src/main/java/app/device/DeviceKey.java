/*
 * Immutable pair of a system id and a device id with value equality; its text form comes from
 * KeyFormat.describe.
 */
package app.device;

import java.util.Objects;

public final class DeviceKey {
  public final String systemId;
  public final String deviceId;

  public DeviceKey(final String systemId, final String deviceId) {
    this.systemId = systemId;
    this.deviceId = deviceId;
  }

  public final boolean equals(final Object other) {
    boolean result = true;
    if (this != other) {
      // Requires the exact same class. Either field may be null, and Objects.equals treats two
      // nulls as equal.
      if (other == null || this.getClass() != other.getClass()) {
        result = false;
      } else {
        final DeviceKey that = (DeviceKey) other;
        if (!Objects.equals(this.systemId, that.systemId) || !Objects.equals(this.deviceId, that.deviceId)) {
          result = false;
        }
      }
    }
    return result;
  }

  public final int hashCode() {
    // The constant false is hashed along with both fields; because it never varies, equal keys
    // still get equal hashes.
    return Objects.hash(
        Boolean.valueOf(false), this.systemId, this.deviceId);
  }

  public final String toString() {
    return KeyFormat.describe(this);
  }
}
