package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

/** A peering of an SVM with an SVM of another cluster. */
@Data
public class SVMPeer {

  private String uuid;

  private String name;

  private String state;

  private SVMReference svm;

  private Peer peer;

  @Data
  public static class Peer {

    private String uuid;

    private String name;

    private ClusterReference cluster;
  }
}
