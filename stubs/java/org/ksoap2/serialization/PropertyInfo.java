// Stand-in for the kSOAP2 library (org.ksoap2), written for this project from its callers.
package org.ksoap2.serialization;

/** One named value of a SoapObject: a request parameter or a field of an answer. */
public class PropertyInfo {

    public String name;
    public Object type;
    public Object value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return name + " : " + value;
    }
}
