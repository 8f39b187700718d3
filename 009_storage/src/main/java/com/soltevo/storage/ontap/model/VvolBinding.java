/*
 * Links a protocol endpoint, a vvol and an SVM; secondary_id carries its underscore in the field
 * name itself.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class VvolBinding {

    @JsonProperty("protocol_endpoint")
    private VvolBindingProtocolEndpoint protocolEndpoint;

    private VvolBindingVvol vvol;

    private VvolBindingSvm svm;

    private String secondary_id;
}
