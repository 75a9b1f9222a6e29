// Stand-in for one of the device's identities in the maker's secure-message library: its scheme, key and mode.
package config;

public class DeviceEntry {
    public final Enum<?> scheme;
    public final String key;
    public final Enum<?> mode;

    public DeviceEntry(Enum<?> scheme, String key, Enum<?> mode) {
        this.scheme = scheme;
        this.key = key;
        this.mode = mode;
    }
}
