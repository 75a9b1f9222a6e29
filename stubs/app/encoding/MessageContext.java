// Stand-in for the maker's secure-message library's encoder format: the messages here travel as JSON.
package app.encoding;

public final class MessageContext {
    public static final MessageContext JSON = new MessageContext();
}
