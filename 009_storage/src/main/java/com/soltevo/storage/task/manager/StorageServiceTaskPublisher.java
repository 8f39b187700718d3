/*
 * Publishes tasks to the task manager through PublishTaskMessage, in two ways. publish builds the
 * metadata itself from the thread-local vcGUID, authHeader and x-tenant-id entries; the delivery
 * callbacks copy these in from incoming tasks, so work started by one task carries that context
 * onward. publishTask instead attaches the caller's metadata as given and fills the task's
 * tenantId from AuthorizationUtil. Both set status NEW, wrap the task in a TaskMessage with the
 * routing key, and rethrow publish failures after logging them.
 */
package com.soltevo.storage.task.manager;

import com.soltevo.taskmanager.client.TaskConnectionProvider;
import com.soltevo.taskmanager.contract.PublishTaskMessage;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskMessage;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class StorageServiceTaskPublisher extends TaskPublisher {

    private static final Logger logger = LogManager.getLogger(StorageServiceTaskPublisher.class);

    @Autowired
    private PublishTaskMessage messagePublisher;

    @Autowired
    private TaskConnectionProvider taskConnectionProvider;

    @Autowired
    private AuthorizationUtil authUtil;

    /**
     * Takes the same arguments as publishTask except metadata, which is built here from
     * thread-local state.
     */
    public void publish(String jobId, String correlationId, String taskName, Boolean isAsync, String routingKey, String responseRoutingKey, String responseTaskName, Boolean responseIsAsync, Object content) throws Exception {

        Task task = new Task();
        task.setJobId(jobId);
        task.setCorrelationId(correlationId);
        task.setName(taskName);
        task.setIsAsync(isAsync);
        task.setTaskStatus(Status.NEW);
        task.setResponseRoutingKey(responseRoutingKey);
        task.setResponseTaskName(responseTaskName);
        task.setResponseIsAsync(responseIsAsync);
        // One map is shared by all three checks below, and setMetadata is given the same reference
        // each time, so later puts stay visible on the task. If none of the keys is present,
        // setMetadata is never called and the task keeps its default metadata.
        Map<String, Object> metadata = new HashMap<>();
        
        if (null != ThreadLocalInfo.getThreadLocalMap().get("vcGUID")) {
            logger.debug("StorageServiceTaskPublisher: vcGUID : " + ThreadLocalInfo.getThreadLocalMap().get("vcGUID"));
            metadata.put("vcGUID", ThreadLocalInfo.getThreadLocalMap().get("vcGUID"));
            task.setMetadata(metadata);
        }

        if (null != ThreadLocalInfo.getThreadLocalMap().get("authHeader")) {
            logger.info("StorageServiceTaskPublisher: setting authHeader");
            metadata.put("authHeader", ThreadLocalInfo.getThreadLocalMap().get("authHeader"));
            task.setMetadata(metadata);
        }

		/***
		 * Set tenant in metadata
		 */
		if (null != ThreadLocalInfo.getThreadLocalMap().get("x-tenant-id")) {
			logger.info("StorageServiceTaskPublisher: setting authHeader");
			// This variant never sets tenantId on the task; the tenant travels only as the
			// x-tenant-id metadata entry.
			metadata.put("x-tenant-id", ThreadLocalInfo.getThreadLocalMap().get("x-tenant-id"));
			task.setMetadata(metadata);
		}

        task.setContent(content);
        logger.info("Task Published : jobId=" + jobId + ", correlationId=" + correlationId + ", name=" + taskName);
        logger.info("Routing Key Used: " + routingKey);
        TaskMessage taskMessage = new TaskMessage();
        taskMessage.setTask(task);
        taskMessage.setRoutingKey(routingKey);

        try {
            // The client is fetched from the provider at each publish. An exception is logged and
            // rethrown so the caller sees the failure.
            messagePublisher.publish(taskMessage, taskConnectionProvider.getTaskManagerClient());
        } catch (Exception ex) {
            logger.error("Error in publishing task. ", ex);
            throw ex;
        }

    }
    
    @Override
    public void publishTask(String jobId, String correlationId, String taskName, Boolean isAsync, String routingKey, String responseRoutingKey, String responseTaskName, Boolean responseIsAsync, Map<String, Object> metadata, Object content) throws Exception {

        Task task = new Task();
        task.setJobId(jobId);
        task.setCorrelationId(correlationId);
        task.setName(taskName);
        task.setIsAsync(isAsync);
        task.setTaskStatus(Status.NEW);
        task.setResponseRoutingKey(responseRoutingKey);
        task.setResponseTaskName(responseTaskName);
        task.setResponseIsAsync(responseIsAsync);
        // The caller's map is attached as is and nothing is added from the thread-local map.
        // Callers that want vcGUID or authHeader forwarded must put them in this map.
        task.setMetadata(metadata);
        task.setContent(content);
        
        // The tenant is taken from AuthorizationUtil at publish time. Receiving callbacks read it
        // back with getTenantId() and store it through setTenantIDinThreadLocal.
        task.setTenantId(authUtil.getTenantId());

        logger.debug("Publishing Task: " + task);
        logger.debug("Routing Key Used: " + routingKey);
        TaskMessage taskMessage = new TaskMessage();
        taskMessage.setTask(task);
        taskMessage.setRoutingKey(routingKey);

        try {
            messagePublisher.publish(taskMessage, taskConnectionProvider.getTaskManagerClient());

        } catch (Exception ex) {
            logger.error("Error in publishing task. ", ex);
            throw ex;
        }
    }

}
