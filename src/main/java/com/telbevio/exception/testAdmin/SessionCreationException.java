package com.telbevio.exception.testAdmin;

import com.telbevio.exception.CTBBusinessException;

/**
 * A CTBBusinessException subtype that forwards its message and defines no other state or
 * behaviour.
 */
public class SessionCreationException extends CTBBusinessException
{
	static final long serialVersionUID = 1;
	
	public SessionCreationException(String message)
	{
		super(message);
	}
}
