package com.telbevio.exception.testAdmin;

import com.telbevio.exception.CTBBusinessException;

/**
 * Forwards a caller's message to CTBBusinessException; the class adds no fields or methods of its
 * own.
 */
public class UserDataNotFoundException extends CTBBusinessException
{
	static final long serialVersionUID = 1;
	
	public UserDataNotFoundException(String message)
	{
		super(message);
	}
}
