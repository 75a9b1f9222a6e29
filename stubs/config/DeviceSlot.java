// Stand-in for the maker's secure-message library's slots of the device's identities.
package config;

public enum DeviceSlot {
    PRIMARY, SECONDARY
}
