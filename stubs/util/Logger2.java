// Stand-in for the maker's secure-message library's debug log.
package util;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static void debug(String message) {
        Log.d("nf_msl", message);
    }
}
