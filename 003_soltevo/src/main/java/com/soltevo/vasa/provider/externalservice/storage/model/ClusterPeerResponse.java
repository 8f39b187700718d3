/*
 * Peer clusters as uuid-and-name references, plus the reported count.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class ClusterPeerResponse {

  private List<ClusterReference> records;

  private Integer numRecords;
}
