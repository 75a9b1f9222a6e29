// Stand-in for the maker's secure-message library's result of a sent message: the answer to read.
package crypto;

import app.mslio.MessageInput;

public class CryptoResult {
    public final MessageInput input;

    public CryptoResult(MessageInput input) {
        this.input = input;
    }
}
