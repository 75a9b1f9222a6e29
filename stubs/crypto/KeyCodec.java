// Stand-in for the maker's secure-message library's key codec, which the message control is built with.
package crypto;

public class KeyCodec {
}
