// Stand-in for the maker's secure-message library's cache of the device's entity identities, by scheme.
package store;

import config.ClientHolder;
import config.ConfigContext;
import java.util.HashMap;
import java.util.Map;

public class EntityCache {
    public final Map<String, String> keysByScheme = new HashMap<>();

    public EntityCache(ClientHolder config, ConfigContext platform) {
    }

    public synchronized void register(String scheme, String key) {
        keysByScheme.put(scheme, key);
    }
}
