/*
 * Action 106030 logs the session out once. execute() flips the session's initialized flag, clears
 * its caches, calls requestMslLogout on the platform's mslAgent and logs logoutEvent. decode() is
 * the string helper that the sibling actions also use for their static strings.
 */
package app.action;

import java.util.concurrent.atomic.AtomicBoolean;

import app.msl.MslClientBase;

import app.drm.NetflixContext;

import app.request.MslErrorDetails;

public final class LogoutAction extends ActionBase {
    static String logoutEvent;
    public static char[] decodeTable;

    @Override
    public final int getActionId() {
        return 106030;
    }

    static {
        initActionStrings(false);
    }

    public LogoutAction(MslErrorDetails error, MslClientBase client) {
        super(error, client);
    }

    public static void initActionStrings(boolean z) {
        if (z) {
            initActionStrings(false);
        }
        logoutEvent = decode("");
    }

    /**
     * Builds a 32767-entry table on first use, with values in 0..62 because of the % 63
     * recurrence. It then returns each input char XORed with the table entry at the same index, so
     * input is limited to 32767 chars.
     */
    public static String decode(String str) {
        if (decodeTable == null) {
            decodeTable = new char[32767];
            int seed = 3;
            for (int i = 0; i < 32767; i++) {
                seed = (seed + (seed ^ i) + 72) % 63;
                decodeTable[i] = (char) seed;
            }
        }
        char[] cArr = new char[str.length()];
        char[] charArray = str.toCharArray();
        for (int i = 0; i < str.length(); i++) {
            cArr[i] = (char) (cArr[i] + (charArray[i] ^ decodeTable[i]));
        }
        return new String(cArr);
    }

    @Override
    public final void execute() {
        MslClientBase client = this.session;
        AtomicBoolean initialized = client.initialized;
        // The test and the set share one synchronized block, so only the first caller goes on and
        // later calls return at once; the logout steps run after the lock is released.
        synchronized (initialized) {
            if (client.initialized.get()) {
                return;
            }
            client.initialized.set(true);
        }
        client.resetCaches();
        ((NetflixContext) client.platform).mslAgent.requestMslLogout();
        ((NetflixContext) client.platform).logEvent(logoutEvent, null, null);
    }
}
