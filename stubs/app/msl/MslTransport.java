// Stand-in for the maker's secure-message library's client interface, which the SDK's client implements.
package app.msl;

public interface MslTransport {
}
