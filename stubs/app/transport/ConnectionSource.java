// Stand-in for the maker's secure-message library's address, which opens a connection.
package app.transport;

import java.io.IOException;

public interface ConnectionSource {
    Connection openConnection() throws IOException;
}
