// Stand-in for the maker's secure-message library's platform context, which the SDK's context implements.
package config;

import app.session.ServiceRegistry;

public interface ConfigContext extends ServiceRegistry {
}
