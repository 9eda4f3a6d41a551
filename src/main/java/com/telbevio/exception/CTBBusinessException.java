/*
 * Carries only a message; being checked, it must be declared or caught by callers.
 */
package com.telbevio.exception;

/**
 * Base of the checked business exceptions that the test administration controls throw.
 */
public class CTBBusinessException extends Exception
{
	static final long serialVersionUID = 1;

	public CTBBusinessException(String message)
	{
		super(message);
	}
}
