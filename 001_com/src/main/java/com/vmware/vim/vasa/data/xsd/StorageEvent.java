/*
 * Records one storage event: the array and object it concerns, its id and types, a timestamp, a
 * message id and a list of name/value parameters. JAXB fills and writes the fields in propOrder
 * order. RebindEvent extends this class and appends its own list after these fields. Setters only
 * store values, and the parameter list has no setter, so it is filled through its getter.
 */
package com.vmware.vim.vasa.data.xsd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StorageEvent", propOrder = {
    "arrayId",
    "eventConfigType",
    "eventId",
    "eventObjType",
    "eventTimeStamp",
    "eventType",
    "messageId",
    "objectId",
    "parameterList"
})
public class StorageEvent {

    protected String arrayId;
    protected String eventConfigType;
    // A Long, so an absent id is null; no ordering or uniqueness of ids is enforced here.
    protected Long eventId;
    protected String eventObjType;
    // The XMLGregorianCalendar keeps the fields of the xs:dateTime text, including a time zone if
    // one was given.
    protected XMLGregorianCalendar eventTimeStamp;
    protected String eventType;
    protected String messageId;
    protected String objectId;
    protected List<NameValuePair> parameterList;

    public String getArrayId() {
        return arrayId;
    }

    public void setArrayId(String value) {
        this.arrayId = value;
    }

    public String getEventConfigType() {
        return eventConfigType;
    }

    public void setEventConfigType(String value) {
        this.eventConfigType = value;
    }

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long value) {
        this.eventId = value;
    }

    public String getEventObjType() {
        return eventObjType;
    }

    public void setEventObjType(String value) {
        this.eventObjType = value;
    }

    public XMLGregorianCalendar getEventTimeStamp() {
        return eventTimeStamp;
    }

    public void setEventTimeStamp(XMLGregorianCalendar value) {
        this.eventTimeStamp = value;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String value) {
        this.eventType = value;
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

    // Creates the list lazily and returns the live instance, so callers add NameValuePair entries
    // to it. Entries are written to the XML in insertion order, and duplicate names are kept.
    public List<NameValuePair> getParameterList() {
        if (parameterList == null) {
            parameterList = new ArrayList<NameValuePair>();
        }
        return this.parameterList;
    }
}
