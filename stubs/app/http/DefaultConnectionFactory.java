// Stand-in for the maker's default factory of HTTP connections: plain connections (HttpConnection).
package app.http;

public class DefaultConnectionFactory implements ConnectionFactory {
}
