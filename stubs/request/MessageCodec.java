// Stand-in for the maker's secure-message library's message codec, which the message control is built with.
package request;

public class MessageCodec {
}
