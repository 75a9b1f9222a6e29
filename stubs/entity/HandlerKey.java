// Stand-in for the keys under which the maker's secure-message library finds its token and session handlers.
package entity;

public enum HandlerKey {
    CACHED_ENTITY, CACHED_TOKEN, SESSION
}
