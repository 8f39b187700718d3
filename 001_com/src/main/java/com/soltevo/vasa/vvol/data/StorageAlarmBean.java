/*
 * Holds one storage alarm: its id, timestamp, type, status, the affected object and container, a
 * message id and named parameters. compareTo orders alarms by alarmId alone, so Collections.sort
 * or a sorted set arranges them by id. toString gives a short form for logs.
 */
package com.soltevo.vasa.vvol.data;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

public class StorageAlarmBean implements Comparable<StorageAlarmBean> {

    /**
     * Boxed Long used as the sort key; compareTo needs it non-null on both sides.
     */
    protected Long alarmId;
    protected XMLGregorianCalendar alarmTimeStamp;
    protected String alarmType;
    protected String containerId;
    protected String messageId;
    protected String objectId;
    protected String objectType;
    protected List<NameValuePairBean> parameterList = new ArrayList<NameValuePairBean>();
    protected String status;

    public Long getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(Long value) {
        this.alarmId = value;
    }

    public XMLGregorianCalendar getAlarmTimeStamp() {
        return alarmTimeStamp;
    }

    public void setAlarmTimeStamp(XMLGregorianCalendar value) {
        this.alarmTimeStamp = value;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String value) {
        this.alarmType = value;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String value) {
        this.containerId = value;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String value) {
        this.messageId = value;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String value) {
        this.objectId = value;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String value) {
        this.objectType = value;
    }

    public List<NameValuePairBean> getParameterList() {
        return parameterList;
    }

    public void setParameterList(List<NameValuePairBean> value) {
        this.parameterList = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    /**
     * Orders by alarm id only. For example, ids 7 and 12 give a negative result, so 7 sorts first.
     * Two alarms with equal ids compare as 0, so a TreeSet keeps just one of them. A null id on
     * either side throws NullPointerException.
     */
    @Override
    public int compareTo(StorageAlarmBean other) {
        return this.getAlarmId().compareTo(other.getAlarmId());
    }

    /**
     * Leaves out the timestamp, container id and parameter list, so two alarms can print the same
     * while differing in those fields.
     */
    @Override
    public String toString() {
        return "StorageAlarmBean [alarmId=" + alarmId + ", alarmType=" + alarmType + ", status=" + status + ", objectId=" + objectId
                + ", objectType=" + objectType + ", messageId=" + messageId + "]";
    }
}
