// Stand-in for the categories of the maker's secure-message library's error table.
package app.errors;

public enum ErrorCategory {
    GENERAL, CONFIG, AUTH, REQUEST, FEATURE, STORAGE, INTERNAL
}
