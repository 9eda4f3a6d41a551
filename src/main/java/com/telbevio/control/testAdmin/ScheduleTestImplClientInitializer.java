/*
 * Injects control beans into the fields of a ScheduleTestImpl instance by reflection. A static
 * initializer looks up the sixteen target fields once, when the class loads, and makes them
 * writable. The public initialize entry point hands the context and client to initializeFields.
 * That method goes through each field in a fixed order: it fetches a bean under the field's id
 * from the context, or builds one from the field's annotations, then stores it in the client.
 * Checked failures come out as a ControlException, and runtime exceptions pass through unchanged.
 */
package com.telbevio.control.testAdmin;

import com.telbevio.control.db.ItemSetBean;
import com.telbevio.control.db.OrgNodeBean;
import com.telbevio.control.db.OrgNodeStudentBean;
import com.telbevio.control.db.ProductBean;
import com.telbevio.control.db.StudentAccommodationBean;
import com.telbevio.control.db.StudentItemSetStatusBean;
import com.telbevio.control.db.StudentsBean;
import com.telbevio.control.db.TestAdminBean;
import com.telbevio.control.db.TestAdminItemSetBean;
import com.telbevio.control.db.TestAdminUserRoleBean;
import com.telbevio.control.db.TestRosterBean;
import com.telbevio.control.db.UsersBean;
import com.telbevio.control.db.testAdmin.CustomerConfigurationsBean;
import com.telbevio.control.db.testAdmin.FormAssignmentBean;
import com.telbevio.control.validation.ValidatorBean;

import java.lang.reflect.Field;

import org.apache.beehive.controls.api.ControlException;
import org.apache.beehive.controls.api.bean.Controls;
import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.runtime.bean.ClientInitializer;

/**
 * Holds no instance state, and its members are all static. Other code reaches it only through
 * initialize, so one loaded class serves every ScheduleTestImpl client.
 */
