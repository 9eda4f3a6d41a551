// Stand-in for Apache Beehive's org.apache.beehive.controls.api.properties.PropertyKey, written from its callers.
package org.apache.beehive.controls.api.properties;

import java.io.Serializable;
import java.util.Objects;

/** Names a control property: the property set (an annotation type) and the member name. */
public class PropertyKey implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Class<?> propertySet;
    private final String propertyName;

    /**
     * Any member name is accepted here; Beehive's PropertyKey looks the member up on the
     * property-set annotation and fails when it does not exist.
     */
    public PropertyKey(Class<?> propertySet, String propertyName) {
        this.propertySet = propertySet;
        this.propertyName = propertyName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PropertyKey k && Objects.equals(propertySet, k.propertySet)
                && Objects.equals(propertyName, k.propertyName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(propertySet, propertyName);
    }
}
