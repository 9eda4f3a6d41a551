/*
 * Fills the component fields of a TestSessionStatusImpl with control beans by reflection. The
 * static block resolves fifteen declared fields by name once, when this class is loaded, and marks
 * each one accessible. initialize then hands off to initializeFields, which walks the same fields
 * in a fixed order. For each field it reuses a bean that the given ControlBeanContext already
 * holds under the field's name, or else instantiates a new bean from the field's annotations, and
 * writes the bean into the client. Runtime failures pass through as they are, while checked
 * failures are printed and wrapped in ControlException.
 */
package com.telbevio.control.testAdmin;

import com.telbevio.control.db.BroadcastMessageLogBean;
import com.telbevio.control.db.CustomerReportBridgeBean;
import com.telbevio.control.db.ItemSetBean;
import com.telbevio.control.db.OrgNodeBean;
import com.telbevio.control.db.ProductBean;
import com.telbevio.control.db.StudentItemSetStatusBean;
import com.telbevio.control.db.TestAdminBean;
import com.telbevio.control.db.TestRosterBean;
import com.telbevio.control.db.UsersBean;
import com.telbevio.control.db.testAdmin.ADSBean;
import com.telbevio.control.db.testAdmin.CustomerConfigurationsBean;
import com.telbevio.control.db.testAdmin.FormAssignmentBean;
import com.telbevio.control.jms.ScoreStudentBean;
import com.telbevio.control.validation.ValidatorBean;

import java.lang.reflect.Field;

import org.apache.beehive.controls.api.ControlException;
import org.apache.beehive.controls.api.bean.Controls;
import org.apache.beehive.controls.api.context.ControlBeanContext;
import org.apache.beehive.controls.runtime.bean.ClientInitializer;

public class TestSessionStatusImplClientInitializer extends ClientInitializer
{
	/**
	 * Static handles to the target fields of TestSessionStatusImpl, set up once by the static
	 * block and read on every initialize call; because they are final, the static block must
	 * assign each one exactly once.
	 */
	static final Field _adsField;
	static final Field _customerConfigurationField;
	static final Field _customerReportsField;
	static final Field _formAssignmentsField;
	static final Field _itemSetField;
	static final Field _messageField;
	static final Field _orgNodeField;
	static final Field _productField;
	static final Field _reportBridgeField;
	static final Field _rosterField;
	static final Field _scorerField;
	static final Field _studentItemSetStatusField;
	static final Field _testAdminField;
	static final Field _usersField;
	static final Field _validatorField;
	static
	{
		// Each name string must match a declared field of TestSessionStatusImpl exactly;
		// getDeclaredField finds fields of any access level, and setAccessible lets Field.set
		// write them later even if they are private, which would otherwise fail with
		// IllegalAccessException.
		try
		{
			_adsField = TestSessionStatusImpl.class.getDeclaredField( "ads" );
			TestSessionStatusImplClientInitializer._adsField.setAccessible( true );
			_customerConfigurationField = TestSessionStatusImpl.class.getDeclaredField( "customerConfiguration" );
			TestSessionStatusImplClientInitializer._customerConfigurationField.setAccessible( true );
			_customerReportsField = TestSessionStatusImpl.class.getDeclaredField( "customerReports" );
			TestSessionStatusImplClientInitializer._customerReportsField.setAccessible( true );
			_formAssignmentsField = TestSessionStatusImpl.class.getDeclaredField( "formAssignments" );
			TestSessionStatusImplClientInitializer._formAssignmentsField.setAccessible( true );
			_itemSetField = TestSessionStatusImpl.class.getDeclaredField( "itemSet" );
			TestSessionStatusImplClientInitializer._itemSetField.setAccessible( true );
			_messageField = TestSessionStatusImpl.class.getDeclaredField( "message" );
			TestSessionStatusImplClientInitializer._messageField.setAccessible( true );
			_orgNodeField = TestSessionStatusImpl.class.getDeclaredField( "orgNode" );
			TestSessionStatusImplClientInitializer._orgNodeField.setAccessible( true );
			_productField = TestSessionStatusImpl.class.getDeclaredField( "product" );
			TestSessionStatusImplClientInitializer._productField.setAccessible( true );
			_reportBridgeField = TestSessionStatusImpl.class.getDeclaredField( "reportBridge" );
			TestSessionStatusImplClientInitializer._reportBridgeField.setAccessible( true );
			_rosterField = TestSessionStatusImpl.class.getDeclaredField( "roster" );
			TestSessionStatusImplClientInitializer._rosterField.setAccessible( true );
			_scorerField = TestSessionStatusImpl.class.getDeclaredField( "scorer" );
			TestSessionStatusImplClientInitializer._scorerField.setAccessible( true );
			_studentItemSetStatusField = TestSessionStatusImpl.class.getDeclaredField( "studentItemSetStatus" );
			TestSessionStatusImplClientInitializer._studentItemSetStatusField.setAccessible( true );
			_testAdminField = TestSessionStatusImpl.class.getDeclaredField( "testAdmin" );
			TestSessionStatusImplClientInitializer._testAdminField.setAccessible( true );
			_usersField = TestSessionStatusImpl.class.getDeclaredField( "users" );
			TestSessionStatusImplClientInitializer._usersField.setAccessible( true );
			_validatorField = TestSessionStatusImpl.class.getDeclaredField( "validator" );
			TestSessionStatusImplClientInitializer._validatorField.setAccessible( true );
		}
		catch (NoSuchFieldException nfe)
		{
			// A static initializer may not throw a checked exception, so a missing field is
			// wrapped here; the class then fails to load, and later attempts to use it raise
			// NoClassDefFoundError.
			throw new ExceptionInInitializerError( nfe );
		}
	}

