// Stand-in for the keys under which the maker's secure-message library finds its handlers.
package entity;

public class HandlerKey {
    public static final HandlerKey CACHED_ENTITY = new HandlerKey(), CACHED_TOKEN = new HandlerKey();
}
