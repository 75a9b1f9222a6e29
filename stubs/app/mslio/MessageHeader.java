// Stand-in for the maker's secure-message library's header of an answer.
package app.mslio;

public interface MessageHeader {
}