	/**
	 * Each of the fifteen blocks below follows one pattern: look up the bean by its field name,
	 * create it if it is absent, then assign it. For example, with cbc null every field gets a
	 * freshly instantiated bean, while a context that already holds a bean under users hands that
	 * same object to the client and only the other fourteen are created.
	 */
	private static void initializeFields( ControlBeanContext cbc, TestSessionStatusImpl client )
	{
		try
		{
			// The same string serves as the lookup key in the context and as the ID of any newly
			// created bean; here it matches the field name resolved in the static block.
			String beanId = "ads";
			// Without a context nothing can be looked up, so the null check skips getBean and
			// forces creation below; the cast fails with ClassCastException if the context holds a
			// bean of another type under this ID.
			ADSBean _ads =
				cbc == null ? null : (ADSBean)cbc.getBean( beanId );
			// Only a null result from the context leads to creation; an existing bean is reused as
			// it is, and the field's annotations are not applied to it.
			if ( _ads == null )
				_ads =
					(ADSBean)Controls.instantiate (
						ADSBean.class,
						getAnnotationMap( cbc, _adsField ),
						cbc,
						beanId );
			// Field.set with a null client throws NullPointerException, which escapes through the
			// RuntimeException handler; a failed assignment leaves the fields set before it in
			// place, since nothing is undone.
			_adsField.set( client, _ads );
			
			beanId = "customerConfiguration";
			CustomerConfigurationsBean _customerConfiguration =
				cbc == null ? null : (CustomerConfigurationsBean)cbc.getBean( beanId );
			if ( _customerConfiguration == null )
				_customerConfiguration =
					(CustomerConfigurationsBean)Controls.instantiate (
						CustomerConfigurationsBean.class,
						getAnnotationMap( cbc, _customerConfigurationField ),
						cbc,
						beanId );
			_customerConfigurationField.set( client, _customerConfiguration );
			
			beanId = "customerReports";
			CustomerReportBridgeBean _customerReports =
				cbc == null ? null : (CustomerReportBridgeBean)cbc.getBean( beanId );
			if ( _customerReports == null )
				_customerReports =
					(CustomerReportBridgeBean)Controls.instantiate (
						CustomerReportBridgeBean.class,
						getAnnotationMap( cbc, _customerReportsField ),
						cbc,
						beanId );
			_customerReportsField.set( client, _customerReports );
			
			beanId = "formAssignments";
			FormAssignmentBean _formAssignments =
				cbc == null ? null : (FormAssignmentBean)cbc.getBean( beanId );
			if ( _formAssignments == null )
				_formAssignments =
					(FormAssignmentBean)Controls.instantiate (
						FormAssignmentBean.class,
						getAnnotationMap( cbc, _formAssignmentsField ),
						cbc,
						beanId );
			_formAssignmentsField.set( client, _formAssignments );
			
			beanId = "itemSet";
			ItemSetBean _itemSet =
				cbc == null ? null : (ItemSetBean)cbc.getBean( beanId );
			if ( _itemSet == null )
				_itemSet =
					(ItemSetBean)Controls.instantiate (
						ItemSetBean.class,
						getAnnotationMap( cbc, _itemSetField ),
						cbc,
						beanId );
			_itemSetField.set( client, _itemSet );
			
			beanId = "message";
			BroadcastMessageLogBean _message =
				cbc == null ? null : (BroadcastMessageLogBean)cbc.getBean( beanId );
			if ( _message == null )
				_message =
					(BroadcastMessageLogBean)Controls.instantiate (
						BroadcastMessageLogBean.class,
						getAnnotationMap( cbc, _messageField ),
						cbc,
						beanId );
			_messageField.set( client, _message );
			
			beanId = "orgNode";
			OrgNodeBean _orgNode =
				cbc == null ? null : (OrgNodeBean)cbc.getBean( beanId );
			if ( _orgNode == null )
				_orgNode =
					(OrgNodeBean)Controls.instantiate (
						OrgNodeBean.class,
						getAnnotationMap( cbc, _orgNodeField ),
						cbc,
						beanId );
			_orgNodeField.set( client, _orgNode );
			
			beanId = "product";
			ProductBean _product =
				cbc == null ? null : (ProductBean)cbc.getBean( beanId );
			if ( _product == null )
				_product =
					(ProductBean)Controls.instantiate (
						ProductBean.class,
						getAnnotationMap( cbc, _productField ),
						cbc,
						beanId );
			_productField.set( client, _product );
			
			// This field has the same bean type as customerReports but its own ID, so it is looked
			// up and, if needed, created separately rather than sharing that instance.
			beanId = "reportBridge";
			CustomerReportBridgeBean _reportBridge =
				cbc == null ? null : (CustomerReportBridgeBean)cbc.getBean( beanId );
			if ( _reportBridge == null )
				_reportBridge =
					(CustomerReportBridgeBean)Controls.instantiate (
						CustomerReportBridgeBean.class,
						getAnnotationMap( cbc, _reportBridgeField ),
						cbc,
						beanId );
			_reportBridgeField.set( client, _reportBridge );
			
			beanId = "roster";
			TestRosterBean _roster =
				cbc == null ? null : (TestRosterBean)cbc.getBean( beanId );
			if ( _roster == null )
				_roster =
					(TestRosterBean)Controls.instantiate (
						TestRosterBean.class,
						getAnnotationMap( cbc, _rosterField ),
						cbc,
						beanId );
			_rosterField.set( client, _roster );
			
			beanId = "scorer";
			ScoreStudentBean _scorer =
				cbc == null ? null : (ScoreStudentBean)cbc.getBean( beanId );
			if ( _scorer == null )
				_scorer =
					(ScoreStudentBean)Controls.instantiate (
						ScoreStudentBean.class,
						getAnnotationMap( cbc, _scorerField ),
						cbc,
						beanId );
			_scorerField.set( client, _scorer );
			
			beanId = "studentItemSetStatus";
			StudentItemSetStatusBean _studentItemSetStatus =
				cbc == null ? null : (StudentItemSetStatusBean)cbc.getBean( beanId );
			if ( _studentItemSetStatus == null )
				_studentItemSetStatus =
					(StudentItemSetStatusBean)Controls.instantiate (
						StudentItemSetStatusBean.class,
						getAnnotationMap( cbc, _studentItemSetStatusField ),
						cbc,
						beanId );
			_studentItemSetStatusField.set( client, _studentItemSetStatus );
			
			beanId = "testAdmin";
			TestAdminBean _testAdmin =
				cbc == null ? null : (TestAdminBean)cbc.getBean( beanId );
			if ( _testAdmin == null )
				_testAdmin =
					(TestAdminBean)Controls.instantiate (
						TestAdminBean.class,
						getAnnotationMap( cbc, _testAdminField ),
						cbc,
						beanId );
			_testAdminField.set( client, _testAdmin );
			
			beanId = "users";
			UsersBean _users =
				cbc == null ? null : (UsersBean)cbc.getBean( beanId );
			if ( _users == null )
				_users =
					(UsersBean)Controls.instantiate (
						UsersBean.class,
						getAnnotationMap( cbc, _usersField ),
						cbc,
						beanId );
			_usersField.set( client, _users );
			
			beanId = "validator";
			ValidatorBean _validator =
				cbc == null ? null : (ValidatorBean)cbc.getBean( beanId );
			if ( _validator == null )
				_validator =
					(ValidatorBean)Controls.instantiate (
						ValidatorBean.class,
						getAnnotationMap( cbc, _validatorField ),
						cbc,
						beanId );
			_validatorField.set( client, _validator );
		}
		catch (RuntimeException re)
		{
			throw re;
		}
		catch (Exception e)
		{
			// Reached by checked exceptions, chiefly IllegalAccessException from Field.set; the
			// trace is printed before wrapping, so it shows in the output even if the caller
			// discards the ControlException.
			e.printStackTrace();
			throw new ControlException( "Initializer failure", e );
		}
	}

	/**
	 * Public entry point for the client; it adds nothing beyond initializeFields, so the same
	 * null-context and partial-assignment behaviour applies.
	 */
	public static void initialize( ControlBeanContext cbc, TestSessionStatusImpl client )
	{
		initializeFields( cbc, client );
	}
}
