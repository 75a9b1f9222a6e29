package app.crypto;

import java.util.UUID;

public interface Session2 {
    /**
     * Interface fields are implicitly public static final. In implementers, the bare name UUID in
     * an expression means this field.
     */
    UUID UUID = new UUID(-1301668207276963122L, -6645017420763422227L);

    void close();
}
