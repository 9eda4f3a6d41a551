package com.telbevio.exception.testAdmin;

import com.telbevio.exception.CTBBusinessException;

/**
 * A CTBBusinessException subtype whose sole constructor hands its message straight to the
 * superclass.
 */
public class OrgNodeDataNotFoundException extends CTBBusinessException
{
	static final long serialVersionUID = 1;
	
	public OrgNodeDataNotFoundException(String message)
	{
		super(message);
	}
}
