// Stand-in for the maker's secure-message library's record of the identity in use: the profile, the master
// token and the profile's user id token.
package store;

import item.ItemKey;
import item.ItemState;

public class Selection {
    public final String profileId;
    public final ItemKey userIdToken;
    public final ItemState tokenData;

    public Selection(String profileId, ItemKey userIdToken, ItemState tokenData) {
        this.profileId = profileId;
        this.userIdToken = userIdToken;
        this.tokenData = tokenData;
    }
}
