/*
 * A retry policy that stops after 30 attempts or 60000 ms, or when its provider condition is met;
 * its provider is the shared Logger, and a reset flushes that logger. Its static decode routine
 * XORs text with a lazily built key table and supplies the log strings that the other classes
 * assign in initStrings.
 */
package app.offline.sync;

import com.netflix.cl.Logger;
import com.netflix.mediaclient.util.RetryPolicy;

import retry.policy.AttemptCountCondition;
import retry.policy.Provider;
import retry.policy.ElapsedTimeCondition;
import retry.policy.ProviderNullCondition;

public class StringDecoder extends RetryPolicy implements Provider {
	public static char[] decodeKey;

	public StringDecoder() {
		addCondition(new AttemptCountCondition(this, 30));
		addCondition(new ElapsedTimeCondition(this, 60000L));
		addCondition(new ProviderNullCondition(this, new retry.policy.StringDecoder()));
	}

	// XORs each character with a generated key stream.
	public static String decode(String s) {
		// Built on first use and shared by all callers; each entry lies in 0 to 62, because temp
		// stays non-negative before the modulo.
		if (decodeKey == null) {
			decodeKey = new char[32767];
			int temp = 3;
			for(int i = 0; i < 32767; i++) {
				temp = temp + (i ^ temp);
				temp = (temp + 30) % 63;
				decodeKey[i] = (char) temp;
			}
		}
		char[] decodedKey = new char[s.length()];
		char[] encodedString = s.toCharArray();
		for(int i = 0; i < s.length(); i++) {
			// Character i is XORed with key entry i; the new array starts at zero, so += acts as
			// plain assignment, and strings longer than 32767 characters would index past the
			// table.
			decodedKey[i] += (char) (encodedString[i] ^ decodeKey[i]);
		}
		return new String(decodedKey);
	}

	/** The logger whose events this policy sends again. */
	@Override
	public Object get() {
		return Logger.INSTANCE;
	}

	@Override
	public void onReset(boolean reason) {
		// A reset flushes any events the logger still holds.
		Logger.INSTANCE.flush();
	}
}
