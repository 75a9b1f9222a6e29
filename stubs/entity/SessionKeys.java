// Stand-in for the key under which the maker's secure-message library finds its session handler: one of its handler keys.
package entity;

public class SessionKeys extends HandlerKey {
    public static final SessionKeys SESSION = new SessionKeys();
}
