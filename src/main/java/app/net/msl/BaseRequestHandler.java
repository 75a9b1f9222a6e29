/*
 * Turns the pending result of a secured message exchange into an HttpResult that holds the
 * response body and headers. executeAndRead waits on the decoder's future and rethrows any failure
 * unchecked. For an error header it runs a matching action for some codes and then fails.
 * Otherwise it drains the message input and looks up response headers on the decoder's
 * HttpRequest, using the hash of the response source. Subclasses share the client field and
 * inherit this read path.
 */
package app.net.msl;

import app.action.ActionHandler;
import app.action.LogoutAction;
import app.action.NotifyStatusAction;
import app.action.ReportPlaybackStateAction;
import app.msl.MslClientBase;
import app.msl.XorStringDecoder;
import app.mslio.ErrorHeader;
import app.mslio.MessageHeader;
import app.mslio.MessageInput;
import crypto.CryptoResult;

import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class BaseRequestHandler
{

	/**
	 * Message for the IllegalStateException thrown when the future yields null; the static
	 * initializer sets it through initStrings.
	 */
	static String nullResponseMessage;

	public final MslClientBase client;

	static {
		initStrings(false);
	}

	public BaseRequestHandler(MslClientBase clientBase) {
		this.client = clientBase;
	}

	/**
	 * With flag true the same assignment runs twice; either way nullResponseMessage is recomputed
	 * through ConfigFetcher.f.
	 */
	public static void initStrings(boolean flag)
	{
		if (flag)
			initStrings(false);
		nullResponseMessage = ConfigFetcher.f("");
	}

	/**
	 * Blocks on decoder.pendingResult, so callers must set both pendingResult and sessionStore
	 * first. Any Throwable, including the checked MslException, leaves through sneakyThrow without
	 * being declared.
	 */
	public final HttpResult executeAndRead(XorStringDecoder decoder)
	{
		MessageInput response = null;
		try {
            Future<CryptoResult> future = decoder.pendingResult;
            try {
            	CryptoResult result = future.get();
				if (result == null) {
					String string = nullResponseMessage;
					throw new IllegalStateException(string);
				} else {
					response = result.input;
				}
            } catch (ExecutionException e) {
				Objects.toString(decoder.sessionStore);
				// The cause is unwrapped so callers see the MslException or RuntimeException
				// itself rather than the ExecutionException wrapper; other causes are wrapped in a
				// RuntimeException.
				Throwable cause = e.getCause();
				if (cause instanceof MslException)
					throw (MslException) cause;
				if (cause instanceof RuntimeException)
					throw (RuntimeException) cause;
				throw new RuntimeException(cause);
            } catch (InterruptedException e) {
				RuntimeException e2 = new RuntimeException(e);
				throw e2;
            }
            Objects.toString(decoder.sessionStore);
			MessageHeader header = response.header;
			ErrorHeader errorHeader = null;
			if (header instanceof ErrorHeader)
				errorHeader = (ErrorHeader) header;
            // An error header never yields a result. Codes 106046, 106030 and 204055 first run
            // their matching action with the client, and then MslErrorException is thrown for
            // every error header.
            if (errorHeader != null) {
                MslClientBase baseClient = this.client;
                baseClient.getClass();
				errorHeader.errorCode.name();
				errorHeader.errorCode.getCode();
				int j = errorHeader.internalCode;
				ActionHandler action = null;
				if (j == 106046) {
					action = new NotifyStatusAction(errorHeader, baseClient);
				} else if (j == 106030) {
					action = new LogoutAction(errorHeader, baseClient);
				} else if (j == 204055) {
					action = new ReportPlaybackStateAction(errorHeader, baseClient);
				}
				if (action != null) {
					action.execute();
				}
				throw new MslErrorException(errorHeader);
			}
			// Reads the payload in chunks of 16384 until read returns -1; an empty payload gives a
			// zero-length body.
			ByteArrayOutputStream byteArrayOutputstream = new ByteArrayOutputStream();
            byte[] data = new byte[16384];
            int readnum;
            while ((readnum = response.read(data, 0, 16384)) != -1)
                byteArrayOutputstream.write(data, 0, readnum);
            byte[] body = byteArrayOutputstream.toByteArray();
			HttpRequest request = decoder.sessionStore;
			int hash = 0;
			if (response.source != null)
				response.source.hashCode();
            // Headers are found only if response.source is the stream ConnectionWrapper
            // registered, because connectionMap is keyed by that stream's hashCode; with no
            // source, key 0 is looked up.
            if (response.source != null)
                hash = response.source.hashCode();
            Map headermap = request.getResponseHeaders(hash);
			return new HttpResult(body, headermap);
        } catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	// Rethrows checked exceptions such as MslException without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