public class ScheduleTestImplClientInitializer extends ClientInitializer
{
    /**
     * These handles are shared by every call. They are resolved against ScheduleTestImpl, so each
     * one must be used with an instance of that class as the target.
     */
    static final Field _accommodationField;
    static final Field _adminsField;
    static final Field _customerConfigurationsField;
    static final Field _formAssignmentsField;
    static final Field _itemSetField;
    static final Field _orgNodeField;
    static final Field _orgNodeStudentField;
    static final Field _productField;
    static final Field _rostersField;
    static final Field _sissField;
    static final Field _studentItemSetStatusField;
    static final Field _studentsField;
    static final Field _taisField;
    static final Field _taurField;
    static final Field _usersField;
    static final Field _validatorField;
    /**
     * Runs once per class load, before any call to initialize. Because of that, the reflective
     * lookups cost nothing on later calls.
     */
    static
    {
        try
        {
            // getDeclaredField finds only fields declared directly on ScheduleTestImpl, not
            // inherited ones. The string must match the field name exactly, so renaming a field
            // there without changing it here breaks class loading.
            _accommodationField = ScheduleTestImpl.class.getDeclaredField("accommodation");
            // Turns off the access check for this handle, so the set call can write the field
            // whatever its access modifier is.
            _accommodationField.setAccessible(true);
            _adminsField = ScheduleTestImpl.class.getDeclaredField("admins");
            _adminsField.setAccessible(true);
            _customerConfigurationsField = ScheduleTestImpl.class.getDeclaredField("customerConfigurations");
            _customerConfigurationsField.setAccessible(true);
            _formAssignmentsField = ScheduleTestImpl.class.getDeclaredField("formAssignments");
            _formAssignmentsField.setAccessible(true);
            _itemSetField = ScheduleTestImpl.class.getDeclaredField("itemSet");
            _itemSetField.setAccessible(true);
            _orgNodeField = ScheduleTestImpl.class.getDeclaredField("orgNode");
            _orgNodeField.setAccessible(true);
            _orgNodeStudentField = ScheduleTestImpl.class.getDeclaredField("orgNodeStudent");
            _orgNodeStudentField.setAccessible(true);
            _productField = ScheduleTestImpl.class.getDeclaredField("product");
            _productField.setAccessible(true);
            _rostersField = ScheduleTestImpl.class.getDeclaredField("rosters");
            _rostersField.setAccessible(true);
            _sissField = ScheduleTestImpl.class.getDeclaredField("siss");
            _sissField.setAccessible(true);
            _studentItemSetStatusField = ScheduleTestImpl.class.getDeclaredField("studentItemSetStatus");
            _studentItemSetStatusField.setAccessible(true);
            _studentsField = ScheduleTestImpl.class.getDeclaredField("students");
            _studentsField.setAccessible(true);
            _taisField = ScheduleTestImpl.class.getDeclaredField("tais");
            _taisField.setAccessible(true);
            _taurField = ScheduleTestImpl.class.getDeclaredField("taur");
            _taurField.setAccessible(true);
            _usersField = ScheduleTestImpl.class.getDeclaredField("users");
            _usersField.setAccessible(true);
            _validatorField = ScheduleTestImpl.class.getDeclaredField("validator");
            _validatorField.setAccessible(true);
        }
        catch (NoSuchFieldException nsfe)
        {
            // A missing field makes loading this class fail. The JVM then reports
            // NoClassDefFoundError on later attempts to use it, not the original
            // NoSuchFieldException.
            throw new ExceptionInInitializerError(nsfe);
        }
    }
    // Each control field reuses the context's bean with the same id, or instantiates a new one.
    private static void initializeFields(ControlBeanContext cbc, ScheduleTestImpl client)
    {
        // The fields are filled one after another. If a step throws, the fields set before it keep
        // their new beans and the ones after it are left untouched.
        try
        {
            // The id does two jobs: it is the key for the lookup in the context, and it is the id
            // given to a newly instantiated bean. It matches the field name.
            String id = "accommodation";
            // A null context skips the lookup, so every bean is instantiated fresh. If the context
            // holds a bean of another type under this id, the cast throws ClassCastException,
            // which the first catch rethrows.
            StudentAccommodationBean accommodation = cbc == null ? null : (StudentAccommodationBean)cbc.getBean(id);
            // A new bean is built only when the context had none under this id. Its configuration
            // comes from the annotations on the matching field, as read by getAnnotationMap, and
            // it is created in the same context.
            if (accommodation == null)
                accommodation = (StudentAccommodationBean)Controls.instantiate(StudentAccommodationBean.class,
                                                                               getAnnotationMap(cbc, _accommodationField),
                                                                               cbc,
                                                                               id);
            // Writes the bean into the client. A null client fails here with NullPointerException,
            // but only after the first bean has already been looked up or created.
            _accommodationField.set(client, accommodation);
            // Same pattern as above: look up under the id, create only on a miss, then store.
            id = "admins";
            TestAdminBean admins = cbc == null ? null : (TestAdminBean)cbc.getBean(id);
            if (admins == null)
                admins = (TestAdminBean)Controls.instantiate(TestAdminBean.class,
                                                             getAnnotationMap(cbc, _adminsField),
                                                             cbc,
                                                             id);
            _adminsField.set(client, admins);
            id = "customerConfigurations";
            CustomerConfigurationsBean customerConfigurations = cbc == null ? null : (CustomerConfigurationsBean)cbc.getBean(id);
            if (customerConfigurations == null)
                customerConfigurations = (CustomerConfigurationsBean)Controls.instantiate(CustomerConfigurationsBean.class,
                                                                                          getAnnotationMap(cbc, _customerConfigurationsField),
                                                                                          cbc,
                                                                                          id);
            _customerConfigurationsField.set(client, customerConfigurations);
            id = "formAssignments";
            FormAssignmentBean formAssignments = cbc == null ? null : (FormAssignmentBean)cbc.getBean(id);
            if (formAssignments == null)
                formAssignments = (FormAssignmentBean)Controls.instantiate(FormAssignmentBean.class,
                                                                           getAnnotationMap(cbc, _formAssignmentsField),
                                                                           cbc,
                                                                           id);
            _formAssignmentsField.set(client, formAssignments);
            id = "itemSet";
            ItemSetBean itemSet = cbc == null ? null : (ItemSetBean)cbc.getBean(id);
            if (itemSet == null)
                itemSet = (ItemSetBean)Controls.instantiate(ItemSetBean.class,
                                                            getAnnotationMap(cbc, _itemSetField),
                                                            cbc,
                                                            id);
            _itemSetField.set(client, itemSet);
            id = "orgNode";
            // The orgNode and orgNodeStudent ids differ, so they are looked up and created on
            // their own even though their names overlap.
            OrgNodeBean orgNode = cbc == null ? null : (OrgNodeBean)cbc.getBean(id);
            if (orgNode == null)
                orgNode = (OrgNodeBean)Controls.instantiate(OrgNodeBean.class,
                                                            getAnnotationMap(cbc, _orgNodeField),
                                                            cbc,
                                                            id);
            _orgNodeField.set(client, orgNode);
            id = "orgNodeStudent";
            OrgNodeStudentBean orgNodeStudent = cbc == null ? null : (OrgNodeStudentBean)cbc.getBean(id);
            if (orgNodeStudent == null)
                orgNodeStudent = (OrgNodeStudentBean)Controls.instantiate(OrgNodeStudentBean.class,
                                                                          getAnnotationMap(cbc, _orgNodeStudentField),
                                                                          cbc,
                                                                          id);
            _orgNodeStudentField.set(client, orgNodeStudent);
            id = "product";
            ProductBean product = cbc == null ? null : (ProductBean)cbc.getBean(id);
            if (product == null)
                product = (ProductBean)Controls.instantiate(ProductBean.class,
                                                            getAnnotationMap(cbc, _productField),
                                                            cbc,
                                                            id);
            _productField.set(client, product);
            id = "rosters";
            TestRosterBean rosters = cbc == null ? null : (TestRosterBean)cbc.getBean(id);
            if (rosters == null)
                rosters = (TestRosterBean)Controls.instantiate(TestRosterBean.class,
                                                               getAnnotationMap(cbc, _rostersField),
                                                               cbc,
                                                               id);
            _rostersField.set(client, rosters);
            // The siss and studentItemSetStatus fields share the StudentItemSetStatusBean type but
            // use different ids. For example, a context holding only a bean under
            // studentItemSetStatus still gets a new bean created for siss, so the two fields end
            // up holding different instances.
            id = "siss";
            StudentItemSetStatusBean siss = cbc == null ? null : (StudentItemSetStatusBean)cbc.getBean(id);
            if (siss == null)
                siss = (StudentItemSetStatusBean)Controls.instantiate(StudentItemSetStatusBean.class,
                                                                      getAnnotationMap(cbc, _sissField),
                                                                      cbc,
                                                                      id);
            _sissField.set(client, siss);
            // This lookup does not reuse the siss bean fetched just above. It relies only on its
            // own id.
            id = "studentItemSetStatus";
            StudentItemSetStatusBean studentItemSetStatus = cbc == null ? null : (StudentItemSetStatusBean)cbc.getBean(id);
            if (studentItemSetStatus == null)
                studentItemSetStatus = (StudentItemSetStatusBean)Controls.instantiate(StudentItemSetStatusBean.class,
                                                                                      getAnnotationMap(cbc, _studentItemSetStatusField),
                                                                                      cbc,
                                                                                      id);
            _studentItemSetStatusField.set(client, studentItemSetStatus);
            id = "students";
            StudentsBean students = cbc == null ? null : (StudentsBean)cbc.getBean(id);
            if (students == null)
                students = (StudentsBean)Controls.instantiate(StudentsBean.class,
                                                              getAnnotationMap(cbc, _studentsField),
                                                              cbc,
                                                              id);
            _studentsField.set(client, students);
            // Like the other steps, this cast depends on the context keeping this id for a
            // TestAdminItemSetBean only.
            id = "tais";
            TestAdminItemSetBean tais = cbc == null ? null : (TestAdminItemSetBean)cbc.getBean(id);
            if (tais == null)
                tais = (TestAdminItemSetBean)Controls.instantiate(TestAdminItemSetBean.class,
                                                                  getAnnotationMap(cbc, _taisField),
                                                                  cbc,
                                                                  id);
            _taisField.set(client, tais);
            id = "taur";
            TestAdminUserRoleBean taur = cbc == null ? null : (TestAdminUserRoleBean)cbc.getBean(id);
            if (taur == null)
                taur = (TestAdminUserRoleBean)Controls.instantiate(TestAdminUserRoleBean.class,
                                                                   getAnnotationMap(cbc, _taurField),
                                                                   cbc,
                                                                   id);
            _taurField.set(client, taur);
            id = "users";
            UsersBean users = cbc == null ? null : (UsersBean)cbc.getBean(id);
            if (users == null)
                users = (UsersBean)Controls.instantiate(UsersBean.class,
                                                        getAnnotationMap(cbc, _usersField),
                                                        cbc,
                                                        id);
            _usersField.set(client, users);
            // The validator is the last field filled. It is set only if every earlier step
            // succeeded.
            id = "validator";
            ValidatorBean validator = cbc == null ? null : (ValidatorBean)cbc.getBean(id);
            if (validator == null)
                validator = (ValidatorBean)Controls.instantiate(ValidatorBean.class,
                                                                getAnnotationMap(cbc, _validatorField),
                                                                cbc,
                                                                id);
            _validatorField.set(client, validator);
        }
        catch (RuntimeException re)
        {
            // Runtime exceptions, such as a failed cast or a null client, are rethrown as they
            // are. Without this catch, the broader catch below would wrap them in a
            // ControlException.
            throw re;
        }
        catch (Exception e)
        {
            // Prints the stack trace to standard error before wrapping. The output appears even if
            // the caller later handles the ControlException.
            e.printStackTrace();
            // Checked exceptions, for example an IllegalAccessException from a field set, are
            // wrapped in this unchecked exception with the original as its cause, so callers do
            // not have to declare them.
            throw new ControlException("Initializer failure", e);
        }
    }
    /**
     * The public entry point. It adds no behaviour of its own and takes a possibly null context
     * together with the client whose fields are filled.
     */
    public static void initialize(ControlBeanContext cbc, ScheduleTestImpl client)
    {
        // Each call injects all sixteen fields again. Calling it twice on the same client with a
        // null context swaps every field for a newly instantiated bean.
        initializeFields(cbc, client);
    }
}
