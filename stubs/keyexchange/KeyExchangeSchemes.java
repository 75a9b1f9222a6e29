// Stand-in for the maker's secure-message library's key exchange schemes.
package keyexchange;

public enum KeyExchangeSchemes implements FactoryKey {
    DEFAULT
}
