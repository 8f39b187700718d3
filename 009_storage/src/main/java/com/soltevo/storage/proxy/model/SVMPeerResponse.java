/*
 * Deserializes a list reply made of SVM peer records.
 */
package com.soltevo.storage.proxy.model;

import java.util.List;
import lombok.Data;

@Data
public class SVMPeerResponse {

    private List<SVMPeer> records;
}
