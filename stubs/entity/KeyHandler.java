// Stand-in for the maker's secure-message library's handler of the device's entity identities.
package entity;

import store.EntityCache;
import util.JsonEncoder;

public class KeyHandler implements HandlerValue {
    public final EntityCache cache;

    public KeyHandler(EntityCache cache, JsonEncoder encoder) {
        this.cache = cache;
    }
}
