// Stand-in for the maker's secure-message library's store of tokens, as a message's service tokens read it.
package encoding;

import extras.Extras;
import item.ItemKey;

public interface EventSink {
    Extras getCryptoContext(ItemKey masterToken);
}
