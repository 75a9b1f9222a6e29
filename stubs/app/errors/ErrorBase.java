// Stand-in for the error table of the maker's secure-message library: each error has a message, a number and a
// category. The entries here are the ones that the SDK names.
package app.errors;

public class ErrorBase {
    public static final ErrorBase KEY_EXCHANGE_FAILED = new ErrorBase("key exchange failed", 1, ErrorCategory.AUTH);
    public static final ErrorBase RESPONSE_ERROR = new ErrorBase("response error", 2, ErrorCategory.REQUEST);
    public static final ErrorBase NULL_IDENTITY = new ErrorBase("no identity", 3, ErrorCategory.AUTH);
    public static final ErrorBase IDENTITY_NOT_FOUND = new ErrorBase("identity not found", 4, ErrorCategory.AUTH);
    public static final ErrorBase schemeNotSupported = new ErrorBase("scheme not supported", 5, ErrorCategory.AUTH);
    public static final ErrorBase unidentifiedScheme = new ErrorBase("unidentified scheme", 6, ErrorCategory.AUTH);
    public static final ErrorBase parseError = new ErrorBase("parse error", 7, ErrorCategory.REQUEST);

    public final String message;
    public final int code;
    public final ErrorCategory category;

    public ErrorBase(String message, int code, ErrorCategory category) {
        this.message = message;
        this.code = code;
        this.category = category;
    }
}
