// Stand-in for the maker's factory of the HTTP connections that secure messages travel on.
package app.http;

public interface ConnectionFactory {
}
