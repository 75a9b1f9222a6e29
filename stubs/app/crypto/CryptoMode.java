// Stand-in for the maker's secure-message library's modes of a session's crypto context.
package app.crypto;

public enum CryptoMode {
    defaultMode
}
