/*
 * Filters alarms by status, type, entity type and a list of entity ids, all held as strings that
 * JAXB maps directly from the fields.
 */
package com.vmware.vim.vasa.data.xsd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AlarmFilter", propOrder = {
    "alarmStatus",
    "alarmType",
    "entityId",
    "entityType"
})
public class AlarmFilter {

    protected String alarmStatus;
    protected String alarmType;
    // Unlike the other fields, this one is a list and has no setter.
    protected List<String> entityId;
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

    // Creates the list on the first call and returns the same instance each time, so callers add
    // ids to it. This getter never returns null.
    public List<String> getEntityId() {
        if (entityId == null) {
            entityId = new ArrayList<String>();
        }
        return this.entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String value) {
        this.entityType = value;
    }
}
