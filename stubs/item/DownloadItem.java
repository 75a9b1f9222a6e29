// Stand-in for the maker's secure-message library's service token: a named value that the server asks the
// client to send back, bound to a master token and a user id token or to neither.
package item;

import app.encoding.Token;
import app.session.Session2;
import extras.Extras;

public class DownloadItem {
    public final Token token;
    public final ItemKey masterToken;
    public final ItemState userIdToken;

    public DownloadItem(Session2 context, Token token, ItemKey masterToken, ItemState userIdToken, Extras cryptoContext) {
        this.token = token;
        this.masterToken = masterToken;
        this.userIdToken = userIdToken;
    }

    /** Bound to a master token. */
    public boolean isActive() {
        return masterToken != null;
    }

    /** Its user id token, if any, is bound to its master token. */
    public boolean isReady() {
        return userIdToken == null || userIdToken.isBoundTo(masterToken);
    }
}
