// Stand-in for the maker's secure-message library's client configuration, which the SDK's context implements.
package config;

public interface ClientHolder {
}
