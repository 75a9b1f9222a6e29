/*
 * Raises a key-exchange exception carrying KEY_EXCHANGE_FAILED, optionally with a cause, and
 * provides a static helper that XORs each character of a string with a key table built once.
 */
package com.netflix.msl.client.error;

import com.netflix.msl.MslKeyExchangeException;

import app.errors.ErrorBase;

public class ProvideKeyResponseFailedException
	extends MslKeyExchangeException
{
	public ProvideKeyResponseFailedException()
	{
		super(ErrorBase.KEY_EXCHANGE_FAILED);
	}

	public ProvideKeyResponseFailedException(Throwable cause)
	{
		super(ErrorBase.KEY_EXCHANGE_FAILED, cause);
	}

	public static char[] decodeTable;
	public static String decodeString(String s) {

		if(decodeTable == null) {
			decodeTable = new char[0x7fff];
			char key = 0x3;
			for(int i = 0; i < decodeTable.length; i++) {
				// For i = 0, key becomes 3 + (3 ^ 0) + 66 = 72, then 72 % 63 = 9, so every entry
				// stays within 0..62.
				key += (key ^ i) + 66;
				key %= 63;
				decodeTable[i] = key;
			}
		}

		char[] ret = new char[s.length()];
		char[] chars = s.toCharArray();
		for(int i = 0; i < s.length(); i++) {
			ret[i] += (char)(chars[i] ^ decodeTable[i]);
		}
		return new String(ret);
	}
}
