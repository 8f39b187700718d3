/*
 * Raises a RED AVAILABILITY alarm for each deleted network interface on every container linked to
 * its SVM. executeTask converts the task content into StorageDeleteRecordTask records and passes
 * them with the metadata to callBack. callBack first copies vcGUID and authHeader from the
 * metadata into the thread-local map of ThreadLocalInfo. It then walks the records, fetching each
 * SVM's containers once and reusing them. Errors for one container or record are logged and
 * skipped.
 */
package com.soltevo.compliance.task.manager;

import com.fasterxml.jackson.core.type.TypeReference;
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
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;
import com.soltevo.vasa.commons.vp.model.AlarmStatusEnumeration;
import com.soltevo.vasa.discovery.model.StorageDeleteRecordTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * This class is a callback implementation of NetworkInterfaceDelete
 * task.
 */
@Component
public class NetworkInterfaceDiscoveryDeleteCallBack implements DeliveryCallback {
    private static Logger logger = LogManager.getLogger(NetworkInterfaceDiscoveryDeleteCallBack.class);
    @Autowired
    private AlarmsService alarmsService;
    @Autowired
    ContainersService containersService;
    private ObjectMapper objectMapper = new ObjectMapper();


    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        TaskResponse response = new TaskResponse();
        List<StorageDeleteRecordTask> completeTask = null;
        logger.info("NetworkInterfaceDelete Started execution");

        try {
            Object content = task.getContent();
            logger.info("NetworkInterfaceDelete content:" + content.toString());
            // A null content fails earlier at toString, and content of the wrong shape throws
            // here; both end as FAILED with the exception message.
            completeTask = objectMapper.convertValue(content, new TypeReference<List<StorageDeleteRecordTask>>() {
            });

            if (null != completeTask) {
                // COMPLETED follows a normal return from callBack, which catches errors per
                // record, so logged failures inside it do not make the task FAILED.
                callBack(completeTask, task.getMetadata());
                response.setStatus(Status.COMPLETED);
            }
        } catch (Exception e) {
            logger.error("NetworkInterfaceDelete : Invalid content:", e);
            response.setErrorMessage(e.getMessage());
            response.setStatus(Status.FAILED);
        }

        logger.info("NetworkInterfaceDelete task status " + response.getStatus());
        return response;
    }

    /**
     * Looks up containers by the record's SVM UUID and returns an empty list, logged as an error,
     * when the lookup throws; the caller caches that result.
     */
    private List<Container> fetchAllContainersForSVM(StorageDeleteRecordTask completeTask) {
        String svmUUid = completeTask.getSvmUuid();
        List<Container> containers = new ArrayList<Container>();
        try {
            containers.addAll(containersService.getContainersFromSVMs(svmUUid));
        } catch (Exception ex) {
            logger.error("NetworkInterfaceDelete compliance No datastore is available for svm.uuid:" + svmUUid + ",lun.uuid:"
                    + completeTask.getUuid());
        }

        logger.info("NetworkInterfaceDelete : records fetched: " + containers.size());
        return containers;
    }


    public void callBack(List<StorageDeleteRecordTask> deleteTaskList, Map<String, Object> metadata) {
        logger.debug("NetworkInterfaceDelete compliance callback starts");
        List<Container> containers = null;
        Map<String, List<Container>> svmToContainersMap = new HashMap<String, List<Container>>();

        // vcGUID is copied only when both the metadata and the value are non-null; otherwise any
        // entry already under that key stays until the final clear.
        if (null != metadata && null != metadata.get("vcGUID")) {
            logger.info("NetworkInterfaceDelete : Setting vcGUID " + metadata.get("vcGUID") + " in thread");
            ThreadLocalInfo.getThreadLocalMap().put("vcGUID", metadata.get("vcGUID"));
            logger.debug("NetworkInterfaceDelete : Setting vcGUID complete");
        }

        // authHeader follows the same rule, and only the fact that it was set is logged, not its
        // value.
        if (null != metadata && null != metadata.get("authHeader")) {
            logger.info("NetworkInterfaceDelete : Setting authHeader in thread");
            ThreadLocalInfo.getThreadLocalMap().put("authHeader", metadata.get("authHeader"));
            logger.debug("NetworkInterfaceDelete : Setting authHeader complete");
        }
        // The try begins after both puts, so the finally clears the map however the loop ends.
        try {
            for (StorageDeleteRecordTask completeTask : deleteTaskList) {
                logger.debug("NetworkInterfaceDelete compliance svm.uuid:" + completeTask.getSvmUuid() + ",ni.uuid:"
                        + completeTask.getUuid());

                try {
                    String svmUuid = completeTask.getSvmUuid();
                    // One container list is cached per SVM UUID for this call, and an empty list
                    // stored after a failed lookup sends later records of that SVM straight to the
                    // no-containers branch.
                    if (svmToContainersMap.keySet().contains(svmUuid)) {
                        containers = svmToContainersMap.get(svmUuid);
                    } else {
                        containers = fetchAllContainersForSVM(completeTask);
                        svmToContainersMap.put(svmUuid, containers);
                    }

                    if (null == containers || 0 == containers.size()) {
                        logger.info("NetworkInterfaceDelete: No containers found for svmUuid " + svmUuid
                                + ". Continue to next record");
                        continue;
                    }

                    for (Container container : containers) {
                        logger.debug("NetworkInterfaceDelete compliance ni.uuid:" + completeTask.getUuid()
                                + ",svm.uuid:" + completeTask.getSvmUuid() + ",vcenterGuid:" + container.getVcguid() +
                                ",containerUUid:" + container.getUuid());
                        // Every container of the SVM gets the alarm for this interface UUID; no
                        // protocol or volume filter is applied here.
                        try {
                            alarmsService.persistAlarm(AlarmStatusEnumeration.RED, CauseTypeEnum.AVAILABILITY,
                                    completeTask.getUuid(), EntityTypeEnum.LIF, container, "LIF is deleted: ");
                        } catch (Exception e) {
                            // A failed persist is logged for that container only, and the loop
                            // continues with the next container.
                            logger.error("Exception occurred in NetworkInterfaceDelete compliance for conatiner:"
                                    + container.getUuid() + ",ni.uuid:" + completeTask.getUuid() + ",svm.uuid:"
                                    + completeTask.getSvmUuid() + ",vcenterGuid:" + container.getVcguid(), e);

                            logger.error("Continue NetworkInterfaceDelete compliance to next conatiner");
                        }
                    }
                } catch (Exception e) {
                    // Catches errors outside the container loop, such as a failing cache step, so
                    // one bad record does not stop the rest.
                    logger.error("NetworkInterfaceDelete compliance callback method error ni.uuid:" + completeTask.getUuid() +
                            ",svm.uuid:" + completeTask.getSvmUuid(), e);
                }
            }
        } finally {
            // clear() empties the whole thread-local map, so entries a caller placed there before
            // this method are removed as well.
            ThreadLocalInfo.getThreadLocalMap().clear();
        }
        logger.debug("NetworkInterfaceDelete compliance callback ends");
    }
}
