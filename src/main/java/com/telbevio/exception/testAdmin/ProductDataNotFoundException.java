package com.telbevio.exception.testAdmin;

import com.telbevio.exception.CTBBusinessException;

/**
 * This exception is thrown in case a product can't be found.
 */

public class ProductDataNotFoundException extends CTBBusinessException 
{
	/**
	 * Kept at 1 so serialized instances stay readable across builds.
	 */
	static final long serialVersionUID = 1;
	
	public ProductDataNotFoundException(String message)
	{
		super(message);
	}
}
