// Stand-in for the maker's secure-message library's answer stream: the answer's header and its body.
package app.mslio;

import java.io.IOException;
import java.io.InputStream;

public class MessageInput {
    public final MessageHeader header;
    public final InputStream source;

    public MessageInput(InputStream source) {
        this.header = null;
        this.source = source;
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        return source.read(buffer, offset, length);
    }
}
