/*
 * Prepares VMFS datastore LUN provisioning. It first patches the datastore record with the parent
 * igroup's id and name. It then builds a regular LUN description from the job's metadata and the
 * datastore, and publishes it as a task that creates and maps the LUN. The LUN is mapped to the
 * parent igroup's child igroups, not to the parent itself. Because the patch runs first, a failing
 * patch stops the task from being published, while a later failure leaves the datastore already
 * patched.
 */
package com.soltevo.provisioning.service.impl;

import com.soltevo.provisioning.externalservice.datastore.DatastoreFeignClient;
import com.soltevo.provisioning.model.datastore.Datastore;
import com.soltevo.provisioning.model.datastore.LunMetadata;
import com.soltevo.provisioning.model.datastore.PreMountCreateDS;
import com.soltevo.provisioning.service.PreMountVMFSLunService;
import com.soltevo.provisioning.taskmanager.ProvisioningTaskPublisher;
import com.soltevo.provisioning.util.StringUtils;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.storage.model.InitiatorGroup;
import com.soltevo.vasa.commons.storage.model.Lun;
import com.soltevo.vasa.commons.storage.model.ProvisioningOptions;
import com.soltevo.vasa.commons.storage.model.QOS;
import com.soltevo.vasa.commons.task.model.DatastoreStoragePolicy;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("disaggregated")
public class DisaggregatedVMFSLunServiceImpl extends PreMountVMFSLunService {

    private static Logger logger = LogManager.getLogger(DisaggregatedVMFSLunServiceImpl.class);

    @Autowired
    public DatastoreFeignClient datastoreFeignClient;

    @Autowired
    ProvisioningTaskPublisher taskPublisher;

    @Override
    public void createLunAndLunMap(Datastore datastore, InitiatorGroup igroup, Job job, Task task,
            PreMountCreateDS preMountDS) throws Exception {
        logger.info("createLunAndLunMap: start: {}", datastore.getId());
        logger.info("createLunAndLunMap: Datastore {}: InitiatorGroup {}: Job {}, Task {}", datastore, igroup, job,
                task);

        updateDatastoreWithIGroup(datastore, igroup);

        Lun lun = prepareLunAndLunmapContent(datastore, igroup, job);

        logger.info("createLunAndLunMap: task lun: {}", lun);
        taskPublisher.publishLunAndLunmapCreate(task, lun);

        logger.info("createLunAndLunMap: end: {}", datastore.getId());
    }

    private Lun prepareLunAndLunmapContent(Datastore datastore, InitiatorGroup igroup, Job job) throws Exception {
        // Size and IOPS limits come from the job through the parent class.
        LunMetadata lunMetadata = super.getLunMetadata(job);
        Lun lun = new Lun();
        lun.setName(datastore.getName());
        // QOS is attached only when at least one limit is non-zero, with the IOPS values copied
        // into the throughput fields. Min 0 and max 5000 yields a QOS of 0 to 5000, while both 0
        // leaves the LUN without QOS.
        if (lunMetadata.getMinIOPs() != 0 || lunMetadata.getMaxIOPs() != 0) {
            QOS qos = new QOS();
            qos.setMinThroughput(lunMetadata.getMinIOPs());
            qos.setMaxThroughput(lunMetadata.getMaxIOPs());
            lun.setQos(qos);
        }
        lun.setSizeInBytes(lunMetadata.getSizeInBytes());
        // The datastore's SVM id is used as the storage array the LUN is created on.
        lun.setStorageArrayUUID(datastore.getSvmId());
        lun.setLunType("regular");
        lun.setLunMapIgroups(getChildIGroupIds(igroup));

        // A storage service is requested only when the datastore names a performance service
        // level; otherwise no provisioning options are set.
        if (!StringUtils.isEmpty(datastore.getPerformanceServiceLevel())) {
            ProvisioningOptions provisioningOptions = new ProvisioningOptions();
            ProvisioningOptions.StorageService storageService = new ProvisioningOptions.StorageService();
            storageService.setName(datastore.getPerformanceServiceLevel());
            provisioningOptions.setStorageService(storageService);

            lun.setProvisioningOptions(provisioningOptions);
        }
        return lun;

    }

    /**
     * Collects child igroup UUIDs in iteration order; an igroup without children gives an empty
     * map list.
     */
    private List<String> getChildIGroupIds(InitiatorGroup igroup) {
        List<String> iGroupIds = new ArrayList<>();
        igroup.getChildIgroups().forEach(ig -> iGroupIds.add(ig.getUuid()));
        return iGroupIds;
    }

    private void updateDatastoreWithIGroup(Datastore datastore, InitiatorGroup igroup) {
        // The patch body is a new Datastore carrying only the igroup policy, not the datastore
        // passed in.
        Datastore datastoreUpdate = new Datastore();
        DatastoreStoragePolicy datastoreStoragePolicy = new DatastoreStoragePolicy();
        datastoreStoragePolicy.setIgroupID(igroup.getUuid());
        datastoreStoragePolicy.setIgroupName(igroup.getName());
        datastoreUpdate.setIgroupPolicy(datastoreStoragePolicy);

        logger.debug("updateDatastoreWithLunAndIGroup: updating datastore. Id : {}", datastore.getId());
        logger.debug("updateDatastoreWithLunAndIGroup: updating datastore : {}", datastoreUpdate);
        datastoreFeignClient.patchDatastore(datastore.getId(), datastoreUpdate);

        logger.info("updateDatastoreWithLunAndIGroup: updated datastore. Id : {}", datastore.getId());

    }

}
