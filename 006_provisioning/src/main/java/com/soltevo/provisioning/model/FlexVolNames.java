/*
 * Holds a single FlexVol name, with a plain getter and setter.
 */
package com.soltevo.provisioning.model;

public class FlexVolNames {

    private String flexVolName;

    public String getFlexVolName() {
        return flexVolName;
    }

    public void setFlexVolName(String flexVolName) {
        this.flexVolName = flexVolName;
    }

}
