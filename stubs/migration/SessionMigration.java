// Stand-in for the maker's secure-message library's move of the client's tokens to a changed device identity.
// The stand-in messages carry no keys bound to the device's identity, so there is nothing to move.
package migration;

import com.netflix.msl.EsnMigrationFailedException;
import com.netflix.msl.MslCryptoException;

public final class SessionMigration {
    private SessionMigration() {
    }

    public static SessionMigration forClient(Object client) {
        return new SessionMigration();
    }

    public void run() throws EsnMigrationFailedException, MslCryptoException {
    }
}
