/*
 * Mirrors application task records as vCenter tasks through the vijava API. createVmwareTask
 * attaches a new task to a managed object, or to the root folder, marks it running and sets its
 * description. updateVmwareTask maps the record's state string to a TaskInfoState, then applies
 * progress, description or an error fault. The connection fields are not injected, so callers must
 * fill serviceInstance, taskManager and qualifiedMoref through the setters first. The object a
 * task is attached to is resolved from qualifiedMoref in "type:value" form; the moref argument
 * only picks the cast.
 */
package com.soltevo.vcenter.util;

import com.soltevo.vcenter.MessagesLoadConfig;
import com.soltevo.vcenter.exception.VcenterException;
import com.soltevo.vcenter.exception.VcenterInternalServerException;
import com.soltevo.vcenter.model.VcenterTask;
import com.vmware.vijava.vim25.InvalidState;
import com.vmware.vijava.vim25.LocalizableMessage;
import com.vmware.vijava.vim25.LocalizedMethodFault;
import com.vmware.vijava.vim25.ManagedObjectNotFound;
import com.vmware.vijava.vim25.ManagedObjectReference;
import com.vmware.vijava.vim25.RuntimeFault;
import com.vmware.vijava.vim25.TaskInfo;
import com.vmware.vijava.vim25.TaskInfoState;
import com.vmware.vijava.vim25.VimFault;
import com.vmware.vijava.vim25.mo.ClusterComputeResource;
import com.vmware.vijava.vim25.mo.Datacenter;
import com.vmware.vijava.vim25.mo.Datastore;
import com.vmware.vijava.vim25.mo.Folder;
import com.vmware.vijava.vim25.mo.HostSystem;
import com.vmware.vijava.vim25.mo.ManagedObject;
import com.vmware.vijava.vim25.mo.ServiceInstance;
import com.vmware.vijava.vim25.mo.Task;
import com.vmware.vijava.vim25.mo.TaskManager;
import com.vmware.vijava.vim25.mo.VirtualMachine;
import com.vmware.vijava.vim25.mo.util.MorUtil;

import java.rmi.RemoteException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.NoSuchMessageException;
import org.springframework.stereotype.Component;

@Component
public class VcenterTaskManager {

    @Autowired
    MessagesLoadConfig messages;

    /**
     * Null until setTaskManager is called; createVmwareTask needs it to create tasks.
     */
    private TaskManager taskManager;
    /**
     * Null until setServiceInstance is called; it supplies the server connection for every lookup
     * and for the username a new task records.
     */
    private ServiceInstance serviceInstance;
    /**
     * Expected as "type:value". getManagedObjecFromMoref uses it as the reference to resolve and
     * returns null when it has no colon.
     */
    private String qualifiedMoref;
    private static final Logger logger = LoggerFactory.getLogger(VcenterTaskManager.class);

    /** Create the Vmware Task with the given values */
    public TaskInfo createVmwareTask(VcenterTask vcenterTask) throws RemoteException, VcenterInternalServerException {
        logger.info("VcenterTaskManager : creating the new task");        
        TaskInfo taskInfo = null;
        try{
            String username = serviceInstance.getServerConnection().getUsername();

            // When Utils.isReal rejects the moref, the task is attached to the inventory root
            // folder.
            ManagedObject managedObject = (Utils.isReal(vcenterTask.getMoref()) ? getManagedObjecFromMoref(vcenterTask.getMoref()) : serviceInstance.getRootFolder());

            // Reached when qualifiedMoref has no colon. The exception thrown here is caught below
            // and rewrapped with the same message.
            if(managedObject == null) {
                logger.error("VcenterTaskManager createVmwareTask : Failed to create ManagedObject from Moref for the task");
                throw new VcenterInternalServerException(messages.getMessage("create.task.error"));
            }

            // The record id is passed as the task type id and the connection's username as the
            // initiator. A null result skips the state and description steps and is returned as
            // is.
            taskInfo = taskManager.createTask(managedObject, vcenterTask.getId(), username, false);
            if (taskInfo != null) {
                // TaskInfo only holds a reference, so it is turned into a Task managed object
                // before its state and description can be changed.
                Task task = (Task) MorUtil.createExactManagedObject(serviceInstance.getServerConnection(), taskInfo.getTask());
                task.setTaskState(TaskInfoState.running, null, null);
                updateTaskDescription(task, vcenterTask.getDescription());
                logger.info("VcenterTaskManager createVmwareTask: successfully created the task: " + taskInfo.getKey());
            }
        }
        catch(Exception e){
            // Every failure in the block, including the null-object case, becomes a
            // VcenterInternalServerException carrying the original message.
            logger.error("VcenterTaskManager createVmwareTask : Failed to create the task");
            throw new VcenterInternalServerException(e.getMessage());
        }

        return taskInfo;
    }

