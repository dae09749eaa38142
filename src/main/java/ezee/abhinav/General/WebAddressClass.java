package ezee.abhinav.General;

import ezee.abhinav.Webservices.CentralUrl;

/**
 * Address of the SOAP service (namespace http://tempuri.org/) of the parent, notes and directory downloads.
 */
public class WebAddressClass {

    public String address = CentralUrl.SOAPAddress;
}
