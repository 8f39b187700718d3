package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class SVMPeer {

  private String uuid;

  private String name;

  private String peerSvmUuid;

  private String peerSvmName;

  private String peerClusterUuid;

  private String state;
}
