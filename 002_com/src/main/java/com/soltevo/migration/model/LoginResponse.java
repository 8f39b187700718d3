/*
 * Carries one session identifier, vmwareApiSessionId, with an empty constructor so it can be
 * created first and filled through its setter.
 */
package com.soltevo.migration.model;

public class LoginResponse {

    private String vmwareApiSessionId;

    public LoginResponse(){
    }


    public String getVmwareApiSessionId() {
        return vmwareApiSessionId;
    }

    public void setVmwareApiSessionId(String vmwareApiSessionId) {
        this.vmwareApiSessionId = vmwareApiSessionId;
    }

}
