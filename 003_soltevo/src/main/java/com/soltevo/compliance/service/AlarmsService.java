/*
 * Declares the alarm operations: reading, storing and removing compliance alarm records per
 * container, and turning the alarms of a cluster's or an SVM's containers into published
 * per-container alarms.
 */
package com.soltevo.compliance.service;

import com.soltevo.compliance.model.Container;
import com.soltevo.compliance.mongo.model.CauseTypeEnum;
import com.soltevo.compliance.mongo.model.ComplianceAlarms;
import com.soltevo.compliance.mongo.model.EntityTypeEnum;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.vp.model.AlarmStatusEnumeration;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public interface AlarmsService {

  List<ComplianceAlarms> getAllAlarmsForContainer(String containerUuid);

  void persistAlarm(AlarmStatusEnumeration category, CauseTypeEnum cause, String entityUuid, EntityTypeEnum entityType, Container container, String message);

  void removeAlarm(String componentId, Container container, CauseTypeEnum cause);

  /**
   * The task supplies the correlation id, and its job id becomes the parent of the alarm
   * generation job; an empty container list creates no job.
   */
  void processClusterAlarms(String clusterGuid,Task task) throws Exception;
  void processSvmAlarms(String svmGuid,Task task) throws Exception;

}
