package app.device;

/**
 * The device's signed identity, as DeviceInfoBase holds it.
 */
public interface DeviceInfo {
}