    /** Update the Vmware Task with the given values */
    public Task updateVmwareTask(VcenterTask vcenterTask) throws VcenterInternalServerException, InvalidState, RuntimeFault, RemoteException, NoSuchMessageException, VcenterException {
        logger.info("VcenterTaskManager updateVmwareTask: updating the task: "+vcenterTask.getKey());        
        Task task = null;

        try{
            // The state is mapped before the lookup. A null state string makes the switch throw
            // NullPointerException, which ends in the generic catch.
            final TaskInfoState state = getTaskState(vcenterTask.getState().getValue());
            task = (Task) getManagedObject("Task", vcenterTask.getKey());

            if (task == null) {
              return task;    
            }
   
            // The error branch returns early and leaves progress unchanged. The description goes
            // into the fault message instead of through updateTaskDescription.
            if (state == TaskInfoState.error) {
                final LocalizedMethodFault localizedMethodFault = buildLocalizedMethodFault(task, vcenterTask.getDescription());
                task.setTaskState(TaskInfoState.error, null, localizedMethodFault);
                return task;
            } else if (state == TaskInfoState.success) {
                // Success always sets progress to 100, whatever getProgressPercent holds.
                task.updateProgress(100);
                task.setTaskState(state, null, null);
                updateTaskDescription(task, vcenterTask.getDescription());
            } else {
                // For queued, running and unknown states, the state is set before the progress.
                task.setTaskState(state, null, null);
                task.updateProgress(vcenterTask.getProgressPercent());
                updateTaskDescription(task, vcenterTask.getDescription());
            }    

            logger.info("VcenterTaskManager : successfully updated the task: "+vcenterTask.getKey());        

        }
        catch(ManagedObjectNotFound e){
            logger.error("Task not found: "+vcenterTask.getKey());
            throw new VcenterException(messages.getMessage("update.task.not.found", vcenterTask.getKey()));
              
        }
        catch(Exception e){
            logger.error("VcenterTaskManager updateVmwareTask : Failed to update the task");
            throw new VcenterInternalServerException(e.getMessage());
        }

        return task;
    }

    /**
     * Also sets the task description to the error text. Failures are only logged, so the returned
     * fault may have no VimFault set. A descriptionId of "mount.task" gives the message key
     * "mount.task.description".
     */
    private static LocalizedMethodFault buildLocalizedMethodFault(final Task task, final String errorMessage) {
        logger.info("VcenterTaskManager : buildLocalizedMethodFault with error message : "+errorMessage);
        final LocalizedMethodFault localizedMethodFault = new LocalizedMethodFault();
        try {
            final VimFault fault = new VimFault();
            final LocalizableMessage msg = new LocalizableMessage();
            msg.setKey(task.getTaskInfo().getDescriptionId() + ".description");
            msg.setMessage(errorMessage);
            task.setTaskDescription(msg);

            final LocalizableMessage[] msgs = { msg };
            fault.setFaultMessage(msgs);
            localizedMethodFault.setFault(fault);
        } catch (Exception e) {
            logger.error("setTaskError: Failed to set task error message: " + errorMessage, e);
        }  

        logger.info("VcenterTaskManager : successfully buildLocalizedMethodFault object");

        return localizedMethodFault;
    }

