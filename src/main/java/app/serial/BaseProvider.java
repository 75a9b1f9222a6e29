/*
 * Base for serial providers built from a ProviderConfig and a LookupCache; DefaultProvider is the
 * concrete form and passes no cache.
 */
package app.serial;

public abstract class BaseProvider extends app.serialcore.SerialProvider
{

	protected BaseProvider(ProviderConfig config, LookupCache cache) {
		super(config, cache);
	}

	public final static class DefaultProvider extends BaseProvider
	{

		public DefaultProvider(ProviderConfig config) {
			super(config, null);
		}

	}

}
