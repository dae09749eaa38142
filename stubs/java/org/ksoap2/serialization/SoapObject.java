// Stand-in for the kSOAP2 library (org.ksoap2), written for this project from its callers.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * A structured SOAP element: the operation of a request (namespace + method name, with its
 * parameters as properties), or an element of an answer whose children are properties
 * (SoapObject for nested elements, SoapPrimitive for text elements).
 */
public class SoapObject {

    protected String namespace;
    protected String name;
    protected List<PropertyInfo> properties = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public SoapObject addProperty(PropertyInfo propertyInfo) {
        properties.add(propertyInfo);
        return this;
    }

    public SoapObject addProperty(String name, Object value) {
        PropertyInfo info = new PropertyInfo();
        info.setName(name);
        info.setValue(value);
        info.setType(value == null ? null : value.getClass());
        return addProperty(info);
    }

    public int getPropertyCount() {
        return properties.size();
    }

    public Object getProperty(int index) {
        return properties.get(index).getValue();
    }

    PropertyInfo getPropertyInfo(int index) {
        return properties.get(index);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name).append('{');
        for (PropertyInfo info : properties) {
            text.append(info.getName()).append('=').append(info.getValue()).append("; ");
        }
        return text.append('}').toString();
    }
}
