package com.telbevio.control.testAdmin;

import com.telbevio.exception.CTBBusinessException;

/**
 * Checks shared by the service implementations.
 */
final class Checks
{
    private Checks()
    {
    }

    /** Throws refusal unless the validator's count is above zero. */
    static void require(Integer count, CTBBusinessException refusal) throws CTBBusinessException
    {
        if (count == null || count.intValue() == 0)
        {
            throw refusal;
        }
    }
}
