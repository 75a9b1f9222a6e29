// Stand-in for the maker's secure-message library's entity authentication of the client: the device's identity
// as its configuration gives it.
package request;

import config.ClientHolder;
import entity.EntityAuthData;

public final class EntityAuthProvider {
    private EntityAuthProvider() {
    }

    public static EntityAuthData create(ClientHolder config) {
        return new EntityAuthData() {
        };
    }
}
