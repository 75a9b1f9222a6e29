// Stand-in for the builder of the maker's secure-message library's message context.
package msl.message;

import app.auth.BaseHeaderData;

public class SettingsBuilder {
    BaseHeaderData header;
    byte[] payload;
    String contentType;
    int timeout;

    public SettingsBuilder setHeader(BaseHeaderData header) { this.header = header; return this; }
    public SettingsBuilder setTransport(Object transport) { return this; }
    public SettingsBuilder setPayload(byte[] payload) { this.payload = payload; return this; }
    public SettingsBuilder setContentType(String contentType) { this.contentType = contentType; return this; }
    public SettingsBuilder setCompression(Boolean compression) { return this; }
    public SettingsBuilder setMessageWriter(MessageJsonWriter writer) { return this; }
    public SettingsBuilder setRenewable(boolean renewable) { return this; }
    public SettingsBuilder setHandshake(Boolean handshake) { return this; }
    public SettingsBuilder setEncrypted(Boolean encrypted) { return this; }
    public SettingsBuilder setIntegrityProtected(Boolean integrityProtected) { return this; }
    public SettingsBuilder setDeviceStore(Object store) { return this; }
    public SettingsBuilder setNonReplayable(Boolean nonReplayable) { return this; }
    public SettingsBuilder setTimeout(int timeout) { this.timeout = timeout; return this; }

    public MessageSettings build() {
        return new MessageSettings(this);
    }
}
