package app.env;

import java.net.URL;

/**
 * The route of the transport's secure messages: the address they go to, once it is known, and the mode and
 * region that pick the address otherwise.
 */
public final class HttpRequestClient {
    public URL cachedUrl;
    public final Mode mode = Mode.DEFAULT;
    public final Region region = Region.DEFAULT;

    public HttpRequestClient(URL url) {
        this.cachedUrl = url;
    }

    public static Mode modeOf(Mode mode) {
        return mode;
    }

    public enum Mode {
        DEFAULT
    }

    public enum Region {
        DEFAULT;

        public String code() {
            return name();
        }
    }
}
