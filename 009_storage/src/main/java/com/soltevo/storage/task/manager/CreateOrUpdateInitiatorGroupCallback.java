/*
 * Handles a task-manager delivery that creates or updates an initiator group. The task content is
 * converted to an InitiatorGroup and mapped to the service Igroup model together with its child
 * groups. It is then passed to IgroupsService.createOrUpdateIgroup, and the parent is mapped back
 * into an InitiatorGroup as the response content. toServiceModel and toTaskModel are the two
 * directions of that mapping. Children travel twice: as full Igroup objects in a separate list and
 * as uuid/name references on the parent. The tenant id is put in the thread-local before the
 * service call, and exceptions inside the try become a FAILED response rather than propagating.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.model.IGroupConcise;
import com.soltevo.storage.model.Igroup;
import com.soltevo.storage.model.IgroupOSType;
import com.soltevo.storage.model.IgroupProtocol;
import com.soltevo.storage.model.SvmConcise;
import com.soltevo.storage.service.IgroupsService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.storage.model.InitiatorGroup;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class CreateOrUpdateInitiatorGroupCallback implements DeliveryCallback {
    private final static org.apache.logging.log4j.Logger logger =
            LogManager.getLogger(CreateOrUpdateInitiatorGroupCallback.class);


    final AuthorizationUtil authUtil;
    final IgroupsService igroupService;

    @Autowired
    public CreateOrUpdateInitiatorGroupCallback(AuthorizationUtil authUtil,
                                          @Qualifier("igroupsService") IgroupsService igroupService) {
        this.authUtil = authUtil;
        this.igroupService = igroupService;
    }
    /**
     * Status starts as COMPLETED and only the catch switches it to FAILED, so an exception from
     * conversion, mapping or the service is reported in the response with its message.
     */
    @Override
    public TaskResponse executeTask(Task task) throws Exception {
        logger.info("CreateOrUpdateInitiatorGroupCallback: start");
        ObjectMapper objectMapper = new ObjectMapper();
        Object content = task.getContent();
        TaskResponse taskResponse = new TaskResponse();
        taskResponse.setStatus(Status.COMPLETED);
        try {
            //Pass tenantID from task to authUtil.
            if (task.getTenantId() != null) {
                logger.info("CreateOrUpdateInitiatorGroupCallback: tenantID: " + task.getTenantId());
                // Set before the service call so tenant-scoped work sees this task's tenant; when
                // the task has no tenant id the thread-local is not touched here.
                authUtil.setTenantIDinThreadLocal(task.getTenantId());
            }

            //Convert the task content to InitiatorGroup class
            InitiatorGroup ig = objectMapper.convertValue(content, InitiatorGroup.class);
            // Jackson's convertValue returns null for null content, so an empty task becomes an
            // explicit failure here instead of failing later inside the mapping.
            if (ig == null){
                throw new Exception("Task content conversion failure.");
            }

            //Construct parent IGroup
            Igroup igroup = toServiceModel(ig);

            //Construct children IGroups
            List<Igroup> children = new ArrayList<>();
            // A null child list leaves children empty, so the service receives an empty list
            // rather than null.
            if (ig.getChildIgroups() != null){
                for(InitiatorGroup child : ig.getChildIgroups()){
                    children.add(toServiceModel(child));
                }
            }
            logger.info("service model: parent: " + igroup.toString() + ", children: " + children.toString());

            //Call the service.
            igroupService.createOrUpdateIgroup(igroup, children);

            //Prepare the response
            InitiatorGroup response = toTaskModel(igroup);
            // The response is built from the same igroup object that was passed to the service, so
            // it reflects that object's state after the call.
            taskResponse.setContent(response);
        }catch(Exception e) {
            logger.error("CreateOrUpdateInitiatorGroupCallback Failed with exception:"+e.getMessage());
            taskResponse.setErrorMessage(e.getMessage());
            taskResponse.setStatus(Status.FAILED);
        }
        logger.debug("CreateOrUpdateInitiatorGroupCallback: Task response: {}", taskResponse);
        logger.info("CreateOrUpdateInitiatorGroupCallback: end");
        return taskResponse;
    }

    /**
     * Returns null for null input. It wraps the SVM uuid in a fresh SvmConcise, so the result's
     * svm is never null.
     */
    private Igroup toServiceModel(InitiatorGroup source){
        if (source == null){
            return null;
        }
        Igroup target = new Igroup();
        target.setUuid(source.getUuid());
        target.setName(source.getName());
        //WORKAROUND: default os type is vmware if null or empty
        if (source.getOsType() != null && !source.getOsType().isEmpty()){
            target.setOsType(source.getOsType());
        }else{
            target.setOsType(IgroupOSType.VMWARE.toString());
        }
        //WORKAROUND: default protocol is mixed if null or empty
        if (source.getProtocol() != null && !source.getProtocol().isEmpty()){
            target.setProtocol(source.getProtocol());
        }else{
            target.setProtocol(IgroupProtocol.MIXED.toString());
        }
        target.setDeleteOnUnmap(source.isDeleteOnUnmap());

        SvmConcise svm = new SvmConcise();
        svm.setUuid(source.getSvmUUID());
        target.setSvm(svm);

        target.setInitiators(source.getInitiators());

        // Only the uuid and name of each direct child are recorded here as references; executeTask
        // builds the full child objects separately.
        if (source.getChildIgroups() != null){
            for (InitiatorGroup child : source.getChildIgroups()){
                IGroupConcise ig = new IGroupConcise();
                ig.setUuid(child.getUuid());
                ig.setName(child.getName());
                target.addIgroupsItem(ig);
            }
        }
        return target;
    }

    /**
     * Reverse mapping for the response; it reads getSvm().getUuid() directly, relying on the svm
     * that toServiceModel always sets. Children come back with only uuid and name, and
     * childIgroups stays unset when the source has no igroups list.
     */
    private InitiatorGroup toTaskModel(Igroup source){
        if(source == null){
            return null;
        }
        InitiatorGroup target = new InitiatorGroup();
        target.setUuid(source.getUuid());
        target.setName(source.getName());
        target.setOsType(source.getOsType());
        target.setProtocol(source.getProtocol());
        target.setDeleteOnUnmap(source.getDeleteOnUnmap());
        target.setSvmUUID(source.getSvm().getUuid());

        target.setInitiators(source.getInitiators());

        if (source.getIgroups() != null){
            List<InitiatorGroup> children = new ArrayList<>();
            for (IGroupConcise child : source.getIgroups()){
                InitiatorGroup ig = new InitiatorGroup();
                ig.setUuid(child.getUuid());
                ig.setName(child.getName());
                children.add(ig);
            }
            target.setChildIgroups(children);
        }
        return target;
    }
}
