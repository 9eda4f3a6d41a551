package com.telbevio.exception.testAdmin;

import com.telbevio.exception.CTBBusinessException;

/**
 * Subtype of CTBBusinessException whose only member beyond serialVersionUID is a constructor that
 * forwards the message.
 */
public class TestElementDataNotFoundException extends CTBBusinessException
{
	static final long serialVersionUID = 1;
	
	public TestElementDataNotFoundException(String message)
	{
		super(message);
	}
}
