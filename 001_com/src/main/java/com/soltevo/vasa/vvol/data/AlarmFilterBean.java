/*
 * Holds alarm filter criteria as plain get/set properties: status, type and entity type strings,
 * plus a list of entity ids.
 */
package com.soltevo.vasa.vvol.data;

import java.util.ArrayList;
import java.util.List;

public class AlarmFilterBean {

    protected String alarmStatus;
    protected String alarmType;
    /**
     * Starts as an empty list, so getEntityId() returns non-null until setEntityId(null) is
     * called. The getter hands out the live list, so callers can add ids in place.
     */
    protected List<String> entityId = new ArrayList<String>();
    protected String entityType;

    public String getAlarmStatus() {
        return alarmStatus;
    }

    public void setAlarmStatus(String value) {
        this.alarmStatus = value;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String value) {
        this.alarmType = value;
    }

    public List<String> getEntityId() {
        return entityId;
    }

    public void setEntityId(List<String> value) {
        this.entityId = value;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String value) {
        this.entityType = value;
    }
}
