/*
 * Stores compliance alarms per container and turns them into one published alarm per container.
 * persistAlarm builds a record and saveAlarm stamps it before handing it to the repository;
 * removeAlarm and deleteContainerAlarms delete records. processClusterAlarms and processSvmAlarms
 * resolve containers through ContainersService, then processAlarms creates one child job. On a
 * ten-thread pool it reads each container's alarms, folds them into a status and a message, and
 * publishes an AddAlarmTask for that container. The job is marked Completed only when every
 * container task succeeds; otherwise it is marked Failed with the gathered error messages.
 */
package com.soltevo.compliance.service.impl;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.soltevo.compliance.exception.DBOperationFailedException;
import com.soltevo.compliance.model.Container;
import com.soltevo.compliance.mongo.model.CauseTypeEnum;
import com.soltevo.compliance.mongo.model.ComplianceAlarms;
import com.soltevo.compliance.mongo.model.EntityTypeEnum;
import com.soltevo.compliance.repository.ComplianceAlarmsRepository;
import com.soltevo.compliance.service.AlarmsService;
import com.soltevo.compliance.service.ContainersService;
import com.soltevo.compliance.task.manager.CreateAlarmPublisher;
import com.soltevo.compliance.task.manager.TaskManagerProperty;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.job.model.JobType;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.commons.vp.model.AddAlarmTask;
import com.soltevo.vasa.commons.vp.model.AlarmStatusEnumeration;
import com.soltevo.vasa.commons.vp.model.AlarmTypeEnumeration;
import com.soltevo.vasa.commons.vp.model.ETypeEnumeration;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AlarmsServiceImpl implements AlarmsService {

  @Autowired
  private ComplianceAlarmsRepository complianceAlarmsRepository;

  @Autowired
  private ContainersService containersService;

  @Autowired
  private CreateAlarmPublisher createAlarmPublisher;

  @Autowired
  private TaskManagerProperty property;

  @Autowired
  JobUtility jobUtility;

  private static Logger logger = LogManager.getLogger(AlarmsServiceImpl.class);

  /**
   * The timestamp set here is the value processAlarms sorts on. The record goes through the
   * repository's updateAlarmForCondition, and the same object is returned to the caller.
   */
  public ComplianceAlarms saveAlarm(ComplianceAlarms alarm) {
    alarm.setUpdated_timestamp(LocalDateTime.now());
    complianceAlarmsRepository.updateAlarmForCondition(alarm);
    logger.info("created alarm record {}", alarm);
    return alarm;
  }

  /**
   * A null uuid only logs: nothing is deleted and no exception is raised.
   */
  public void deleteContainerAlarms(String containerUuid) {
    logger.info("deleting alarm record for container {}", containerUuid);
    if (containerUuid != null) {
      complianceAlarmsRepository.removeAllByContainerId(containerUuid);
      logger.info("deleted alarms record for container {}", containerUuid);
    }
  }

  @Override
  public List<ComplianceAlarms> getAllAlarmsForContainer(String containerUuid) {
    logger.info("fetching alarm record for container {}", containerUuid);
    // Starts as an empty list, so a null uuid returns an empty list rather than null; otherwise
    // the repository result is returned. processAlarms still guards against a null list.
    List<ComplianceAlarms> alarmsList = new ArrayList<ComplianceAlarms>();
    if (containerUuid != null) {
      alarmsList = complianceAlarmsRepository.findAllByContainerId(containerUuid);
      logger.info("Alarms list fetched");
    }
    return alarmsList;
  }

  @Override
  public void persistAlarm(AlarmStatusEnumeration category, CauseTypeEnum cause, String entityUuid, EntityTypeEnum entityType,
                           Container container, String message) {
    logger.debug("persistAlarm: persisting alarm");
    final ComplianceAlarms alarm = new ComplianceAlarms();
    alarm.setCategory(category);
    alarm.setCauseType(cause);
    alarm.setEntityType(entityType);
    alarm.setEntityUuid(entityUuid);
    // container must not be null. Its uuid becomes the container id that getAllAlarmsForContainer
    // and removeAlarm later match on.
    alarm.setContainerId(container.getUuid());
    // The message id is the message with the entity uuid appended, e.g. message "full:" and entity
    // "abc" give "full:abc"; a null message gives "nullabc" by string concatenation.
    alarm.setMessageId(message + entityUuid);
    saveAlarm(alarm);
  }

  @Override
  public void removeAlarm(String entityUuid, Container container, CauseTypeEnum cause) throws DBOperationFailedException {
    logger.info("deleting alarm record for container {} component {} and cause {}", container.getUuid(), entityUuid, cause);
    // Deletes the record that matches the container uuid, the entity uuid and the cause together.
    complianceAlarmsRepository.findOneAndDelete(container.getUuid(), entityUuid, cause);
  }

  @Override
  public void processClusterAlarms(String clusterGuid, Task task) throws Exception {
    List<Container> containers = new ArrayList<>();
    // A fetch failure is logged and rethrown, so processAlarms is not called and no job is
    // created.
    try {
      containers = containersService.getAllContainersByClusterUUID(clusterGuid);
    } catch (Exception ex) {
      logger.error("Exception in fetching containers by Cluster uuid ", ex);
      throw ex;
    }
    // An empty list only logs inside processAlarms, so no job is created for it.
    processAlarms(containers, task);
  }

  @Override
  public void processSvmAlarms(String svmGuid, Task task) throws Exception {
    List<Container> containers = new ArrayList<>();
    // As in processClusterAlarms, a fetch failure is logged and rethrown.
    try {
      containers = containersService.getContainersFromSVMs(svmGuid);
    } catch (Exception ex) {
      logger.error("Exception in fetching containers by SVM uuid ", ex);
      throw ex;
    }
    processAlarms(containers, task);
  }


  /**
   * Runs one task per container and waits for all of them before deciding the job result. Task
   * failures are gathered rather than stopping at the first one, so every container is attempted.
   */
  private void processAlarms(List<Container> containers, Task task) throws Exception {
    if (containers.size() > 0) {
      logger.info("AlarmsConsolidator: processAlarms started");
      // A new pool is created on each call, and all its threads share the name AlarmsConsolidator.
      // At most ten containers run at once and the rest queue; the pool is shut down in the
      // finally block.
      final ExecutorService executerService = Executors.newFixedThreadPool(10, new ThreadFactoryBuilder()
        .setNameFormat("AlarmsConsolidator").build());
      Job createJobRequest = new Job();
      createJobRequest.setJobType(JobType.Discovery);
      createJobRequest.setJobStatus(JobStatus.Running);
      createJobRequest.setName("Alarm generation job");
      // The job is not set to auto-complete, so this method sets its final status itself through
      // updateJob.
      createJobRequest.setJobAutoComplete(false);
      createJobRequest.setCorrelationId(task.getCorrelationId());
      // task.getJobId() must be a numeric string. Otherwise parseLong throws NumberFormatException
      // before the job exists, and the exception propagates without any job update.
      createJobRequest.setParentJobId(Long.parseLong(task.getJobId()));
      // The created job's id is used for every published alarm task and for the final status
      // update.
      Job jobResponse = jobUtility.JobCreate(createJobRequest);
      List<Future<?>> futures = new ArrayList<Future<?>>();
      try {
        for (Container container : containers) {
          Future<?> futureReturns = executerService.submit(new Callable<Object>() {
            @Override
            public Object call() throws Exception {

              // The status starts GREEN, so a container with no alarms is published as GREEN with
              // an empty message.
              AlarmStatusEnumeration defaultType = AlarmStatusEnumeration.GREEN;
              List<ComplianceAlarms> alarmList = null;
              try {
                logger.info("AlarmsConsolidator: processAlarms for container: {}", container.getUuid());
                alarmList = getAllAlarmsForContainer(container.getUuid());
              } catch (Exception ex) {
                // A fetch failure fails this container instead of publishing it with a guessed
                // status.
                logger.error("Exception in fetching alarms for container: {}", container.getUuid(), ex);
                throw new Exception("Failed to fetch alarms for container with uuid = " + container.getUuid() + " with exception = " + ex.getMessage());
              }
              StringBuffer message = new StringBuffer("");
              // Sorts by updated timestamp, oldest first, so the loop below visits alarms in time
              // order and the message lists them in that order.
              Comparator<ComplianceAlarms> datesComp = (prod1, prod2) -> prod1.getUpdated_timestamp().compareTo(prod2.getUpdated_timestamp());
              if (alarmList != null) {
                Collections.sort(alarmList, datesComp);
              }
              if (alarmList != null && alarmList.size() > 0) {
                logger.debug("AlarmsConsolidator: alarms size {} for container {}", alarmList.size(), container.getUuid());
                for (ComplianceAlarms alarm : alarmList) {
                  // Each alarm adds its message id and update time, followed by ". ".
                  message.append(alarm.getMessageId() + " updated time :" + alarm.getUpdated_timestamp().toString()).append(". ");
                  logger.info("alarm {}", alarm);
                  // once a RED alarm is seen the container status stays RED
                  if (!defaultType.equals(AlarmStatusEnumeration.RED)) {
                    // Until a RED is seen, the newest alarm's category wins because the list is in
                    // time order. For example, GREEN then RED then GREEN gives RED, while GREEN
                    // then GREEN gives GREEN.
                    defaultType = alarm.getCategory();
                  }
                }
                logger.info("completed alarms processing for container {}", container.getUuid());
              } else {
                logger.info("No alarms found for container: {}", container.getUuid());
              }
              try {

                // The published task targets the container's vcguid and carries the container uuid
                // as entity id, the folded status and the joined message.
                AddAlarmTask storageAlarm = new AddAlarmTask();
                storageAlarm.setVcGuid(container.getVcguid());
                storageAlarm.setAlarmTypeEnumeration(AlarmTypeEnumeration.OBJECT);
                storageAlarm.setAlarmStatusEnumeration(defaultType);
                storageAlarm.setETypeEnumeration(ETypeEnumeration.STORAGECONTAINER);
                storageAlarm.setEntityId(container.getUuid());
                storageAlarm.setMessage(message.toString());
                logger.info("AlarmsConsolidator: creating alarm");
                logger.debug("AlarmsConsolidator: creating alarm on VASA " + container.getVcguid() + "," + AlarmTypeEnumeration.OBJECT + "," +
                        defaultType + "," + ETypeEnumeration.STORAGECONTAINER + "," + container.getUuid() + "," + message.toString());
                // Published under the created job's id and the task's correlation id, on the
                // add-alarms routing key from TaskManagerProperty.
                createAlarmPublisher.publish(jobResponse.getId().toString(), task.getCorrelationId(), "Alarm generation task for the" +
                        " container with UUID " + container.getUuid(), false, property.getAddalarms_data_routing_key(), null, null, null, storageAlarm);
              } catch (Exception ex) {
                logger.error("Exception occured while publishing Alarm task  ", ex);
                // Wrapping puts the container uuid into the message that the waiting loop
                // collects.
                throw new Exception("Failed to publish alarm for container with uuid = " + container.getUuid() + " with exception = " + ex.getMessage());
              }

              return null;
            }
          });
          futures.add(futureReturns);

        }

        // future.get blocks until that container's task ends. A failed task surfaces with the
        // Exception thrown in call as its cause, and that message is kept. For example, two
        // failures give "[Failed to fetch alarms ..., Failed to publish alarm ...]".
        List<String> raisedExceptions = new ArrayList<String>();
        logger.debug("processAlarms: Waiting for all threads of container level alarm generation");
        for (Future<?> future : futures) {
          try {
            future.get();
          } catch (Exception e) {
            raisedExceptions.add(e.getCause().getMessage());
          }
        }
        if (!raisedExceptions.isEmpty()) {
          // Jumps to the catch below, which marks the job Failed with progress 0 and rethrows.
          throw new Exception(raisedExceptions.toString());
        }
        // Runs once, after every container has succeeded.
        jobUtility.updateJob(jobResponse.getId(), JobStatus.Completed, 100, null, null, null, null, null, null);
      } catch (Exception ex) {
        logger.error("Failed to generate alarms for the containers ", ex);
        jobUtility.updateJob(jobResponse.getId(), JobStatus.Failed, 0, null, null, null, null, null, ex.getMessage());
        // The new Exception carries only the message, so callers get the text but not the original
        // stack trace.
        throw new Exception(ex.getMessage());
      } finally {
        // Runs on both success and failure. In the normal path every future has already been
        // awaited, so tasks are interrupted only when the submit loop exits early.
        executerService.shutdownNow();
      }
    } else {
      logger.info("No Containers found on this VASA Provider.");
    }
  }
}
