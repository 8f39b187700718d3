/*
 * Delivery callback for a single event. The task content is converted to an Event, and callBack
 * passes its storage array, entity, configuration type, container, PE, host and vCenter
 * identifiers to VasaProviderService.addEvents. Service failures are rewrapped as
 * VasaProviderException, then caught in executeTask and reported as a FAILED response with the
 * exception message.
 */
package com.soltevo.vasa.provider.task.manager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.provider.model.Event;
import com.soltevo.vasa.provider.util.VasaProviderErrorCodes;
import com.soltevo.vasa.provider.vasa.provider.service.VasaProviderService;
import com.soltevo.vasa.vvol.exceptions.InvalidRequestException;
import com.soltevo.vasa.vvol.exceptions.VasaProviderException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AddEventsCallBack implements DeliveryCallback {
    private static Logger logger = LogManager.getLogger(AddEventsCallBack.class);

    private ObjectMapper objectMapper = new ObjectMapper();

    @Autowired
    VasaProviderService vasaProviderService;

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        TaskResponse response = new TaskResponse();
        logger.info("AddEventsCallBack Started execution");
        try {
            Object content = task.getContent();
            // Null content throws a NullPointerException here, which ends in a FAILED response.
            logger.debug("AddEventsCallBack content:" + content.toString());
            // The TypeReference form gives the same Event result as passing Event.class.
            Event event = objectMapper.convertValue(content, new TypeReference<Event>() {
            });
            // A null event leaves the response without a status, unlike the batch callback, which
            // completes on empty input.
            if (null != event) {
                callBack(event);
                response.setStatus(Status.COMPLETED);
            }
        } catch (Exception e) {
            logger.error("AddEventsCallBack : Exception occurred: ", e);
            response.setErrorMessage(e.getMessage());
            response.setStatus(Status.FAILED);
        }
        logger.info("AddEventsCallBack task status " + response.getStatus());
        return response;
    }

    private void callBack(Event event) throws VasaProviderException {
        try {
            // A null entity type fails here with a NullPointerException before the service is
            // called.
            logger.info("AddEventsCallBack value of EntityType is:" + event.getEntityType().getValue());
            vasaProviderService.addEvents(event.getStorageArrayUuid(), event.getEntityType(), event.getEventConfigType(), event.getContainerUuid(), event.getPeUuid(),event.getHostGuid(),event.getVcGuid());
        } catch (InvalidRequestException e) {
            // Only the message is logged here, not the stack trace, unlike in the batch callback.
            logger.error("Exception in createVasaEvents: " + e.getMessage());
            throw new VasaProviderException(e.getErrorCode(), e.getMessage());
        } catch (Exception e) {
            logger.error("Exception in createVasaEvents: " + e.getMessage());
            // Any other failure gets the generic provider error code and the original message.
            throw new VasaProviderException(VasaProviderErrorCodes.VasaProviderException.errorCodeLevel(), e.getMessage());
        }
    }
}
