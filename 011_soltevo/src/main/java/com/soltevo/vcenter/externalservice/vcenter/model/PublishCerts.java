/*
 * Maps a MongoDB document in collection APP_VASA_vCenterCertChains that records, for one vCenter
 * identified by vcGuid, a list of certificate chain strings, with _id as the document key.
 */
package com.soltevo.vcenter.externalservice.vcenter.model;

import java.util.List;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document( collection = "APP_VASA_vCenterCertChains")
public class PublishCerts {

    @Id
    private String _id;
    private String vcGuid;
    /**
     * Held by reference: the getter returns and the setter stores the list itself, not a copy.
     */
    private List<String> chains;

    public String get_id() {
        return _id;
    }

    public String getVcGuid() {
        return vcGuid;
    }

    public List<String> getChains() {
        return chains;
    }

    public void set_id(final String _id) {
        this._id = _id;
    }

    public void setVcGuid(final String vcGuid) {
        this.vcGuid = vcGuid;
    }

    public void setChains(final List<String> chains) {
        this.chains = chains;
    }

}
