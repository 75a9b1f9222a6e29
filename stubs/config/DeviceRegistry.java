// Stand-in for the maker's secure-message library's registry of the device's identities, by slot.
package config;

import java.util.EnumMap;
import java.util.Map;

public class DeviceRegistry {
    private final Map<DeviceSlot, DeviceEntry> entries = new EnumMap<>(DeviceSlot.class);
    public DeviceEntry active;

    public DeviceEntry get(DeviceSlot slot) {
        return entries.get(slot);
    }

    public void put(DeviceSlot slot, DeviceEntry entry) {
        entries.put(slot, entry);
        if (slot == DeviceSlot.PRIMARY) {
            active = entry;
        }
    }
}
