// Stand-in for Apache Beehive's org.apache.beehive.controls.api.properties.PropertyMap, written from its callers.
package org.apache.beehive.controls.api.properties;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/** Control property values by key. */
public class PropertyMap implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A concrete class here; Beehive's PropertyMap is an interface, with implementations such as
     * BasicPropertyMap.
     */
    private final Map<PropertyKey, Object> values = new LinkedHashMap<>();

    public synchronized Object getProperty(PropertyKey key) {
        return values.get(key);
    }

    public synchronized void setProperty(PropertyKey key, Object value) {
        values.put(key, value);
    }

    /** A copy of all values set. */
    public synchronized Map<PropertyKey, Object> getProperties() {
        return new LinkedHashMap<>(values);
    }
}
