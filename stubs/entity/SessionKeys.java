// Stand-in for the key under which the maker's secure-message library finds its session handler.
package entity;

public enum SessionKeys {
    SESSION
}
