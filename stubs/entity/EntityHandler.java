// Stand-in for the maker's secure-message library's handler of the identities that tokens are issued to.
package entity;

import store.TokenCache;
import util.JsonEncoder;

public class EntityHandler implements HandlerValue {
    public final TokenCache cache;

    public EntityHandler(TokenCache cache, JsonEncoder encoder) {
        this.cache = cache;
    }
}
