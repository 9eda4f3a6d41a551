package com.telbevio.exception.testAdmin;

import com.telbevio.exception.CTBBusinessException;

/**
 * Thin CTBBusinessException subtype: the constructor passes the message through and nothing else
 * is added here.
 */
public class StudentNotAddedToSessionException extends CTBBusinessException
{
	static final long serialVersionUID = 1;
	
	public StudentNotAddedToSessionException(String message)
	{
		super(message);
	}
}
