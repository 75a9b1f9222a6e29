// Stand-in for the maker's secure-message library's crypto context of a session, bound to a master token.
package app.crypto;

import app.session.Session2;
import extras.Extras;
import item.ItemKey;

public class FriendshipInvitation implements Extras {
    public final ItemKey masterToken;

    public FriendshipInvitation(Session2 context, ItemKey masterToken, CryptoMode mode) {
        this.masterToken = masterToken;
    }
}
