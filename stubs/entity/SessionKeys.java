// Stand-in for the key under which the maker's secure-message library finds its session handler: one of its
// handlers' keys.
package entity;

public final class SessionKeys {
    public static final HandlerKey SESSION = HandlerKey.SESSION;

    private SessionKeys() {
    }
}
