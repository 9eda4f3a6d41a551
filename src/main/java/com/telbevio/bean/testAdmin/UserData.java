/*
 * Wraps a list result whose elements getUsers returns as a User array.
 */
package com.telbevio.bean.testAdmin;

import com.telbevio.bean.request.ListData;

/** Filtered, sorted, paged list of User rows. */
public class UserData extends ListData
{
    static final long serialVersionUID = 1L;

    public User[] getUsers() { return elements(User[].class); }
}
