/*
 * Raises a key-exchange exception carrying the KEY_EXCHANGE_FAILED error, with or without the
 * underlying cause.
 */
package com.netflix.msl.client.error;

import com.netflix.msl.MslKeyExchangeException;

import app.errors.ErrorBase;

public class KeyRequestFailedException
	extends MslKeyExchangeException
{
	public KeyRequestFailedException()
	{
		super(ErrorBase.KEY_EXCHANGE_FAILED);
	}

	public KeyRequestFailedException(Throwable cause)
	{
		super(ErrorBase.KEY_EXCHANGE_FAILED, cause);
	}
}
