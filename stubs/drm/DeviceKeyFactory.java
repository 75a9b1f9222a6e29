// Stand-in for the key exchange of the maker's secure-message library that runs through the device's DRM. The
// stand-in messages travel without keys, so it exchanges none.
package drm;

import config.ConfigContext;
import keyexchange.FactoryValue;

public class DeviceKeyFactory implements FactoryValue {
    public DeviceKeyFactory(ConfigContext platform) {
    }
}
