/*
 * A CTBBusinessException subtype carrying only a message, so handlers tell this failure apart by
 * its type.
 */
package com.telbevio.exception.testAdmin;

import com.telbevio.exception.CTBBusinessException;

public class InvalidNoOfProgramsException extends CTBBusinessException
{
	static final long serialVersionUID = 1;
	
	public InvalidNoOfProgramsException(String message)
	{
		super(message);
	}
}
