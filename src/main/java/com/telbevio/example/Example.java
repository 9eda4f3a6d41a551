package com.telbevio.example;

import com.telbevio.bean.request.testAdmin.FormAssignmentCount;
import com.telbevio.bean.testAdmin.CustomerConfiguration;
import com.telbevio.bean.testAdmin.CustomerSDS;
import com.telbevio.bean.testAdmin.OrganizationNode;
import com.telbevio.control.db.testAdmin.ADSBean;
import com.telbevio.control.db.testAdmin.CustomerConfigurationsBean;
import com.telbevio.control.db.testAdmin.FormAssignmentBean;
import com.telbevio.control.jms.ScoreStudentBean;

/**
 * The example program: sets up the host's part, inserts a few rows and calls the controls.
 */
public class Example
{
    public static void main(String[] args) throws Exception
    {
        Host.start();
        Host.execute(
            "insert into customer values (1, 'Example District')",
            "insert into org_node_category values (1, 1, 'District', 1), (2, 1, 'School', 2)",
            "insert into org_node (org_node_id, customer_id, org_node_category_id, parent_org_node_id, org_node_name) values (10, 1, 1, null, 'District'), (11, 1, 2, 10, 'North School')",
            "insert into users (user_id, user_name, customer_id) values (1, 'admin', 1)",
            "insert into user_role values (1, 10, 'ADMINISTRATOR')",
            "insert into customer_sds (sds_id, customer_id, sds_name) values (1, 1, 'Main SDS')",
            "insert into customer_configuration (customer_configuration_id, customer_id, customer_configuration_name, default_value) values (1, 1, 'Grade', null)",
            "insert into customer_configuration_value values (1, '5', 1), (1, '6', 2)");

        for (CustomerSDS sds : new ADSBean().getCustomerSDSList(1))
        {
            System.out.println("SDS: " + sds.getSdsName());
        }
        CustomerConfigurationsBean configurations = new CustomerConfigurationsBean();
        for (CustomerConfiguration configuration : configurations.getCustomerConfigurations(1))
        {
            System.out.println("Configuration: " + configuration.getCustomerConfigurationName());
        }
        for (OrganizationNode node : configurations.getAncestorOrganizationNodesForOrgNodeAtAndBelowTopOrgNodes(11, "10"))
        {
            System.out.println("Ancestor: " + node.getOrgNodeName());
        }
        FormAssignmentCount[] counts = new FormAssignmentBean().getFormAssignmentCounts(1);
        System.out.println("Forms on session 1: " + counts.length);
        new ScoreStudentBean().sendObjectMessage(Integer.valueOf(1));
        System.out.println("Scoring request sent");
        System.exit(0);
    }
}
