// Stand-in for a part of the maker's secure-message library's context that the SDK's builder holds unset.
package app.msl;

public interface StreamFactory {
}
