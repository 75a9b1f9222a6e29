// Stand-in for the maker's secure-message library's source of tokens that its stream decoders are.
package encoding;

import com.netflix.msl.io.MslEncoderParseException;

public interface TokenSource {
    int currentDepth();

    void checkSelfDescribeTag() throws MslEncoderParseException;
}
