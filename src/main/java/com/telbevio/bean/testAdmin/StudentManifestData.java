/*
 * Typed access to a ListData result, asking the inherited elements method for a StudentManifest
 * array.
 */
package com.telbevio.bean.testAdmin;

import com.telbevio.bean.request.ListData;

/** Filtered, sorted, paged list of StudentManifest rows. */
public class StudentManifestData extends ListData
{
    static final long serialVersionUID = 1L;

    public StudentManifest[] getStudentManifests() { return elements(StudentManifest[].class); }
}
