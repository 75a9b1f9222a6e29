// Stand-in for the maker's secure-message library's error answer: its code, its internal number (which also
// picks the action that the client takes on it) and its message.
package app.request;

public class MslErrorDetails {
    public final ResponseCode errorCode;
    public final int internalCode;
    public final String message;

    public MslErrorDetails(ResponseCode errorCode, int internalCode, String message) {
        this.errorCode = errorCode;
        this.internalCode = internalCode;
        this.message = message;
    }

    public int getActionId() {
        return internalCode;
    }

    public ResponseCode getType() {
        return errorCode;
    }

    public enum ResponseCode {
        FAIL, TRANSIENT_FAILURE, ENTITY_REAUTH, USER_REAUTH;

        public int getCode() {
            return ordinal() + 1;
        }
    }
}
