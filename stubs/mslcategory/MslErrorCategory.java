// Stand-in for the maker's secure-message library's categories of an error answer.
package mslcategory;

public enum MslErrorCategory {
    GENERAL, USER_REAUTH, USER_REJECTED;

    public int code() {
        return ordinal();
    }
}
