package com.telbevio.exception.testAdmin;

import com.telbevio.exception.CTBBusinessException;

// the exception used for encountering no data found
// in the database
public class TestAdminDataNotFoundException extends CTBBusinessException
{
	/**
	 * Kept at 1 so serialized instances stay readable across builds.
	 */
	static final long serialVersionUID = 1;
	
	public TestAdminDataNotFoundException(String message)
	{
		super(message);
	}
}
