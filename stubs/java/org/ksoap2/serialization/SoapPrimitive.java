// Stand-in for the kSOAP2 library (org.ksoap2), written for this project from its callers.
package org.ksoap2.serialization;

/** An answer element that holds text only; toString() is that text. */
public class SoapPrimitive {

    String namespace;
    String name;
    String value;

    public SoapPrimitive(String namespace, String name, String value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return value;
    }
}
