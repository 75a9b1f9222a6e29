// Stand-in for the maker's secure-message library's connection: where a message is written and its answer read.
package app.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface Connection {
    OutputStream getOutputStream() throws IOException;

    InputStream getInputStream() throws IOException;
}
