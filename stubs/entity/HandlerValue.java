// Stand-in for a type of the maker's secure-message library that the SDK passes on.
package entity;

public interface HandlerValue {
}
