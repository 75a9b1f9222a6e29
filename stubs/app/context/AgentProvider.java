// Stand-in for the maker's holder of the agent that serves a secure-message client, with the backend's addresses.
package app.context;

import config.ServiceConfiguration;
import java.net.URL;

public class AgentProvider {
    public final Object agent;

    public AgentProvider(Object agent) {
        this.agent = agent;
    }

    public URL getEndpointUrl() {
        return new ServiceConfiguration().getEndpoints().getGraphQlUrl();
    }

    public URL getDefaultUrl() {
        return new ServiceConfiguration().getEndpoints().getDefaultUrl();
    }
}
