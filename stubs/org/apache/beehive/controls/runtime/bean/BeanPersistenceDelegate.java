// Stand-in for Apache Beehive's org.apache.beehive.controls.runtime.bean.BeanPersistenceDelegate, written from its callers.
package org.apache.beehive.controls.runtime.bean;

import java.beans.DefaultPersistenceDelegate;

/** Persistence delegate named in the generated BeanInfo descriptors; default java.beans behaviour. */
public class BeanPersistenceDelegate extends DefaultPersistenceDelegate {
    public BeanPersistenceDelegate() {
    }
}
