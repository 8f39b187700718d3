/*
 * Delivery callback for batches of events. The task content is converted to a list of Event and
 * each entry is handed to VasaProviderService.addEvents in list order. An empty or null list still
 * completes successfully. Processing stops at the first failing event; the events before it have
 * already been passed to addEvents and are not revisited, and the task is reported as FAILED.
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

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class AddBatchEventsCallback implements DeliveryCallback {
    /**
     * Output goes under the AddEventsCallBack logger name, so that logger's configuration also
     * controls this class.
     */
    private static Logger logger = LogManager.getLogger(AddEventsCallBack.class);

    /**
     * One Jackson mapper is reused for all deliveries; convertValue on an already configured
     * mapper can be called from several threads.
     */
    private ObjectMapper objectMapper = new ObjectMapper();

    @Autowired
    VasaProviderService vasaProviderService;

    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        TaskResponse response = new TaskResponse();
        logger.info("AddBatchEventsCallback Started execution");
        try {
            Object content = task.getContent();
            logger.debug("AddBatchEventsCallback content:" + content.toString());
            // The anonymous TypeReference keeps the generic type, so elements become Event objects
            // rather than plain maps.
            List<Event> events = objectMapper.convertValue(content, new TypeReference<List<Event>>() {
            });
            if (!CollectionUtils.isEmpty(events)) {
                callBack(events);
            }
            // Unlike the single-event callback, COMPLETED is set even when the list is null or
            // empty.
            response.setStatus(Status.COMPLETED);
        } catch (Exception e) {
            logger.error("AddBatchEventsCallback : Exception occurred: ", e);
            response.setErrorMessage(e.getMessage());
            response.setStatus(Status.FAILED);
        }
        logger.info("AddBatchEventsCallback task status " + response.getStatus());
        return response;
    }

    private void callBack(List<Event> events) throws VasaProviderException {
        logger.info("AddBatchEventsCallback: Number of events :" + events.size());
        for (Event event : events) {
            try {
                logger.debug("AddBatchEventsCallback: Event:" + event);
                // Null entries in the list are skipped silently.
                if (event != null) {
                    // A null entity type throws NullPointerException here, before addEvents runs,
                    // and it is rewrapped with the generic error code.
                    logger.info("AddBatchEventsCallback value of EntityType is:" + event.getEntityType().getValue());
                    vasaProviderService.addEvents(event.getStorageArrayUuid(), event.getEntityType(), event.getEventConfigType(), event.getContainerUuid(), event.getPeUuid(),event.getHostGuid(),event.getVcGuid());
                }
            } catch (InvalidRequestException e) {
                logger.error("AddBatchEventsCallback: Exception in createVasaEvents: ", e);
                // Throwing inside the loop abandons the remaining events in the batch.
                throw new VasaProviderException(e.getErrorCode(), e.getMessage());
            } catch (Exception e) {
                logger.error("AddBatchEventsCallback: Exception in createVasaEvents: ", e);
                throw new VasaProviderException(VasaProviderErrorCodes.VasaProviderException.errorCodeLevel(), e.getMessage());
            }
        }
    }
}
