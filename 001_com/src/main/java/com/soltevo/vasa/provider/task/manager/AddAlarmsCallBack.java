/*
 * Delivery callback for alarm tasks. executeTask turns the task content into a map, renames its
 * keys with AddAlarmTaskMapper and converts the result to AddAlarmTask. callBack then copies those
 * fields into an Alarm and passes it to VasaProviderService.addAlarm. Any failure, including
 * service errors that callBack rewraps as VasaProviderException, is caught in executeTask and
 * reported as a FAILED response instead of being thrown to the task manager.
 */
package com.soltevo.vasa.provider.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.vp.model.AddAlarmTask;
import com.soltevo.vasa.provider.model.Alarm;
import com.soltevo.vasa.provider.model.AlarmStatusEnumeration;
import com.soltevo.vasa.provider.model.AlarmTypeEnumeration;
import com.soltevo.vasa.provider.model.ETypeEnumeration;
import com.soltevo.vasa.provider.util.VasaProviderErrorCodes;
import com.soltevo.vasa.provider.vasa.provider.service.VasaProviderService;
import com.soltevo.vasa.vvol.exceptions.InvalidRequestException;
import com.soltevo.vasa.vvol.exceptions.VasaProviderException;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AddAlarmsCallBack implements DeliveryCallback {
    private static Logger logger = LogManager.getLogger(AddAlarmsCallBack.class);

    @Autowired
    VasaProviderService vasaProviderService;

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        TaskResponse response = new TaskResponse();
        logger.info("AddAlarmsCallBack Started execution");
        try {

            Object content = task.getContent();
            // Null content throws a NullPointerException here, which the catch below turns into a
            // FAILED response.
            logger.debug("AddAlarmsCallBack content:" + content.toString());
            // A new mapper is built for each delivery.
            ObjectMapper objectMapper = new ObjectMapper();
            // Content that is not object-shaped makes convertValue throw IllegalArgumentException,
            // which also ends in FAILED.
            Map<String,Object> alarmMetadataMap= objectMapper.convertValue(content, Map.class);
            Map<String,Object> transformedMap=AddAlarmTaskMapper.map(alarmMetadataMap);
            AddAlarmTask addAlarmTask = objectMapper.convertValue(transformedMap, AddAlarmTask.class);
            // When conversion yields null, no status is set and the response is returned without
            // one.
            if (null != addAlarmTask) {
                callBack(addAlarmTask);
                response.setStatus(Status.COMPLETED);
            }
        } catch (Exception e) {
            logger.error("AddAlarmsCallBack : Exception occurred: ", e);
            // For service failures this is the message of the VasaProviderException built in
            // callBack.
            response.setErrorMessage(e.getMessage());
            response.setStatus(Status.FAILED);
        }
        logger.info("AddAlarmsCallBack task status " + response.getStatus());
        return response;
    }

    private void callBack(AddAlarmTask addAlarmTask) throws VasaProviderException {
        try {
            logger.info("Inside AddAlarmsCallBack callback method");
            Alarm storageAlarm = new Alarm();
            storageAlarm.setVcGuid(addAlarmTask.getVcGuid());
            // Each enumeration is carried across by its string value; a missing enumeration in the
            // task causes a NullPointerException, which becomes the generic error below.
            storageAlarm.setAlarmType(AlarmTypeEnumeration.fromValue(addAlarmTask.getAlarmTypeEnumeration().getValue()));
            storageAlarm.setAlarmStatus(AlarmStatusEnumeration.fromValue(addAlarmTask.getAlarmStatusEnumeration().getValue()));
            storageAlarm.setEntityType(ETypeEnumeration.fromValue(addAlarmTask.getETypeEnumeration().getValue()));
            storageAlarm.setEntityId(addAlarmTask.getEntityId());
            // The mapper renamed messageId to message for AddAlarmTask, and this line maps it back
            // onto the Alarm's messageId.
            storageAlarm.setMessageId(addAlarmTask.getMessage());

            vasaProviderService.addAlarm(storageAlarm);

        } catch (InvalidRequestException e) {
            logger.error("Exception in createVasaAlarms: ", e);
            // The request's own error code is kept, so callers can tell invalid input apart from
            // other faults.
            throw new VasaProviderException(e.getErrorCode(), e.getMessage());
        } catch (Exception e) {
            logger.error("Exception in createVasaAlarms: ", e);
            // Every other failure, including a NullPointerException from absent fields, gets the
            // generic provider error code.
            throw new VasaProviderException(VasaProviderErrorCodes.VasaProviderException.errorCodeLevel(), e.getMessage());
        }
    }
}
