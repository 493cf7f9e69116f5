// Stand-in for the ksoap2 client library (not served by the registries): a fault the SOAP service answered.
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
    public SoapFault(String faultstring) {
        super(faultstring);
    }
}
