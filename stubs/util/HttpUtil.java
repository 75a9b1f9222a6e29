// Stand-in for helpers of the maker's secure-message library: empty text, a finished message, an object's values,
// the device's identity.
package util;

import app.msl.XorStringDecoder;
import config.ClientHolder;
import identity.UserIdentity;
import java.io.IOException;

public final class HttpUtil {
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNullOrEmpty(String value) {
        return isEmpty(value);
    }

    /** Closes the answer of a sent message, if it came. */
    public static void release(XorStringDecoder request) {
        try {
            if (request != null && request.pendingResult != null && request.pendingResult.isDone()) {
                request.pendingResult.get().input.source.close();
            }
        } catch (IOException | RuntimeException | InterruptedException | java.util.concurrent.ExecutionException e) {
            // nothing more to close
        }
    }

    /** The named values of an answer's object. */
    public static java.util.Map toMap(app.json.JsonObject2 object) {
        return object.map;
    }

    public static UserIdentity identityOf(ClientHolder config) {
        return null;
    }
}
