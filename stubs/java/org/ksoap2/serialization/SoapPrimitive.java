// Stand-in for the kSOAP2 library (org.ksoap2), written for this project from its callers.
package org.ksoap2.serialization;

/** An answer element that holds text only; toString() is that text. */
public class SoapPrimitive {

    private final String value;

    public SoapPrimitive(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
