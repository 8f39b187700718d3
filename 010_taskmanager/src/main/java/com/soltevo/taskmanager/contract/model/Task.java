package com.soltevo.taskmanager.contract.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Snake-case naming sets every JSON key, e.g. taskId is written as "task_id". Null fields are
 * omitted on write and unknown keys are ignored on read. Spring and Jackson both build it through
 * the public no-arg constructor.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
@JsonIgnoreProperties(ignoreUnknown = true)
@Component
public class Task implements Serializable {


    /**
     * Fixes the Java-serialization version. Changing it makes previously serialized Task instances
     * fail to read back with InvalidClassException. Every value put in metadata or content must
     * itself be Serializable, or writing the task throws NotSerializableException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * name of the Task
     */
    private String name;

    /**
     * TaskId is an hex string representing GUID in IOS
     */
    private String taskId;

    /**
     * Parent taskId
     */
    private String parentTaskId;

    /**
     * WorkflowId is an hex string representing GUID in IOS. Each time a workflow
     * is created through the controller-broker-proxy-job manager, a new workflow Id is assigned.
     */
    private String workflowId;

    /**
     * Correlation Id is same all through the Workflow and not changed when
     * workflowId changes.
     */
    private String correlationId;

    /**
     * Use to test if Task is executable.
     */
    private Boolean canExecuteTask;
    /**
     * isAsync
     */
    private Boolean isAsync;

    /**
     * Job Id for the current executing task
     */
    private String jobId;

    /**
     * protocol
     */
    private String protocol;

    /**
     * The URI to be used as the base target URI for over the wire calls
     */
    private String requestUri;

    /**
     * Date of the first attempt
     */
    private Date startTime;

    /**
     * Date of latest attempt
     */
    private Date lastModifiedTime;

    /**
     * When the job Completed. Completed means one of the following status codes:
     * Status.Completed,	Status.Skipped, Status.Failed.
     */
    private Date completionTime;

    /**
     * jobStatus of the Task. There are Normal and Priority Queues. Tasks in the
     * Job Status related to Normal and Priority Queues go through following
     * mapping while they travel in the queue. Status.New is for PriorityQueue,
     * Status.Queued is for Normal Queue, Status.Running is for Normal and
     * Priority Queues, Status.Completed, Status.Skipped, Status.Failed belongs
     * to both Normal & Priority Queues and represent possible final states.
     *
     */
    private Status jobStatus;

    /**
     * Task Status is either Completed or Failed. Tasks submitted to the
     * PriorityQueue represents only two possible terminating states
     */
    private Status taskStatus;

    /**
     * Wait for tasks list.
     */
    private String[] waitForJobIds;

    /**
     * Wait for tag list.
     */
    private String[] waitForTags;

    /**
     * ErrorMessage in human readable form
     */
    private String errorMessage;

    /**
     * Unique identifier that can be used to search (detailed) documentation
     */
    private String errorCode;

    /**
     * Resolution in human readable form for the User
     */
    private String resolution;

    /**
     * alert if job Status fails to reach a terminating state
     */
    private int timeout;

    /**
     * Internal Queue name to be used by Job Manager to send task response to the
     * Task Consumer/Executor.
     *
     */
    private String responseRoutingKey;

    /**
     * The name of the response task for routing selection
     */
    private String responseTaskName;

    /**
     * Response will be sent asynchronously. For example, next Task should be queued with Job Manager and
     * query later for status
     */
    private Boolean responseIsAsync;

    /**
     * In case of failure, the Job Manager will use this Routing key to post the
     * job.
     */
    private String failedRoutingKey;

    /**
     * In case of cancellation , the Job Manager will use this Routing key to
     * post the job.
     */
    private String cancelledRoutingKey;

    /**
     * In case of time out, the Job Manager will use this Routing key to post the
     * job.
     */
    private String timedoutRoutingKey;


    /**
     * Meta data required for the content
     */
    private Map<String, Object> metadata;

    /**
     * Free Text content describing the request/response artifacts
     */
    private Object content;


    /**
     * The capitalised field name does not decide the JSON key. Jackson takes the key from
     * getPercentageComplete, giving "percentage_complete". Being an int, it is always written, and
     * is 0 when never set.
     */
    private int PercentageComplete;

    private String tenantId;



