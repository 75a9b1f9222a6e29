// Stand-in for the maker's secure-message library's cache of the device's identities that tokens are issued
// to, by scheme, each with whether it is the one in use.
package store;

import config.ClientHolder;
import config.ConfigContext;
import java.util.HashMap;
import java.util.Map;

public class TokenCache {
    public final Map<String, String> keysByScheme = new HashMap<>();
    public String active;

    public TokenCache(ClientHolder config, ConfigContext platform) {
    }

    public synchronized void register(String scheme, String key, boolean inUse) {
        keysByScheme.put(scheme, key);
        if (inUse) {
            active = scheme;
        }
    }
}
