/*
 * StringResolver subclass for Throwable, with a shared defaultInstance built on a new
 * ExecuteContinuation.
 */
package app.serial;

public class ThrowableDeserializer extends StringResolver
{
	private static final Class<?>[] throwableTypes = new Class<?>[] { Throwable.class };

	public static final ThrowableDeserializer defaultInstance = new ThrowableDeserializer(new app.serialconfig.ExecuteContinuation());

	public ThrowableDeserializer(app.serialconfig.ExecuteContinuation executeContinuation) {
		super(executeContinuation);
	}
}
