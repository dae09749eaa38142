// Stand-in for the kSOAP2 library (org.ksoap2), written for this project from its callers.
package org.ksoap2;

/** A SOAP envelope: the outgoing body object and, after a call, the incoming one. */
public class SoapEnvelope {

    public static final int VER10 = 100;
    public static final int VER11 = 110;
    public static final int VER12 = 120;

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    /** The parsed answer: a SoapObject, or a SoapFault when the server answered with a fault. */
    public Object bodyIn;
    /** The request object written into the body. */
    public Object bodyOut;
    public int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }
}
