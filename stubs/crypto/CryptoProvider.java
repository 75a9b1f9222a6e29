// Stand-in for the maker's secure-message library's message control: it sends a message's payload to the
// address it is given, on a thread of its own, and hands back the answer to read. The messages travel as they
// are, without the library's encryption.
package crypto;

import app.mslio.MessageInput;
import app.msl.SessionConfig;
import app.net.msl.HttpRequest;
import app.transport.Connection;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import msl.message.MessageSettings;
import request.MessageCodec;

public class CryptoProvider {
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public CryptoProvider(KeyCodec keyCodec, MessageCodec messageCodec) {
    }

    public Future<CryptoResult> create(SessionConfig context, MessageSettings message, HttpRequest address) {
        return executor.submit(() -> {
            Connection connection = address.openConnection();
            try (OutputStream out = connection.getOutputStream()) {
                if (message.payload != null) {
                    out.write(message.payload);
                }
            }
            return new CryptoResult(new MessageInput(connection.getInputStream()));
        });
    }
}
