// Stand-in for the maker's secure-message library's JSON encoder that its handlers are built with.
package util;

public class JsonEncoder {
}
