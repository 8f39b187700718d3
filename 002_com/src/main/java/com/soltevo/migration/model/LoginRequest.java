/*
 * Holds a user name and a password as two plain String fields with getter and setter pairs; it
 * does no validation, trimming or masking.
 */
package com.soltevo.migration.model;

public class LoginRequest {

    private String vcenterPassword;

    private String vcenterUserName;

    public String getVcenterPassword() {
        return vcenterPassword;
    }

    public void setVcenterPassword(String vcenterPassword) {
        this.vcenterPassword = vcenterPassword;
    }

    public String getVcenterUserName() {
        return vcenterUserName;
    }

    public void setVcenterUserName(String vcenterUserName) {
        this.vcenterUserName = vcenterUserName;
    }
}
