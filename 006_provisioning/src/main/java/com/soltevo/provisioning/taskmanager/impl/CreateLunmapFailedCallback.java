/*
 * Task-manager callback that rolls back a failed LUN map creation using data stored earlier in the
 * job. executeTask sets the tenant thread-local, replaces the task's tenant id with the vcguid
 * from task metadata, then loads the job data through JobUtility and converts its premount
 * datastore and initiator group entries. For a VMFS datastore it asks PreMountService to delete
 * the LUN and parent igroup; for any other type it rolls back the LUN maps. Exceptions raised
 * during this work are caught and returned as FAILED; when there is no premount data, nothing is
 * rolled back and the status is still COMPLETED.
 */
package com.soltevo.provisioning.taskmanager.impl;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.provisioning.model.DatastoreTypeEnum;
import com.soltevo.provisioning.model.datastore.PreMountCreateDS;
import com.soltevo.provisioning.service.PreMountService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.storage.model.InitiatorGroup;
import com.soltevo.vasa.commons.storage.model.LunMaps;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.JobUtility;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class CreateLunmapFailedCallback implements DeliveryCallback {

    private static final Logger logger = LogManager.getLogger((CreateLunmapFailedCallback.class));

    @Qualifier("preMountServiceImpl")
	@Autowired
    private  PreMountService preMountService;

    private ObjectMapper objectMapper = new ObjectMapper();

    @Autowired
    AuthorizationUtil authUtil;

    @Autowired
    JobUtility jobUtil;

    @Override
    public TaskResponse executeTask(Task task) throws Exception {

        TaskResponse response = new TaskResponse();
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        logger.info("CreateLunmapFailedCallback Started execution");
        logger.debug("task data received : " + task);

        try {
            if(task.getTenantId() != null) {
                logger.info("CreateLunmapFailedCallback: tenantID: {}",task.getTenantId());
                authUtil.setTenantIDinThreadLocal(task.getTenantId());
            }

            String vcenterGuid = "";
            Map<String, Object> taskMetadata = task.getMetadata();
            // When metadata is present the tenant id is overwritten even if "vcguid" is missing,
            // which leaves both it and vcenterGuid null; with no metadata both keep their earlier
            // values.
            if (taskMetadata != null) {
                vcenterGuid = (String) taskMetadata.get("vcguid");
                task.setTenantId(vcenterGuid);
            }

            /*
             Fetching premountDS data from the job's JobData
            */
            Map<String, Object> jobDataMap = jobUtil.getJobData(Long.valueOf(task.getJobId()));
            // Job data entries arrive as plain maps and are converted with the lenient mapper, and
            // a missing entry leaves its model null instead of failing. A null job id, a
            // non-numeric job id or null job data throws and ends in FAILED.
            Map<String, Object> preMountDSMap = (Map<String, Object>) jobDataMap.get("preMountDS");
            PreMountCreateDS preMountData = (preMountDSMap != null) ? objectMapper.convertValue(preMountDSMap, PreMountCreateDS.class) : null;
            logger.debug("CreateLunmapFailedCallback: Fetched premountDS data from Job Data : " + preMountData);


           /*
             Fetching igroup from jobdata
           */
            Map<String, Object> InitiatorGroupMap = (Map<String, Object>) jobDataMap.get("premountIgroupsData");
            InitiatorGroup initiatorGroupData = (InitiatorGroupMap != null) ? objectMapper.convertValue(InitiatorGroupMap, InitiatorGroup.class) : null;
            logger.debug("CreateLunmapFailedCallback: Fetched igroups data from Job Data Mapped Igroups: " + initiatorGroupData);
           
            


            Object content = task.getContent();
            LunMaps lunMaps = null;
            // Only content that is already a LunMaps instance fills lunMaps. Any other content,
            // including null, is replaced on the task by the premount data, so the service calls
            // below receive that instead and lunMaps stays null.
            if (null != content && content instanceof LunMaps) {
					lunMaps = objectMapper.convertValue(content, LunMaps.class);
			} else { /* Otherwise pass the premount data on as task content */
					task.setContent(preMountData);
			}
                       
           
            Object lunCreatedObj = jobDataMap.get("IsNewLunCreated");
            // lunCreated stays null, not false, when the job data has no "IsNewLunCreated" entry,
            // and it is passed on as null; a value that is not a Boolean throws on the cast.
            Boolean lunCreated = null;
            if(lunCreatedObj!=null)
                lunCreated = (Boolean) jobDataMap.get("IsNewLunCreated");

            String datastoreType = (String) jobDataMap.get("datastore_type");
            // A non-blank datastore_type in the job data overrides the type held in the premount
            // data; a missing or empty value keeps the existing one.
            if(preMountData != null && datastoreType != null && !datastoreType.isEmpty()){
                logger.info("CreateLunmapFailedCallback: datastore_type: "+datastoreType);
                preMountData.setDatastoreType(DatastoreTypeEnum.fromValue(datastoreType));
            }

            logger.debug("CreateLunmapFailedCallback: is lun newly created: " + lunCreated);

            boolean isMount=false;
            // Only a present key changes isMount; if its value is null, unboxing into the
            // primitive throws and the task ends FAILED.
            if(jobDataMap.containsKey("Mount on Additional Host"))
            {
                isMount = (Boolean) jobDataMap.get("Mount on Additional Host");
            }

            if(preMountData != null) {
                // The type tested here may be the one just set from job data. VMFS gets LUN and
                // igroup deletion with each missing id passed as null, while every other type
                // rolls back lunMaps, which may be null, using vcenterGuid.
                if (preMountData.getDatastoreType() == DatastoreTypeEnum.VMFS) {
                    preMountService.deleteLunAndParentIgroup(task,
                            preMountData.getStorageArrayUUID() != null ? preMountData.getStorageArrayUUID().toString() : null,
                            preMountData.getLunUUID() != null ? preMountData.getLunUUID().toString() : null,
                            initiatorGroupData != null ? initiatorGroupData.getUuid() : null,
                            initiatorGroupData != null ? initiatorGroupData.getName() : null,
                            lunCreated,
                            isMount);
                } else {
                    preMountService.rollbackLunMap(task, lunMaps, vcenterGuid);
                }
            }
            // COMPLETED is also set when preMountData is null and no rollback ran.
            response.setStatus(Status.COMPLETED);

        } catch (Exception e) {
            logger.error("CreateLunmapFailedCallback : Failed callback execution: ", e);
            response.setErrorMessage(e.getMessage());
            response.setStatus(Status.FAILED);
        }
        logger.info("CreateLunmapFailedCallback task status " + response.getStatus());
        return response;
    }
}
