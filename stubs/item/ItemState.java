// Stand-in for the maker's secure-message library's user id token: the token of a signed-in user, bound to the
// master token whose serial number it carries.
package item;

import app.encoding.HeaderSource;
import app.encoding.MessageBuilder;
import app.encoding.MessageContext;
import app.encoding.Token;
import app.session.Session2;

public class ItemState implements HeaderSource {
    public static final Object Companion = null;

    public final Token token;
    public final long keyId;

    public ItemState(Token token, ItemKey masterToken, Session2 context) {
        this.token = token;
        this.keyId = masterToken == null ? -1L : masterToken.id;
    }

    public boolean isBoundTo(ItemKey masterToken) {
        return masterToken != null && masterToken.id == keyId;
    }

    @Override
    public byte[] toBytes(MessageBuilder builder, MessageContext context) throws com.netflix.msl.io.MslEncoderException {
        return builder.encode(token, context);
    }

    @Override
    public Token toToken(MessageBuilder builder, MessageContext context) {
        return token;
    }
}