    public String getName() {
        return name;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getParentTaskId() {
        return parentTaskId;
    }

    public String getWorkflowId() {
        return workflowId;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    /**
     * Jackson derives "can_execute_task" from this getter. In the same way getIsAsync yields
     * "is_async" and getResponseIsAsync yields "response_is_async". All three are boxed, so null
     * means unset, not false.
     */
    public Boolean getCanExecuteTask() {
        return canExecuteTask;
    }

    public Boolean getIsAsync() {
        return isAsync;
    }

    public String getJobId() {
        return jobId;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getRequestUri() {
        return requestUri;
    }

    /**
     * With a default ObjectMapper, the three Date properties are written as epoch milliseconds,
     * e.g. 1000 for one second after the epoch. The stored Date itself is returned, so mutating it
     * changes this task.
     */
    public Date getStartTime() {
        return startTime;
    }

    public Date getLastModifiedTime() {
        return lastModifiedTime;
    }

    public Date getCompletionTime() {
        return completionTime;
    }

    public Status getJobStatus() {
        return jobStatus;
    }

    public Status getTaskStatus() {
        return taskStatus;
    }

    /**
     * Returns the stored array itself, so edits through it change this task. setWaitForJobIds and
     * setWaitForTags likewise keep the caller's array.
     */
    public String[] getWaitForJobIds() {
        return waitForJobIds;
    }

    public String[] getWaitForTags() {
        return waitForTags;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getResolution() {
        return resolution;
    }

    /**
     * Primitive, so it reads 0 when never set and is always serialized despite NON_NULL.
     */
    public int getTimeout() {
        return timeout;
    }

    public String getResponseRoutingKey() {
        return responseRoutingKey;
    }

    public String getResponseTaskName() {
        return responseTaskName;
    }

    public Boolean getResponseIsAsync() {
        return responseIsAsync;
    }

    public String getFailedRoutingKey() {
        return failedRoutingKey;
    }

    public String getCancelledRoutingKey() {
        return cancelledRoutingKey;
    }

    public String getTimedoutRoutingKey() {
        return timedoutRoutingKey;
    }

    /**
     * Returns the live map, so changes made through it show up in this task and in its toString.
     */
    public Map<String, Object> getMetadata() {
        return metadata;
    }

    public Object getContent() {
        return content;
    }

    public int getPercentageComplete() {
        return PercentageComplete;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setTaskId(final String taskId) {
        this.taskId = taskId;
    }

    public void setParentTaskId(final String parentTaskId) {
        this.parentTaskId = parentTaskId;
    }

    public void setWorkflowId(final String workflowId) {
        this.workflowId = workflowId;
    }

    public void setCorrelationId(final String correlationId) {
        this.correlationId = correlationId;
    }

    public void setCanExecuteTask(final Boolean canExecuteTask) {
        this.canExecuteTask = canExecuteTask;
    }

    public void setIsAsync(final Boolean isAsync) {
        this.isAsync = isAsync;
    }

    public void setJobId(final String jobId) {
        this.jobId = jobId;
    }

    public void setProtocol(final String protocol) {
        this.protocol = protocol;
    }

    public void setRequestUri(final String requestUri) {
        this.requestUri = requestUri;
    }

    public void setStartTime(final Date startTime) {
        this.startTime = startTime;
    }

    public void setLastModifiedTime(final Date lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    public void setCompletionTime(final Date completionTime) {
        this.completionTime = completionTime;
    }

    public void setJobStatus(final Status jobStatus) {
        this.jobStatus = jobStatus;
    }

    public void setTaskStatus(final Status taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setWaitForJobIds(final String[] waitForJobIds) {
        this.waitForJobIds = waitForJobIds;
    }

    public void setWaitForTags(final String[] waitForTags) {
        this.waitForTags = waitForTags;
    }

    public void setErrorMessage(final String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setErrorCode(final String errorCode) {
        this.errorCode = errorCode;
    }

    public void setResolution(final String resolution) {
        this.resolution = resolution;
    }

    public void setTimeout(final int timeout) {
        this.timeout = timeout;
    }

    public void setResponseRoutingKey(final String responseRoutingKey) {
        this.responseRoutingKey = responseRoutingKey;
    }

    public void setResponseTaskName(final String responseTaskName) {
        this.responseTaskName = responseTaskName;
    }

    public void setResponseIsAsync(final Boolean responseIsAsync) {
        this.responseIsAsync = responseIsAsync;
    }

    public void setFailedRoutingKey(final String failedRoutingKey) {
        this.failedRoutingKey = failedRoutingKey;
    }

    public void setCancelledRoutingKey(final String cancelledRoutingKey) {
        this.cancelledRoutingKey = cancelledRoutingKey;
    }

    public void setTimedoutRoutingKey(final String timedoutRoutingKey) {
        this.timedoutRoutingKey = timedoutRoutingKey;
    }

    public void setMetadata(final Map<String, Object> metadata) {
        this.metadata = metadata;
    }

    public void setContent(final Object content) {
        this.content = content;
    }

    public void setPercentageComplete(final int PercentageComplete) {
        this.PercentageComplete = PercentageComplete;
    }

    public void setTenantId(final String tenantId) {
        this.tenantId = tenantId;
    }

    @Override
    public String toString() {
        // deepToString prints array contents rather than array identity, and null arrays print
        // "null". Metadata and content rely on their own toString.
        return "Task(name=" + this.getName() + ", taskId=" + this.getTaskId() + ", parentTaskId=" + this.getParentTaskId() + ", workflowId=" + this.getWorkflowId() + ", correlationId=" + this.getCorrelationId() + ", canExecuteTask=" + this.getCanExecuteTask() + ", isAsync=" + this.getIsAsync() + ", jobId=" + this.getJobId() + ", protocol=" + this.getProtocol() + ", requestUri=" + this.getRequestUri() + ", startTime=" + this.getStartTime() + ", lastModifiedTime=" + this.getLastModifiedTime() + ", completionTime=" + this.getCompletionTime() + ", jobStatus=" + this.getJobStatus() + ", taskStatus=" + this.getTaskStatus() + ", waitForJobIds=" + Arrays.deepToString(this.getWaitForJobIds()) + ", waitForTags=" + Arrays.deepToString(this.getWaitForTags()) + ", errorMessage=" + this.getErrorMessage() + ", errorCode=" + this.getErrorCode() + ", resolution=" + this.getResolution() + ", timeout=" + this.getTimeout() + ", responseRoutingKey=" + this.getResponseRoutingKey() + ", responseTaskName=" + this.getResponseTaskName() + ", responseIsAsync=" + this.getResponseIsAsync() + ", failedRoutingKey=" + this.getFailedRoutingKey() + ", cancelledRoutingKey=" + this.getCancelledRoutingKey() + ", timedoutRoutingKey=" + this.getTimedoutRoutingKey() + ", metadata=" + this.getMetadata() + ", content=" + this.getContent() + ", PercentageComplete=" + this.getPercentageComplete() + ", tenantId=" + this.getTenantId() + ")";
    }

    /**
     * Jackson deserialization and Spring bean creation need this no-arg constructor, so keep it if
     * other constructors are added. All fields start as null, and the ints as 0.
     */
    public Task(){

    }

}
