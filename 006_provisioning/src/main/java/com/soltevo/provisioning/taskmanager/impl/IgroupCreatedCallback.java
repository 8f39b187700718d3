/*
 * Handles the callback that runs once an initiator group has been created for a pre-mount flow.
 * executeTask loads the job named by the task's job id and that job's datastore, then stores the
 * received igroup into the job data. Next it branches on the datastore type. For VMFS it either
 * maps an existing LUN to the igroup, when the job data flags mounting on an additional host, or
 * creates a LUN and its map from pre-mount data kept in the job. For any other type it calls
 * createPEAndMountDatastore. Any exception on this path becomes a FAILED response.
 */
package com.soltevo.provisioning.taskmanager.impl;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.provisioning.exceptions.NotFoundException;
import com.soltevo.provisioning.externalservice.storage.model.Lun;
import com.soltevo.provisioning.model.DatastoreTypeEnum;
import com.soltevo.provisioning.model.datastore.Datastore;
import com.soltevo.provisioning.model.datastore.PreMountCreateDS;
import com.soltevo.provisioning.service.DatastoreService;
import com.soltevo.provisioning.service.LunService;
import com.soltevo.provisioning.service.PreMountService;
import com.soltevo.provisioning.service.PreMountVMFSLunService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.storage.model.InitiatorGroup;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.JobUtility;

import java.util.Map;
import java.util.Objects;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class IgroupCreatedCallback implements DeliveryCallback {

    private static Logger logger = LogManager.getLogger(IgroupCreatedCallback.class);

    @Qualifier("preMountServiceImpl")
    @Autowired
    private PreMountService preMountService;

    @Autowired
    private LunService lunService;

    private ObjectMapper objectMapper = new ObjectMapper();

    @Autowired
    JobUtility jobUtil;

    @Autowired
    AuthorizationUtil authUtil;

    @Autowired
    DatastoreService datastoreService;


    public TaskResponse executeTask(Task task) throws Exception {
        TaskResponse response = new TaskResponse();
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        logger.info("IgroupCreatedCallback Started execution");
        logger.debug("task data received : " + task);
        try {
            Map<String, Object> taskMetadata = task.getMetadata();
            // The vCenter GUID from the metadata becomes the tenant id. A task without metadata
            // throws here and ends as FAILED.
            String vcenterGuid = (String) taskMetadata.get("vcguid");
            task.setTenantId(vcenterGuid);
            // A null or non-numeric job id makes Long.valueOf throw NumberFormatException, which
            // the catch below turns into FAILED.
            Job job = jobUtil.getJob(Long.valueOf(task.getJobId()), false);
            Datastore datastore = datastoreService.getDatastore(job.getResourceId());

            Map<String, Object> jobDataMap = jobUtil.getJobData(job);
            // The flag defaults to false when the key is absent. A key that is present but holds
            // null fails on unboxing and ends as FAILED.
            boolean isMount = false;
            if (jobDataMap.containsKey("Mount on Additional Host")) {
                isMount = (boolean) jobDataMap.get("Mount on Additional Host");
            }
            Object content = task.getContent();
            InitiatorGroup igroup = objectMapper.convertValue(content, InitiatorGroup.class);

            //store igroup details into job data
            jobUtil.updateJobData(Long.valueOf(task.getJobId()), igroup, "premountIgroupsData");

            // The tenant id was copied from the metadata above, so it is null here only when the
            // metadata has no "vcguid" entry; in that case the thread-local is left as it was.
            if (task.getTenantId() != null) {
                authUtil.setTenantIDinThreadLocal(task.getTenantId());
            }

            if (igroup != null) {
                logger.info("IgroupCreatedCallback: Igroup response : " + igroup);
                logger.debug("IgroupCreatedCallback :Completed premount request for parent Igroup : {}",
                        igroup.getName());
                // Objects.equals accepts a null type. A datastore with no type is treated as
                // non-VMFS and goes to createPEAndMountDatastore.
                if (Objects.equals(datastore.getType(), DatastoreTypeEnum.VMFS.toString())) {
                    PreMountVMFSLunService premountLunService = preMountService.getPreMountLunService(datastore);
                    if (isMount) {
                        //Mounting DS on additional host flow
                        Lun lun = lunService.getLunByID(datastore.getSvmId(), datastore.getLunId().toString());
                        if (lun == null) {
                            logger.error("IgroupCreatedCallback: Cant find VMFS Lun with ID: {}", datastore.getLunId());
                            // The exception is thrown inside the try, so it becomes a FAILED
                            // response carrying this message rather than leaving the method.
                            throw new NotFoundException("Cannot find VMFS Lun id: " + datastore.getLunId());
                        }
                        premountLunService.createLunMaps(datastore.getSvmId(), lun, igroup, task);
                    } else {
                        Map<String, Object> preMountDSMap = (Map<String, Object>) jobDataMap.get("preMountDS");
                        // The pre-mount request stored in the job data under "preMountDS" is
                        // rebuilt into its model. A missing entry converts to null and is passed
                        // on as null.
                        PreMountCreateDS preMountData = objectMapper.convertValue(preMountDSMap, PreMountCreateDS.class);
                        logger.debug("IgroupCreatedCallback: Fetched premountDS data from Job Data : " + preMountData);

                        String performanceServiceLevel = (String) jobDataMap.get("performanceServiceLevel");
                        logger.debug("IgroupCreatedCallback: Fetched performanceServiceLevel data from Job Data : " + performanceServiceLevel);
                        // The level is set on the datastore before createLunAndLunMap, so that
                        // call receives the performance service level taken from the job data.
                        datastore.setPerformanceServiceLevel(performanceServiceLevel);
                        premountLunService.createLunAndLunMap(datastore, igroup, job, task, preMountData);
                    }
                } else {
                    preMountService.createPEAndMountDatastore(igroup, task);
                    logger.debug("IgroupCreatedCallback :Completed premount request for parent Igroup : {}",
                            igroup.getName());
                }
                // COMPLETED is set only after whichever branch ran returns normally.
                response.setStatus(Status.COMPLETED);
            } else {
                logger.error("IgroupCreatedCallback : Invalid content");
                response.setStatus(Status.FAILED);
                response.setErrorMessage("IgroupCreatedCallback: pre mount DS task failed with: invalid pre mount ds content!");
            }
        } catch (Exception e) {
            logger.error("IgroupCreatedCallback : Failed callback execution: ", e);
            response.setErrorMessage(e.getMessage());
            response.setStatus(Status.FAILED);
        }

        logger.info("IgroupCreatedCallback task status " + response.getStatus());
        return response;
    }

}
