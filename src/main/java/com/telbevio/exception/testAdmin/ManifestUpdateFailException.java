/*
 * A message-only CTBBusinessException subtype, kept separate so callers can catch this case on its
 * own.
 */
package com.telbevio.exception.testAdmin;

import com.telbevio.exception.CTBBusinessException;

public class ManifestUpdateFailException extends CTBBusinessException
{
	static final long serialVersionUID = 1;
	
	public ManifestUpdateFailException(String message)
	{
		super(message);
	}
}
