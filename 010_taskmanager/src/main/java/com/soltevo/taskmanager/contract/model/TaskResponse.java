package com.soltevo.taskmanager.contract.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Unlike Task, no naming strategy is set, so JSON keys stay camelCase from the getters:
 * "errorCode", "errorMessage", "resolution", "percentageComplete" and "isAsync". These are not the
 * snake_case keys Task uses for the same data.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class TaskResponse {

    /**
     * jobStatus of the Task. There are Normal and Priority Queues. Tasks in the Job Status related to Normal and Priority Queues go through following mapping while they travel in the queue.
     * Status.New is for PriorityQueue, Status.Queued is for Normal Queue,
     *  Status.Running is for Normal and Priority Queues,
     *  Status.Completed, Status.Skipped, Status.Failed belongs to both Normal & Priority Queues and represent possible final states.
     * 
     */
    private Status status;
    
    /**
     * Set by Code executed if the response will be sent asynchronously. For example, next Task is being queued with Job Manager and query later for status 
     */
    private Boolean isAsync;

    /**
     * Free Text content describing the Artifacts of response - possibly under review by Job Manager 
     */
    private Object content;

    /**
     * Set by the Code executed on failure in case Error Message is not sufficient. Unique identifier that can be used to search (detailed) documentation and is used to identify the failure to the customer / user. Example: Error_1324
     */
    private String ErrorCode;

    /**
     * Set by the Code executed on failure in human readable form in case Error Message is not sufficient.
     */
    private String ErrorMessage;

    /**
     * Set by the Code for Resolution in human readable form for the User
     */
    private String Resolution;

    /**
     * Set by the Code for Percentage completion by any task into the demanded execution. 
     */
    private int PercentageComplete;

    /**
     * Text fields are shown in single quotes, but a null one prints as 'null', which looks the
     * same as the string "null".
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TaskResponse{");
        sb.append("status=").append(status);
        sb.append(", isAsync=").append(isAsync);
        sb.append(", content=").append(content);
        sb.append(", ErrorCode='").append(ErrorCode).append('\'');
        sb.append(", ErrorMessage='").append(ErrorMessage).append('\'');
        sb.append(", Resolution='").append(Resolution).append('\'');
        sb.append(", PercentageComplete=").append(PercentageComplete);
        sb.append('}');
        return sb.toString();
    }

    public Status getStatus() {
        return status;
    }

    public Boolean getIsAsync() {
        return isAsync;
    }

    public Object getContent() {
        return content;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public String getResolution() {
        return Resolution;
    }

    public int getPercentageComplete() {
        return PercentageComplete;
    }

    public void setStatus(final Status status) {
        this.status = status;
    }

    public void setIsAsync(final Boolean isAsync) {
        this.isAsync = isAsync;
    }

    public void setContent(final Object content) {
        this.content = content;
    }

    public void setErrorCode(final String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public void setErrorMessage(final String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }

    public void setResolution(final String Resolution) {
        this.Resolution = Resolution;
    }

    public void setPercentageComplete(final int PercentageComplete) {
        this.PercentageComplete = PercentageComplete;
    }

    /**
     * Compares the same seven properties that hashCode uses, so equal responses hash equally. A
     * new field must be added to both methods. A null field matches only null.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TaskResponse)) return false;
        final TaskResponse other = (TaskResponse) o;
        // canEqual lets a subclass refuse equality with a plain TaskResponse, which keeps equals
        // symmetric. A subclass that overrides equals should override canEqual too.
        if (!other.canEqual((Object) this)) return false;
        if (this.getPercentageComplete() != other.getPercentageComplete()) return false;
        final Object this$isAsync = this.getIsAsync();
        final Object other$isAsync = other.getIsAsync();
        if (this$isAsync == null ? other$isAsync != null : !this$isAsync.equals(other$isAsync)) return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$content = this.getContent();
        final Object other$content = other.getContent();
        // content is compared with its own equals; a type that does not define one compares by
        // identity.
        if (this$content == null ? other$content != null : !this$content.equals(other$content)) return false;
        final Object this$ErrorCode = this.getErrorCode();
        final Object other$ErrorCode = other.getErrorCode();
        if (this$ErrorCode == null ? other$ErrorCode != null : !this$ErrorCode.equals(other$ErrorCode)) return false;
        final Object this$ErrorMessage = this.getErrorMessage();
        final Object other$ErrorMessage = other.getErrorMessage();
        if (this$ErrorMessage == null ? other$ErrorMessage != null : !this$ErrorMessage.equals(other$ErrorMessage))
            return false;
        final Object this$Resolution = this.getResolution();
        final Object other$Resolution = other.getResolution();
        if (this$Resolution == null ? other$Resolution != null : !this$Resolution.equals(other$Resolution))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof TaskResponse;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 59 and adds the next field's hash, using 43 for a null field.
        // With PercentageComplete 0 and everything else null: 1*59+0 = 59, then 59*59+43 = 3524,
        // and so on. Overflow wraps silently.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getPercentageComplete();
        final Object $isAsync = this.getIsAsync();
        result = result * PRIME + ($isAsync == null ? 43 : $isAsync.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $content = this.getContent();
        result = result * PRIME + ($content == null ? 43 : $content.hashCode());
        final Object $ErrorCode = this.getErrorCode();
        result = result * PRIME + ($ErrorCode == null ? 43 : $ErrorCode.hashCode());
        final Object $ErrorMessage = this.getErrorMessage();
        result = result * PRIME + ($ErrorMessage == null ? 43 : $ErrorMessage.hashCode());
        final Object $Resolution = this.getResolution();
        result = result * PRIME + ($Resolution == null ? 43 : $Resolution.hashCode());
        return result;
    }

}