    /**
     * Any failure, whatever its cause, is rethrown with the same fixed message, so the logged
     * exception is the only trace of the real cause.
     */
    private void updateTaskDescription(final Task task, final String description) throws VcenterInternalServerException {
        logger.info("VcenterTaskManager : Setting the Task description: " + description);        
        try {
            final LocalizableMessage msg = new LocalizableMessage();
            msg.setKey(task.getTaskInfo().getDescriptionId() + ".description");
            msg.setMessage(description);
            task.setTaskDescription(msg);
            logger.info("VcenterTaskManager updateTaskDescription: completed setting the task description");
        } catch (Exception ex) {
            logger.error("Failed to set the Task description", ex);
            throw new VcenterInternalServerException("Vcenter Operation Timed Out");
        }
    }

    /**
     * Matching is exact and case-sensitive: "Running", "" or "cancelled" all map to running.
     */
    private TaskInfoState getTaskState(final String state) {
        logger.info("Entered getTaskState for " + state);
        TaskInfoState taskState;
        switch (state) {
            case "queued":
                taskState = TaskInfoState.queued;
                break;
            case "error":
                taskState = TaskInfoState.error;
                break;
            case "success":
                taskState = TaskInfoState.success;
                break;
            default:
                taskState = TaskInfoState.running;
        }
        return taskState;
    }

    public ManagedObject getManagedObjecFromMoref(final String moref) {
        logger.info("Entered getManagedObject for " + moref);
        // Greedy groups split at the last colon: "Datastore:datastore-12" gives "Datastore" and
        // "datastore-12", and "a:b:c" gives "a:b" and "c".
        final Pattern pattern = Pattern.compile("(.*):(.*)");
        final Matcher matcher = pattern.matcher(this.qualifiedMoref);
        if (matcher.find()) {
            final ManagedObject managedObject = this.getManagedObject(matcher.group(1), matcher.group(2));
            // The casts only check the resolved object's class against the moref prefix. A
            // mismatch throws ClassCastException, while the return type stays ManagedObject.
            if (moref.startsWith("host-")) {
                return (HostSystem)managedObject;
            }
            if (moref.startsWith("datastore-")) {
                return (Datastore)managedObject;
            }
            if (moref.startsWith("datacenter-")) {
                return (Datacenter)managedObject;
            }
            if (moref.startsWith("group-")) {
                return (Folder)managedObject;
            }
            if (moref.startsWith("domain-")) {
                return (ClusterComputeResource)managedObject;
            }
            if (moref.startsWith("vm-")) {
                return (VirtualMachine)managedObject;
            }
            // Prefixes not listed above return the object without a check.
            return managedObject;
        } else {
            logger.error("getManagedObject failed to get a ManagedObjectReference from " + moref);
            return null;
        }
    }

    /**
     * createExactManagedObject builds the Java managed-object class that matches the type name,
     * such as "Task" or "Datastore", over the current connection.
     */
    private ManagedObject getManagedObject(final String type, final String value) {
        ManagedObject managedObject = null;
        final ManagedObjectReference managedObjecrRef = new ManagedObjectReference();
        managedObjecrRef.setType(type);
        managedObjecrRef.set_value(value);
        logger.debug("Creating exact ManagedObject..");
        managedObject = MorUtil.createExactManagedObject(this.serviceInstance.getServerConnection(), managedObjecrRef);
        return managedObject;
    }    
        
    /**
     * This setter and the next two must run before the create or update methods, which dereference
     * these fields directly.
     */
    public void setTaskManager(final TaskManager taskManager) {
        this.taskManager = taskManager;
    }

    public void setServiceInstance(final ServiceInstance serviceInstance) {
        this.serviceInstance = serviceInstance;
    }

    public void setQualifiedMoref(final String qualifiedMoref) {
        this.qualifiedMoref = qualifiedMoref;
    }

    public void setMessages(final MessagesLoadConfig messages) {
        this.messages = messages;
    }

    public TaskManager getTaskManager() {
        return taskManager;
    }

    public ServiceInstance getServiceInstance() {
        return serviceInstance;
    }

    public String getQualifiedMoref() {
        return qualifiedMoref;
    }

    public MessagesLoadConfig getMessages() {
        return messages;
    }
}
