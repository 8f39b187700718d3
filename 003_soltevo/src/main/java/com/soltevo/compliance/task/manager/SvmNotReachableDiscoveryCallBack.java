/*
 * Raises a RED STATE alarm on the containers of each SVM listed in a storage-not-reachable task.
 * executeTask converts the task content into StorageNotReachable and passes it to callBack.
 * callBack looks up the containers for every SVM UUID and persists one alarm per container.
 * Failures for a single SVM or container are logged and skipped, so only conversion failures or a
 * missing SVM list mark the task FAILED. Nothing here removes alarms.
 */
package com.soltevo.compliance.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.compliance.model.Container;
import com.soltevo.compliance.mongo.model.CauseTypeEnum;
import com.soltevo.compliance.mongo.model.EntityTypeEnum;
import com.soltevo.compliance.service.AlarmsService;
import com.soltevo.compliance.service.ContainersService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.vp.model.AlarmStatusEnumeration;
import com.soltevo.vasa.discovery.model.StorageNotReachable;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SvmNotReachableDiscoveryCallBack implements DeliveryCallback {

    private static Logger logger = LogManager.getLogger(SvmNotReachableDiscoveryCallBack.class);

    @Autowired
    AlarmsService alarmsService;

    @Autowired
    ContainersService containersService;

    /**
     * A default ObjectMapper used only to convert the task content.
     */
    private ObjectMapper objectMapper = new ObjectMapper();

    /**
     * This is a method which is invoked by the task manager. This needs to be
     * overridden to complete the data tasks assignment
     *
     * @param task
     * @return
     * @throws Exception
     */
    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        // Status stays unset unless conversion yields a non-null object or an exception is caught.
        TaskResponse response = new TaskResponse();
        logger.info("SvmNotReachableDiscovery Started execution");

        try {
            Object content = task.getContent();
            logger.info("SvmNotReachableDiscovery content:" + content.toString());
            StorageNotReachable completeTask = objectMapper.convertValue(content, StorageNotReachable.class);

            if (null != completeTask) {
                // callBack catches failures per SVM and per container, so COMPLETED is set even
                // when some alarms could not be stored.
                callBack(completeTask);
                response.setStatus(Status.COMPLETED);
            }
        } catch (Exception e) {
            logger.error("SvmNotReachableDiscovery : Invalid content:", e);
            response.setErrorMessage(e.getMessage());
            response.setStatus(Status.FAILED);
        }

        logger.info("SvmNotReachableDiscovery task status " + response.getStatus());
        return response;
    }


    /**
     * This method will be invoked by the task manager once the data is ready.
     *
     * @param completeTask
     */
    public void callBack(StorageNotReachable completeTask){

        // The loop is outside any try, so a null SVM UUID list throws NullPointerException into
        // executeTask and the task is FAILED; an empty list raises nothing.
        for (String svmUuid : completeTask.getSvmUUID()){

            try {
                List<Container> containers = containersService.getContainersFromSVMs(svmUuid);
                // A null container list skips this SVM; an empty list just runs the inner loop
                // zero times.
                if (null == containers) {
                    logger.info("SvmNotReachableDiscovery Continue to next record");
                    continue;
                }
                for (Container container : containers) {
                    logger.info("SvmNotReachableDiscovery vcenterGuid " + container.getVcguid() + " ,containerUUid "
                            + container.getUuid());


                    try {
                        // Uses the same RED status, STATE cause and SVM entity type as the
                        // stopped-state alarm in SvmDiscoveryUpdateCallBack, and puts nothing into
                        // the thread-local map first.
                        alarmsService.persistAlarm(AlarmStatusEnumeration.RED, CauseTypeEnum.STATE,
                                svmUuid, EntityTypeEnum.SVM, container,
                                "Svm not reachable: ");
                    } catch (Exception e) {
                        // A failed alarm write is logged, and the next container is still
                        // processed.
                        logger.error("Exception occurred in SvmNotReachableDiscovery for conatiner " + container.getUuid(), e);
                        logger.error("Continue SvmNotReachableDiscovery to next conatiner");
                    }
                }

            } catch (Exception e) {
                // A lookup failure for one SVM is logged, and the loop continues with the next
                // UUID.
                logger.error("SvmNotReachableDiscovery callback method error svm.uuid " + svmUuid, e);
            }

        }

    }

}
