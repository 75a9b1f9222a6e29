// Stand-in for the maker's secure-message library's handler of the client's session, named by its user agent.
package entity;

import util.UserAgentInfo;

public class SessionHandler implements HandlerValue {
    public final UserAgentInfo userAgent;

    public SessionHandler(UserAgentInfo userAgent) {
        this.userAgent = userAgent;
    }
}
