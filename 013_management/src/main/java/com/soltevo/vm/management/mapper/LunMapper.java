package com.soltevo.vm.management.mapper;

import com.soltevo.vasa.commons.storage.model.Lun;
import com.soltevo.vasa.commons.storage.model.QOS;
import com.soltevo.vm.management.externalservice.storage.model.LunQos;

public class LunMapper {

  /**
   * Convert LUN from the Storage Service LUN to Common LUN
   */
  public static Lun convertStorgaeSvcLuntoCommonLun(com.soltevo.vm.management.externalservice.storage.model.Lun lun) {
    Lun modifiedCommonLun = new Lun();
    modifiedCommonLun.setUuid(lun.getUuid());
    modifiedCommonLun.setName(lun.getName());
    if (lun.getQos() != null) {      
      // mapQOS copies only the throughputs; the policy group name is copied below.
      QOS qos = mapQOS(lun.getQos());

      // The policy group name, an empty one too, is carried over as the QOS name
      if (lun.getQos().getPolicyGroupName() != null) {
        qos.setName(lun.getQos().getPolicyGroupName());
      }

      modifiedCommonLun.setQos(qos);
    }
    if (lun.getCapacity() != null) {
      modifiedCommonLun.setIsThinProvisioned(lun.getCapacity().getThinProvisioned());
    }
    // The SVM and volume UUIDs are copied only when both the object and its UUID are present.
    if (lun.getSvm() != null && lun.getSvm().getUuid() != null) {
      modifiedCommonLun.setStorageArrayUUID(lun.getSvm().getUuid());
    }
    if (lun.getVolume() != null && lun.getVolume().getUuid() != null) {
      modifiedCommonLun.setVolumeUUID(lun.getVolume().getUuid());
    }
    return modifiedCommonLun;
  }  

  /**
   * A null throughput is skipped, so that field keeps its default on the new QOS.
   */
  private static QOS mapQOS(LunQos lunQos) {
    QOS qos = new QOS();
    if (lunQos.getMaxThroughput() != null) {
      qos.setMaxThroughput(lunQos.getMaxThroughput());
    }
    if (lunQos.getMinThroughput() != null) {
      qos.setMinThroughput(lunQos.getMinThroughput());
    }
    return qos;
  } 
}
