// Stand-in for the maker's secure-message library's encoder factory, which the client builds once and hands to
// its context, its message writer and its store.
package identity;

import app.encoding.MessageBuilder;

public class Callback2 extends MessageBuilder implements EntityFactory {
}
