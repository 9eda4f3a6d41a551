/*
 * Fills the ten control-bean fields of a ProgramStatusImpl instance through reflection for the
 * Beehive controls runtime. A static block looks up each field once and makes it writable.
 * initialize then sets each field to the bean that the given context already holds under the
 * field's name, or else to a new bean that Controls.instantiate builds from that field's
 * annotations. Runtime errors pass out unchanged, while checked errors are printed and wrapped in
 * ControlException.
 */
package com.telbevio.control.testAdmin;

import com.telbevio.control.db.CustomerBean;
import com.telbevio.control.db.CustomerReportBridgeBean;
import com.telbevio.control.db.ItemSetBean;
import com.telbevio.control.db.OrgNodeBean;
import com.telbevio.control.db.StudentItemSetStatusBean;
import com.telbevio.control.db.TestAdminBean;
import com.telbevio.control.db.TestRosterBean;
import com.telbevio.control.db.UsersBean;
import com.telbevio.control.db.testAdmin.CustomerConfigurationsBean;
import com.telbevio.control.validation.ValidatorBean;

import java.lang.reflect.Field;

import org.apache.beehive.controls.api.ControlException;
import org.apache.beehive.controls.api.bean.Controls;
import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.runtime.bean.ClientInitializer;

/**
 * Extends ClientInitializer, which supplies the getAnnotationMap calls used below to read each
 * field's annotations.
 */
public class ProgramStatusImplClientInitializer extends ClientInitializer {
	/**
	 * These Field handles are resolved once at class load and shared by every call to initialize,
	 * so the reflective lookups are not repeated for each client.
	 */
	final static Field customerField;
	final static Field customerConfigurationsField;
	final static Field itemSetField;
	final static Field orgNodeField;
	final static Field reportBridgeField;
	final static Field studentItemSetStatusField;
	final static Field testAdminField;
	final static Field testRosterField;
	final static Field usersField;
	final static Field validatorField;

	static {
		// getDeclaredField finds only fields declared on ProgramStatusImpl itself, not inherited
		// ones. setAccessible lets the later set calls write them even when they are private.
		try {
			customerField = ProgramStatusImpl.class.getDeclaredField("customer");
			customerField.setAccessible(true);

			customerConfigurationsField = ProgramStatusImpl.class.getDeclaredField("customerConfigurations");
			customerConfigurationsField.setAccessible(true);

			itemSetField = ProgramStatusImpl.class.getDeclaredField("itemSet");
			itemSetField.setAccessible(true);

			orgNodeField = ProgramStatusImpl.class.getDeclaredField("orgNode");
			orgNodeField.setAccessible(true);

			reportBridgeField = ProgramStatusImpl.class.getDeclaredField("reportBridge");
			reportBridgeField.setAccessible(true);

			studentItemSetStatusField = ProgramStatusImpl.class.getDeclaredField("studentItemSetStatus");
			studentItemSetStatusField.setAccessible(true);

			testAdminField = ProgramStatusImpl.class.getDeclaredField("testAdmin");
			testAdminField.setAccessible(true);

			testRosterField = ProgramStatusImpl.class.getDeclaredField("testRoster");
			testRosterField.setAccessible(true);

			usersField = ProgramStatusImpl.class.getDeclaredField("users");
			usersField.setAccessible(true);

			validatorField = ProgramStatusImpl.class.getDeclaredField("validator");
			validatorField.setAccessible(true);

		} catch (NoSuchFieldException nsfe) {
			// A renamed or removed field becomes ExceptionInInitializerError, so this class fails
			// to load, and any later use of it raises NoClassDefFoundError instead of failing per
			// call.
			throw new ExceptionInInitializerError(nsfe);
		}
	}

