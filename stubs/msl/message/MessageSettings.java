// Stand-in for the maker's secure-message library's message context: what one message carries and how.
package msl.message;

import app.auth.BaseHeaderData;

public class MessageSettings {
    public final BaseHeaderData header;
    public final byte[] payload;
    public final String contentType;
    public final int timeout;

    MessageSettings(SettingsBuilder builder) {
        header = builder.header;
        payload = builder.payload;
        contentType = builder.contentType;
        timeout = builder.timeout;
    }
}
