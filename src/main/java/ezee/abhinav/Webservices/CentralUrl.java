/*
 * Holds a base host and a SOAP address derived from it once at class load.
 */
package ezee.abhinav.Webservices;

public class CentralUrl {
    public static String Central1 = "http://www.testservice.example";
    public static String SOAPAddress  = Central1+"/TestApp.asmx";

}
