// Stand-in for the maker's secure-message library's context, as the SDK's messages and store read it: the store
// of its tokens and the user authentication schemes that it knows.
package app.session;

import app.auth.EntityIdentity;
import encoding.EventSink;

public interface Session2 {
    EventSink getStore();

    default EntityIdentity getScheme(String name) {
        return EntityIdentity.registry.get(name);
    }

    default Object getFactory(EntityIdentity scheme) {
        return null;
    }
}
