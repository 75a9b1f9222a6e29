// Stand-in for the maker's secure-message library's header of an error answer.
package app.mslio;

import app.request.MslErrorDetails;
import mslcategory.MslErrorCategory;

public class ErrorHeader extends MslErrorDetails implements MessageHeader {
    public final MslErrorCategory category;
    public final int responseCode;

    public ErrorHeader(ResponseCode errorCode, int internalCode, String message, MslErrorCategory category) {
        super(errorCode, internalCode, message);
        this.category = category;
        this.responseCode = errorCode.getCode();
    }
}
