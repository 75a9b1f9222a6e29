// Stand-in for the maker's secure-message library's services that an address is opened with.
package app.session;

public interface ServiceRegistry {
}