    /**
     * Handles the fields one at a time in a fixed order, and each field is set before the next
     * bean is built. If one step throws, the fields before it are already set and those after it
     * stay untouched.
     */
    private static void initializeFields(ControlBeanContext cbc, ProgramStatusImpl client) {
        try {
        	// The same string serves as the key for the context lookup and as the id given to the
        	// new bean, and it always equals the field name.
        	String id;

        	id = "customer";
        	// With a null context the lookup is skipped, so a new bean is always built. If the
        	// context holds a bean of another type under this id, the cast throws
        	// ClassCastException, which leaves through the RuntimeException branch.
        	CustomerBean customer = (cbc == null ? null : (CustomerBean)cbc.getBean(id) );
        	if (customer == null) {
        		customer = (CustomerBean) Controls.instantiate(
    				CustomerBean.class, getAnnotationMap(cbc, customerField), cbc, id
        		);
        	}
            // A null client makes Field.set throw NullPointerException, which also passes out
            // unwrapped.
            customerField.set(client, customer);

        	id = "customerConfigurations";
        	CustomerConfigurationsBean customerConfigurations = (cbc == null ? null : (CustomerConfigurationsBean)cbc.getBean(id) );
        	if (customerConfigurations == null) {
        		customerConfigurations = (CustomerConfigurationsBean) Controls.instantiate(
    				CustomerConfigurationsBean.class, getAnnotationMap(cbc, customerConfigurationsField), cbc, id
        		);
        	}
            customerConfigurationsField.set(client, customerConfigurations);

        	id = "itemSet";
        	ItemSetBean itemSet = (cbc == null ? null : (ItemSetBean)cbc.getBean(id) );
        	if (itemSet == null) {
        		itemSet = (ItemSetBean) Controls.instantiate(
    				ItemSetBean.class, getAnnotationMap(cbc, itemSetField), cbc, id
        		);
        	}
            itemSetField.set(client, itemSet);

        	id = "orgNode";
        	OrgNodeBean orgNode = (cbc == null ? null : (OrgNodeBean)cbc.getBean(id) );
        	if (orgNode == null) {
        		orgNode = (OrgNodeBean) Controls.instantiate(
    				OrgNodeBean.class, getAnnotationMap(cbc, orgNodeField), cbc, id
        		);
        	}
            orgNodeField.set(client, orgNode);

        	id = "reportBridge";
        	CustomerReportBridgeBean reportBridge = (cbc == null ? null : (CustomerReportBridgeBean)cbc.getBean(id) );
        	if (reportBridge == null) {
        		reportBridge = (CustomerReportBridgeBean) Controls.instantiate(
    				CustomerReportBridgeBean.class, getAnnotationMap(cbc, reportBridgeField), cbc, id
        		);
        	}
            reportBridgeField.set(client, reportBridge);

        	id = "studentItemSetStatus";
        	StudentItemSetStatusBean studentItemSetStatus = (cbc == null ? null : (StudentItemSetStatusBean)cbc.getBean(id) );
        	if (studentItemSetStatus == null) {
        		studentItemSetStatus = (StudentItemSetStatusBean) Controls.instantiate(
    				StudentItemSetStatusBean.class, getAnnotationMap(cbc, studentItemSetStatusField), cbc, id
        		);
        	}
            studentItemSetStatusField.set(client, studentItemSetStatus);

        	id = "testAdmin";
        	TestAdminBean testAdmin = (cbc == null ? null : (TestAdminBean)cbc.getBean(id) );
        	if (testAdmin == null) {
        		testAdmin = (TestAdminBean) Controls.instantiate(
    				TestAdminBean.class, getAnnotationMap(cbc, testAdminField), cbc, id
        		);
        	}
            testAdminField.set(client, testAdmin);

        	id = "testRoster";
        	TestRosterBean testRoster = (cbc == null ? null : (TestRosterBean)cbc.getBean(id) );
        	if (testRoster == null) {
        		testRoster = (TestRosterBean) Controls.instantiate(
    				TestRosterBean.class, getAnnotationMap(cbc, testRosterField), cbc, id
        		);
        	}
            testRosterField.set(client, testRoster);

        	id = "users";
        	UsersBean users = (cbc == null ? null : (UsersBean)cbc.getBean(id) );
        	if (users == null) {
        		users = (UsersBean) Controls.instantiate(
    				UsersBean.class, getAnnotationMap(cbc, usersField), cbc, id
        		);
        	}
            usersField.set(client, users);

        	id = "validator";
        	ValidatorBean validator = (cbc == null ? null : (ValidatorBean)cbc.getBean(id) );
        	if (validator == null) {
        		validator = (ValidatorBean) Controls.instantiate(
    				ValidatorBean.class, getAnnotationMap(cbc, validatorField), cbc, id
        		);
        	}
            // Each earlier block follows the same reuse-or-instantiate pattern, so a new bean
            // field needs its own static Field lookup as well as a block like this one.
            validatorField.set(client, validator);

        } catch (RuntimeException e) {
        	// Rethrown as-is so that unchecked failures keep their own type rather than being
        	// wrapped.
        	throw e;
        } catch (Exception e) {
        	e.printStackTrace();
            // Checked failures, such as IllegalAccessException from Field.set, are printed to
            // standard error and then rethrown as the unchecked ControlException with the cause
            // attached.
            throw new ControlException("Initializer failure", e);
        }
    }

    /**
     * The public entry point does nothing beyond the field setup, so a caller gets either a fully
     * populated client or an exception from a partly populated one.
     */
    public static void initialize(ControlBeanContext cbc, ProgramStatusImpl client) {
        initializeFields(cbc, client);
    }

}
