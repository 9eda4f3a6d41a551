/*
 * Adds no state or behaviour to CTBBusinessException, which lets callers catch this case by type.
 */
package com.telbevio.exception.testAdmin;

import com.telbevio.exception.CTBBusinessException;

public class InsufficientLicenseQuantityException extends CTBBusinessException
{
	static final long serialVersionUID = 1;
	
	public InsufficientLicenseQuantityException(String message)
	{
		super(message);
	}
}
