/*
 * Exposes the shared ResultFactory instance as a constant default.
 */
package app.graphql2;

public abstract class GraphQLDefaults {

  public static final ResultFactory DEFAULT = ResultFactory.INSTANCE;

}
