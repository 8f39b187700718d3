/*
 * Bean for one storage controller's name, IP and numeric id, exposed to JAXB as a root element and
 * to Jackson with null fields omitted.
 */
package com.soltevo.provisioning.model.storagesystem;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.soltevo.provisioning.model.ModelObject;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class StorageController extends ModelObject {

    private static final long serialVersionUID = 379545397108084288L;
    private String name ;
    private String controllerIp;
    /**
     * A primitive, so it defaults to 0 and is never null, and is therefore never dropped by the
     * NON_NULL rule.
     */
    private long controllerId;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getControllerIp() {
        return controllerIp;
    }

    public void setControllerIp(String controllerIp) {
        this.controllerIp = controllerIp;
    }

    public long getControllerId() {
        return controllerId;
    }

    public void setControllerId(long controllerId) {
        this.controllerId = controllerId;
    }

}
