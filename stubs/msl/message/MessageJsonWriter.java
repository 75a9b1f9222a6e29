// Stand-in for the maker's secure-message library's message writer, which the client builds once.
package msl.message;

import identity.EntityFactory;

public class MessageJsonWriter {
    public MessageJsonWriter(EntityFactory factory) {
    }
}
