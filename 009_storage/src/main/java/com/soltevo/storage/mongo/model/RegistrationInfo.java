/*
 * Maps registration details kept in the APP_VASA_RegistrationInfo collection: a list of
 * VCenterConcise entries plus vpIp, vpUserName and vpPassword. Apart from id, the fields are
 * public and can be set directly.
 */
package com.soltevo.storage.mongo.model;

import java.util.List;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "APP_VASA_RegistrationInfo")
public class RegistrationInfo {

    @Id
    private String id;

    /**
     * Starts null rather than empty, so callers must check for null before iterating over it or
     * adding to it.
     */
    public List<VCenterConcise> vCenters = null;
    public String vpIp;
    public String vpUserName;
    public String vpPassword;


    public String getId() {
        return id;
    }


    public void setId(String id) {
        this.id = id;
    }

    public List<VCenterConcise> getvCenters() {
        return vCenters;
    }

    public void setvCenters(List<VCenterConcise> vCenters) {
        this.vCenters = vCenters;
    }

    public String getVpIp() {
        return vpIp;
    }

    public void setVpIp(String vpIp) {
        this.vpIp = vpIp;
    }

    public String getVpUserName() {
        return vpUserName;
    }
    public void setVpUserName(String vpUserName) { this.vpUserName = vpUserName; }

    public String getVpPassword() {
        return vpPassword;
    }
    public void setVpPassword(String vpPassword) { this.vpPassword = vpPassword; }

    /**
     * vpPassword is never printed: the text shows '****' when it is set and null when it is not,
     * while vpUserName and vpIp appear in full.
     */
    @Override
    public String toString() {
        return "RegistrationInfo{" +
                "id='" + id + '\'' +
                ", vCenters=" + vCenters +
                ", vpIp='" + vpIp + '\'' +
                ", vpUserName='" + vpUserName + '\'' +
                ", vpPassword=" + (vpPassword == null ? "null" : "'****'") +
                '}';
    }
}
