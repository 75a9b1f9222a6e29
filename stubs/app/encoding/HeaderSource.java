// Stand-in for the maker's secure-message library's encodable: what can be written into a message.
package app.encoding;

import com.netflix.msl.io.MslEncoderException;

public interface HeaderSource {
    byte[] toBytes(MessageBuilder builder, MessageContext context) throws MslEncoderException;

    Token toToken(MessageBuilder builder, MessageContext context) throws MslEncoderException;
}
