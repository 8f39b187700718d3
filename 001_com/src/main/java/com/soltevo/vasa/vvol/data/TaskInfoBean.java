/*
 * Tracks one task's state: its ids, name, state string, start and estimated completion times,
 * progress, cancel flags, and an untyped result or error. All values are boxed types or
 * references, so each may be null until the code running the task sets it. Nothing here links
 * them, so cancelled and cancelable are set independently.
 */
package com.soltevo.vasa.vvol.data;

import javax.xml.datatype.XMLGregorianCalendar;

public class TaskInfoBean {

    protected String arrayId;
    protected Boolean cancelable;
    protected Boolean cancelled;
    /**
     * Untyped, so any failure object the task reports is stored as is.
     */
    protected Object error;
    /**
     * An XMLGregorianCalendar, so it holds a point in time rather than a duration.
     */
    protected XMLGregorianCalendar estimatedTimeToComplete;
    protected String name;
    /**
     * Boxed Integer with no range check here, so any int is accepted, including negatives or
     * values above 100.
     */
    protected Integer progress;
    /**
     * Null, false and true are distinct; unboxing a null throws NullPointerException.
     */
    protected Boolean progressUpdateAvailable;
    /**
     * Untyped result object; readers cast it to the type the task produces.
     */
    protected Object result;
    protected XMLGregorianCalendar startTime;
    protected String taskId;
    protected String taskState;

    public String getArrayId() {
        return arrayId;
    }

    public void setArrayId(String value) {
        this.arrayId = value;
    }

    public Boolean getCancelable() {
        return cancelable;
    }

    public void setCancelable(Boolean value) {
        this.cancelable = value;
    }

    public Boolean getCancelled() {
        return cancelled;
    }

    public void setCancelled(Boolean value) {
        this.cancelled = value;
    }

    public Object getError() {
        return error;
    }

    public void setError(Object value) {
        this.error = value;
    }

    public XMLGregorianCalendar getEstimatedTimeToComplete() {
        return estimatedTimeToComplete;
    }

    public void setEstimatedTimeToComplete(XMLGregorianCalendar value) {
        this.estimatedTimeToComplete = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer value) {
        this.progress = value;
    }

    public Boolean getProgressUpdateAvailable() {
        return progressUpdateAvailable;
    }

    public void setProgressUpdateAvailable(Boolean value) {
        this.progressUpdateAvailable = value;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object value) {
        this.result = value;
    }

    public XMLGregorianCalendar getStartTime() {
        return startTime;
    }

    public void setStartTime(XMLGregorianCalendar value) {
        this.startTime = value;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String value) {
        this.taskId = value;
    }

    public String getTaskState() {
        return taskState;
    }

    public void setTaskState(String value) {
        this.taskState = value;
    }
}
