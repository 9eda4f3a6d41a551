package com.telbevio.exception.testAdmin;

import com.telbevio.exception.CTBBusinessException;

/**
 * A message-only CTBBusinessException subtype, with a fixed serialVersionUID of 1 and no other
 * state.
 */
public class ZeroLicensesException extends CTBBusinessException
{
	static final long serialVersionUID = 1;
	
	public ZeroLicensesException(String message)
	{
		super(message);
	}
}
