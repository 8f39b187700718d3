/*
 * Holds an interface, an enabled flag and an svm; isEnabled returns the same nullable value as
 * Lombok's getEnabled.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class KerberosInterface {
    private IpInterface interfaceValue;

    /**
     * Exposes the field under the name interface, a Java keyword that cannot name a field; Lombok
     * still adds getInterfaceValue and setInterfaceValue for the same field.
     */
    public IpInterface getInterface() {
        return interfaceValue;
    }

    public void setInterface(IpInterface value) {
        this.interfaceValue = value;
    }

    private Boolean enabled;

    private Svm svm;

    public Boolean isEnabled() {
        return enabled;
    }
}
