/*
 * Builds task-manager Task messages and publishes them. Each public publish method chooses a task
 * name, a routing key, a response routing key and name, an optional rollback routing key and the
 * content. It then delegates to publish, which wraps these in a NEW Task and sends it with the
 * client from TaskConnectionProvider. The igroup tasks also build an InitiatorGroup content: one
 * child igroup per host in the premount request, plus a parent igroup that is either reused from
 * an existing datastore or named for a new one. Those builders overwrite the caller's Task tenant
 * id and content before publishing. Except for publish itself, publishing failures reach callers
 * as ProtocolException.
 */
package com.soltevo.provisioning.taskmanager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.provisioning.exceptions.ProtocolException;
import com.soltevo.provisioning.externalservice.datastore.DatastoreFeignClient;
import com.soltevo.provisioning.externalservice.storage.model.IGroupConcise;
import com.soltevo.provisioning.model.datastore.Datastore;
import com.soltevo.provisioning.model.datastore.GetAllDatastoreResponse;
import com.soltevo.provisioning.model.datastore.PreMountCreateDS;
import com.soltevo.provisioning.taskmanager.mapper.DatastoreTaskMappers;
import com.soltevo.provisioning.taskmanager.model.EsxiHostInitiatorsTaskContent;
import com.soltevo.provisioning.util.Utils;
import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.contract.PublishTaskMessage;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskMessage;
import com.soltevo.vasa.commons.storage.model.InitiatorGroup;
import com.soltevo.vasa.commons.storage.model.Lun;
import com.soltevo.vasa.commons.storage.model.LunMaps;
import com.soltevo.vasa.commons.storage.model.ProtocolEndpointLun;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ProvisioningTaskPublisher implements TaskPublisher {

    private static final Logger logger = LoggerFactory.getLogger(ProvisioningTaskPublisher.class);

    /**
     * Asked for a task manager client on every publish call rather than once.
     */
    @Autowired
    TaskConnectionProvider taskConnectionProvider;

    @Autowired
    DatastoreFeignClient datastoreFeignClient;

    @Autowired
    private PublishTaskMessage messagePublisher;

    /**
     * Source of every routing key used by the publish methods below.
     */
    @Autowired
    private ProvisioningTaskProperties taskManagerProperty;

    @Autowired
    private DatastoreTaskMappers datastoreTaskMapper;

    /**
     * The single rollback key is used for the failed, cancelled and timed-out routes alike;
     * several callers pass null for it. Exceptions are logged and rethrown unchanged, and the
     * callers in this class wrap them.
     */
    @Override
    public void publish(String jobId, String correlationId, String taskName, Boolean isAsync, String routingKey,
                        String responseRoutingKey, String responseTaskName, Boolean responseIsAsync, Object content,
                        Map<String, Object> metadata, String rollbackRoutingKey) throws Exception {
        try {
            Task task = new Task();
            task.setJobId(jobId);
            task.setCorrelationId(correlationId);
            task.setName(taskName);
            task.setIsAsync(isAsync);
            task.setTaskStatus(Status.NEW);
            task.setResponseRoutingKey(responseRoutingKey);
            task.setResponseTaskName(responseTaskName);
            task.setResponseIsAsync(responseIsAsync);
            task.setMetadata(metadata);
            task.setContent(content);
            task.setFailedRoutingKey(rollbackRoutingKey);
            task.setCancelledRoutingKey(rollbackRoutingKey);
            task.setTimedoutRoutingKey(rollbackRoutingKey);
            // Every task published through this class gets the same fixed timeout value of 5.
            task.setTimeout(5);

            TaskMessage taskMessage = new TaskMessage();
            taskMessage.setTask(task);
            taskMessage.setRoutingKey(routingKey);
            ObjectMapper mapper = new ObjectMapper();
            logger.info("VMTaskPublisher : publishing task with details : {}", task);
            // Serializing the message just for the log can throw on content Jackson cannot write,
            // which aborts publishing before anything is sent.
            logger.info("VMTaskPublisher : publishing taskMessage with details : {}", mapper.writeValueAsString(taskMessage));
            messagePublisher.publish(taskMessage, taskConnectionProvider.getTaskManagerClient());
        } catch (Exception ex) {
            logger.error("VMTaskPublisher : Error in publishing task. ", ex);
            throw ex;
        }
    }

    /**
     * Publishes an igroup create-or-update task whose content is the InitiatorGroup built from the
     * premount request, with no rollback key. The reply is expected on the igroup response routing
     * key under the response task name.
     */
    public void publishCreateIgroup(Task task, PreMountCreateDS createDataStoreRequest) throws ProtocolException {

        logger.info("create DS : publishCreateIgroup : starting... ");

        String createIgroupTaskName = "Create or update igroup task";
        String igroupResponseTaskName = "Create or update igroup task response";

        try {

            // This must run before publish, because publish reads the content and metadata back
            // from the Task that it sets.
            createIgroupCreateOrUpdateRequest(task, createDataStoreRequest);
            publish(task.getJobId(), task.getCorrelationId(), createIgroupTaskName, false,
                    taskManagerProperty.getIgroupCreateOrUpdateIgroupRoutingKey(),
                    taskManagerProperty.getIgroupCreateOrUpdateResponseRoutingKey(), igroupResponseTaskName, false,
                    task.getContent(), task.getMetadata(), null);
        } catch (Exception e) {
            logger.error("create DS : Encountered exception when publishing message to create igroup: " + e.getMessage());
            throw new ProtocolException("create DS : Encountered exception when publishing message to create igroup:" + e);
        }

        logger.info("create DS : publishCreateIgroup : completed... ");
    }

    /**
     * Publishes straight onto the igroup response routing key with no further response key or
     * name. The content combines the request's parent igroup UUID with the child igroups given by
     * the caller; a null list fails and is wrapped as ProtocolException.
     */
    public void publishIgroupCreateOrUpdateResponse(Task task, PreMountCreateDS createDataStoreRequest,
                                                    List<IGroupConcise> igroups) throws ProtocolException {

        logger.info("create DS : IgroupCreateOrUpdateResponse : starting... ");

        String igroupResponseTaskName = "Create or update igroup task response";

        try {
            createIgroupResponse(task, createDataStoreRequest, igroups);
            publish(task.getJobId(), task.getCorrelationId(), igroupResponseTaskName, false,
                    taskManagerProperty.getIgroupCreateOrUpdateResponseRoutingKey(), null, null, false, task.getContent(),
                    task.getMetadata(), null);
        } catch (Exception e) {
            logger.error("create DS : Encountered exception when publishing message to create igroup: " + e.getMessage());
            throw new ProtocolException("create DS : Encountered exception when publishing message to create igroup:" + e);
        }

        logger.info("create DS : publishCreateIgroup : completed... ");
    }

    /**
     * Same as publishCreatePEAndLunMap except that the reply goes to the PE vVol response routing
     * key. The content is the ProtocolEndpointLun itself, not the Task's content.
     */
    public void publishCreatePEAndLunMapInSAZupdate(Task task, ProtocolEndpointLun createPELun)
            throws ProtocolException {

        logger.info("create PELunMap : publishCreatePEAndLunMapInSAZupdate : starting... ");
        logger.info("create PELunMap  object {}", createPELun);
        try {
            publish(task.getJobId(), task.getCorrelationId(), "Create PE and lun map", false,
                    taskManagerProperty.getCreatePELunsAndLunMaps()
                    ,
                    taskManagerProperty.getCreatePEVVolResponseRoutingKey(), "Create PE and lun map task response", false,
                    createPELun, task.getMetadata(), taskManagerProperty.getCreatePELunsAndLunMapsFailedKey());
        } catch (Exception e) {
            logger.error("create DS : Encountered exception when publishing message to  disaggregated create Lun and Lunmap: " + e.getMessage());
            throw new ProtocolException("create DS : Encountered exception when publishing message to disaggregated create Lun and Lunmap:" + e);
        }

        logger.info("create DS : PublishCreatePEAndLunMapInSAZupdate : completed... ");
    }

    /**
     * Sends the Lun itself as content. Its rollback key is the same lunmaps-create rollback key
     * that publishLunmapCreate uses.
     */
    public void publishLunAndLunmapCreate(Task task, Lun lun) throws ProtocolException {

        logger.info("create DS : publishLunAndLunmapCreate : starting... ");

        String createLunTaskName = "Create Lun and Lunmap task";
        String lunResponseTaskName = "Create Lun and Lunmap task response";

        try {
            publish(task.getJobId(), task.getCorrelationId(), createLunTaskName, false,
                    taskManagerProperty.getDisaggregatedLunAndLunmapsCreateRoutingKey(),
                    taskManagerProperty.getLunandLunmapsCreatedResponseRoutingKey(), lunResponseTaskName, false,
                    lun, task.getMetadata(), taskManagerProperty.getLunmapsCreateRollbackRoutingKey());
        } catch (Exception e) {
            logger.error("create DS : Encountered exception when publishing message to create Lun and Lunmap: " + e.getMessage());
            throw new ProtocolException("create DS : Encountered exception when publishing message to create Lun and Lunmap:" + e);
        }

        logger.info("create DS : publishLunAndLunmapCreate : completed... ");
    }

    /**
     * Publishes only the lun maps, with the lunmaps-create rollback key used for failure,
     * cancellation and timeout.
     */
    public void publishLunmapCreate(Task task, LunMaps lunMaps) throws ProtocolException {

        logger.info("publishLunmapCreate : starting... ");

        try {
            publish(task.getJobId(), task.getCorrelationId(), "Create Lunmap task", false,
                    taskManagerProperty.getLunmapsCreateRoutingKey(),
                    taskManagerProperty.getLunmapsCreateResponseRoutingKey(), "Create Lunmap task response", false,
                    lunMaps, task.getMetadata(), taskManagerProperty.getLunmapsCreateRollbackRoutingKey());
        } catch (Exception e) {
            logger.error("Encountered exception when publishing message to create Lunmap: " + e.getMessage());
            throw new ProtocolException("Encountered exception when publishing message to create Lunmap:" + e);
        }

        logger.info("publishLunAndLunmapCreate : completed... ");
    }

    /**
     * Content is built from the datastore by DatastoreTaskMappers, so mapping failures are wrapped
     * as ProtocolException like publishing failures. No rollback key is set.
     */
    public void publishAddOrGetInitiatorsTask(Task task, Datastore datastore) throws ProtocolException {

        logger.info("create DS : publishAddOrGetInitiatorsTask : starting... ");

        String createHostInitiatorsTaskName = "Get ESXi host initiator details";

        try {
            EsxiHostInitiatorsTaskContent taskContent = datastoreTaskMapper.mapDatastoreToInitiatorsTaskContent(datastore);

            publish(task.getJobId(), task.getCorrelationId(), createHostInitiatorsTaskName, false,
                    taskManagerProperty.getVcenterEsxiHostInitiatorsRoutingkey(),
                    taskManagerProperty.getVcenterEsxiHostInitiatorsResponseRoutingkey(),
                    "Get ESXi host initiator details response", false, taskContent, task.getMetadata(), null);
        } catch (Exception e) {
            logger.error("create DS : Encountered exception when publishing message to create host initiators: " + e.getMessage());
            throw new ProtocolException("create DS : Encountered exception when publishing message to create host initiators:" + e);
        }

        logger.info("create DS : publishAddOrGetInitiatorsTask : completed... ");
    }

    /**
     * Sets the tenant id to the request's vcguid and replaces the Task content with the igroup
     * request, changing the caller's Task.
     */
    private void createIgroupCreateOrUpdateRequest(Task task, PreMountCreateDS premountCreateDS) throws ProtocolException {

        logger.info("createIgroupCreateOrUpdateRequest : starting... ");

        InitiatorGroup createIgroupRequest = createIgroupRequest(premountCreateDS);

        logger.debug("createIgroupCreateOrUpdateRequest : request {}", createIgroupRequest);

        task.setTenantId(premountCreateDS.getVcguid());
        task.setContent(createIgroupRequest);

        logger.info("createIgroupCreateOrUpdateRequest : completed... ");

    }

    /**
     * Builds the same request as for creation, then replaces the children with name-and-UUID-only
     * entries from the given igroups, dropping the initiators built from the host map. It also
     * overwrites the parent UUID with the request's IGroupUUID. For an existing datastore the
     * builder may still query the datastore service.
     */
    private void createIgroupResponse(Task task, PreMountCreateDS premountCreateDS, List<IGroupConcise> igroups)
            throws ProtocolException {

        logger.info("createIgroupResponse : starting... ");

        InitiatorGroup createIgroupRequest = createIgroupRequest(premountCreateDS);

        // An empty list gives a parent with no child igroups.
        List<InitiatorGroup> childIgroups = igroups.stream().map(igroup -> {
            InitiatorGroup childGroup = new InitiatorGroup();
            childGroup.setName(igroup.getName());
            childGroup.setUuid(igroup.getUuid());
            return childGroup;
        }).collect(Collectors.toList());

        createIgroupRequest.setChildIgroups(childIgroups);
        createIgroupRequest.setUuid(premountCreateDS.getIGroupUUID());

        logger.debug("createIgroupResponse : request {}", createIgroupRequest);

        task.setTenantId(premountCreateDS.getVcguid());
        task.setContent(createIgroupRequest);

        logger.info("createIgroupResponse : completed... ");

    }

    /**
     * Adds one child per host entry, named "otv_<host moref>_<vcguid>"; for example, host
     * "host-12" and vcguid "vc1" give "otv_host-12_vc1". Child order follows the map's iteration
     * order. The parent's UUID and name are reused when Utils.isReal accepts the datastore moref;
     * otherwise the parent only gets a name.
     */
    private InitiatorGroup createIgroupRequest(PreMountCreateDS premountCreateDS) throws ProtocolException {

        InitiatorGroup createIgroupRequest = new InitiatorGroup();
        List<InitiatorGroup> childIgroups = new ArrayList<>();

        premountCreateDS.getTargetMORefToInitiatiorsMap().forEach((hostMoref, initiator) -> {
            InitiatorGroup childGroup = new InitiatorGroup();
            childGroup.setName("otv_" + hostMoref + "_" + premountCreateDS.getVcguid());
            childGroup.setInitiators(initiator);
            childIgroups.add(childGroup);
        });

        if (Utils.isReal(premountCreateDS.getDsMORef())) {
            // Existing datastore: reuse its parent igroup
            setParentIgroupUUIDAndName(premountCreateDS, createIgroupRequest);
        } else {
            setParentIgroupName(premountCreateDS, createIgroupRequest);
        }

        createIgroupRequest.setChildIgroups(childIgroups);
        createIgroupRequest.setDeleteOnUnmap(false);
        createIgroupRequest.setSvmUUID(premountCreateDS.getStorageArrayUUID().toString());
        createIgroupRequest.setOsType("vmware");
        createIgroupRequest.setProtocol(premountCreateDS.getProtocol().getValue());

        return createIgroupRequest;
    }

    /**
     * Uses the request's igroup UUID and name only when both are non-null. Otherwise it looks up
     * the datastore by vcguid and moref and copies the igroup policy of the first record.
     */
    private void setParentIgroupUUIDAndName(PreMountCreateDS premountCreateDS, InitiatorGroup createIgroupRequest) throws ProtocolException {

        logger.debug("Mount on additional host request : " + premountCreateDS.getVcguid() + " "
                + premountCreateDS.getDsMORef());

        if (premountCreateDS.getIGroupUUID() != null && premountCreateDS.getIGroupName() != null) {
            createIgroupRequest.setUuid(premountCreateDS.getIGroupUUID());
            createIgroupRequest.setName(premountCreateDS.getIGroupName());
        } else {

            GetAllDatastoreResponse getAllDatastores = datastoreFeignClient.getDatastore(
                    premountCreateDS.getVcguid(), premountCreateDS.getDsMORef());

            logger.debug("Mount on additional host request : " + getAllDatastores);

            // Zero records is the one case rejected here. When several records come back, all but
            // the first are ignored.
            if (getAllDatastores.getNumRecords() == 0) {
                logger.error("createIgroupCreateOrUpdateRequest : setParentIgroupUUIDAndName:: No Datastore found for vcguid and ds moref: "
                        + premountCreateDS.getVcguid() + " " + premountCreateDS.getDsMORef());
                throw new ProtocolException(
                        "createIgroupCreateOrUpdateRequest : setParentIgroupUUIDAndName:: No Datastore found for vcguid and ds moref: "
                                + premountCreateDS.getVcguid() + " " + premountCreateDS.getDsMORef());
            }
            createIgroupRequest.setUuid(getAllDatastores.getDatastoreList().get(0).getIgroupPolicy().getIgroupID());
            createIgroupRequest.setName(getAllDatastores.getDatastoreList().get(0).getIgroupPolicy().getIgroupName());
        }

    }

    /**
     * Keeps a supplied name that Utils.isReal accepts. Otherwise it generates
     * "otv_<vcguid>_<datacenter moref>_<datastore name>", for example "otv_vc1_dc-1_ds01". The
     * "otv_" prefix is the one UnifiedVMFSLunServiceImpl checks before deleting an igroup on
     * rollback.
     */
    private void setParentIgroupName(PreMountCreateDS premountCreateDS, InitiatorGroup createIgroupRequest) {

        logger.debug("setParentIgroupName: Create datastore request");
        if (Utils.isReal(premountCreateDS.getIGroupName())) {
            createIgroupRequest.setName(premountCreateDS.getIGroupName());
        } else {
            createIgroupRequest.setName("otv_" + premountCreateDS.getVcguid() + "_"
                    + premountCreateDS.getDatacenterMoref() + "_" + premountCreateDS.getDsName());
        }

    }

    /**
     * Publishes the PE LUN and lun map task with its own response routing key. On failure,
     * cancellation or timeout it routes to the PE-LUNs-and-lun-maps failed key.
     */
    public void publishCreatePEAndLunMap(Task task, ProtocolEndpointLun createPELun) throws ProtocolException {

        logger.info("create PELunMap : PublishCreatePEAndLunMap : starting... ");
        logger.info("create PELunMap  object {}", createPELun);
        try {
            publish(task.getJobId(), task.getCorrelationId(), "Create PE and lun map", false,
                    taskManagerProperty.getCreatePELunsAndLunMaps(),
                    taskManagerProperty.getCreatePELunsAndLunMapsResponseRoutingKey(), "Create PE and lun map task response", false,
                    createPELun, task.getMetadata(), taskManagerProperty.getCreatePELunsAndLunMapsFailedKey());
        } catch (Exception e) {
            logger.error("create DS : Encountered exception when publishing message to  disaggregated create Lun and Lunmap: " + e.getMessage());
            throw new ProtocolException("create DS : Encountered exception when publishing message to disaggregated create Lun and Lunmap:" + e);
        }

        logger.info("create DS : PublishCreatePEAndLunMap : completed... ");
    }
}
