// Stand-in for the maker's secure-message library's master token: the token the server issued to this device,
// known by its serial number.
package item;

import app.encoding.HeaderSource;
import app.encoding.MessageBuilder;
import app.encoding.MessageContext;
import app.encoding.Token;
import app.session.Session2;

public class ItemKey implements HeaderSource {
    public final Token token;
    public final long id;

    public ItemKey(Session2 context, Token token) {
        this.token = token;
        Object serial = token.get("id");
        this.id = serial instanceof Number ? ((Number) serial).longValue() : 0L;
    }

    public boolean isNewerThan(ItemKey other) {
        return id > other.id;
    }

    @Override
    public byte[] toBytes(MessageBuilder builder, MessageContext context) throws com.netflix.msl.io.MslEncoderException {
        return builder.encode(token, context);
    }

    @Override
    public Token toToken(MessageBuilder builder, MessageContext context) {
        return token;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemKey && ((ItemKey) other).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
