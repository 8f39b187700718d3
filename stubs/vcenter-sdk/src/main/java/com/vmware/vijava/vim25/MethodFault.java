// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25;

import java.rmi.RemoteException;

public class MethodFault extends RemoteException {
    private String message;
    private LocalizedMethodFault faultCause;
    private LocalizableMessage[] faultMessage;

    public void setMessage(String message) { this.message = message; }
    /**
     * Returns only what setMessage stored, null until then; RemoteException's own getMessage would
     * also append the detail cause.
     */
    @Override
    public String getMessage() { return message; }
    public LocalizedMethodFault getFaultCause() { return faultCause; }
    public void setFaultCause(LocalizedMethodFault faultCause) { this.faultCause = faultCause; }
    public LocalizableMessage[] getFaultMessage() { return faultMessage; }
    public void setFaultMessage(LocalizableMessage[] faultMessage) { this.faultMessage = faultMessage; }
}
