// Stand-in for the maker's secure-message library's user agent of the client.
package util;

public class UserAgentInfo {
    public final String name;

    public UserAgentInfo(String name) {
        this.name = name;
    }
}
