/*
 * Stores one ESXi host record in the APP_VASA_ESXi collection, holding a name, IP address, moref,
 * uuid and vcIdentifier, all as strings.
 */
package com.soltevo.storage.mongo.model;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "APP_VASA_ESXi")
public class ESXi {
    /**
     * Private Mongo _id, while the other fields are public and can be changed without their
     * setters.
     */
    @Id
    private String id;
    public String name;
    /**
     * Any string is accepted here, with no check that it is a valid address, so an empty or
     * malformed value is stored as given.
     */
    public String ipaddress;
    public String moref;
    /**
     * Kept apart from id, so looking a host up by uuid needs a query on this field.
     */
    public String uuid;
    public String vcIdentifier;

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getIpaddress() {
        return ipaddress;
    }
    public void setIpaddress(String ipaddress) {
        this.ipaddress = ipaddress;
    }
    public String getMoref() {
        return moref;
    }
    public void setMoref(String moref) {
        this.moref = moref;
    }
    public String getUuid() {
        return uuid;
    }
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getVcIdentifier() {
        return vcIdentifier;
    }

    public void setVcIdentifier(String vcIdentifier) {
        this.vcIdentifier = vcIdentifier;
    }

    /**
     * Lists every field, with strings in single quotes, so a null name prints as name='null'.
     */
    @Override
    public String toString() {
        return "ESXi{" +
            "id='" + id + '\'' +
            ", name='" + name + '\'' +
            ", ipaddress='" + ipaddress + '\'' +
            ", moref='" + moref + '\'' +
            ", uuid='" + uuid + '\'' +
            ", vcIdentifier='" + vcIdentifier + '\'' +
            '}';
    }
}
