package com.soltevo.vasa.vvol.data;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>StorageEventBean class.</p>
 *
 */
public class StorageEventBean implements Comparable {

    protected String arrayId;
    protected String eventConfigType;
    /**
     * This is the only sort key used by compareTo.
     */
    protected Long eventId;
    protected String eventObjType;
    protected XMLGregorianCalendar eventTimeStamp;
    protected String eventType;
    protected String messageId;
    protected String objectId;
    /**
     * Starts as an empty list, so the getter returns a non-null list until setParameterList is
     * given null.
     */
    protected List<NameValuePairBean> parameterList = new ArrayList<NameValuePairBean>();

    /**
     * <p>Getter for the field &lt;code&gt;arrayId&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getArrayId() {
        return arrayId;
    }

    /**
     * <p>Setter for the field &lt;code&gt;arrayId&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.String} object.
     */
    public void setArrayId(String value) {
        this.arrayId = value;
    }
    
    /**
     * <p>Getter for the field &lt;code&gt;eventConfigType&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getEventConfigType() {
        return eventConfigType;
    }

    /**
     * <p>Setter for the field &lt;code&gt;eventConfigType&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.String} object.
     */
    public void setEventConfigType(String value) {
        this.eventConfigType = value;
    }
    
    /**
     * <p>Getter for the field &lt;code&gt;eventId&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.Long} object.
     */
    public Long getEventId() {
        return eventId;
    }

    /**
     * <p>Setter for the field &lt;code&gt;eventId&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.Long} object.
     */
    public void setEventId(Long value) {
        this.eventId = value;
    }

    /**
     * <p>Getter for the field &lt;code&gt;eventObjType&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getEventObjType() {
        return eventObjType;
    }

    /**
     * <p>Setter for the field &lt;code&gt;eventObjType&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.String} object.
     */
    public void setEventObjType(String value) {
        this.eventObjType = value;
    }

    /**
     * <p>Getter for the field &lt;code&gt;eventTimeStamp&lt;/code&gt;.</p>
     *
     * @return a {@link javax.xml.datatype.XMLGregorianCalendar} object.
     */
    public XMLGregorianCalendar getEventTimeStamp() {
        return eventTimeStamp;
    }

    /**
     * <p>Setter for the field &lt;code&gt;eventTimeStamp&lt;/code&gt;.</p>
     *
     * @param value a {@link javax.xml.datatype.XMLGregorianCalendar} object.
     */
    public void setEventTimeStamp(XMLGregorianCalendar value) {
        // The calendar is kept and returned as the same instance. XMLGregorianCalendar is mutable,
        // so changing it later alters this event's timestamp.
        this.eventTimeStamp = value;
    }

    /**
     * <p>Getter for the field &lt;code&gt;eventType&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getEventType() {
        return eventType;
    }

    /**
     * <p>Setter for the field &lt;code&gt;eventType&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.String} object.
     */
    public void setEventType(String value) {
        this.eventType = value;
    }

    /**
     * <p>Getter for the field &lt;code&gt;messageId&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getMessageId() {
        return messageId;
    }

    /**
     * <p>Setter for the field &lt;code&gt;messageId&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.String} object.
     */
    public void setMessageId(String value) {
        this.messageId = value;
    }

    /**
     * <p>Getter for the field &lt;code&gt;objectId&lt;/code&gt;.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getObjectId() {
        return objectId;
    }

    /**
     * <p>Setter for the field &lt;code&gt;objectId&lt;/code&gt;.</p>
     *
     * @param value a {@link java.lang.String} object.
     */
    public void setObjectId(String value) {
        this.objectId = value;
    }

    /**
     * Gets the value of the parameterList property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside this object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getParameterList().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NameValuePairBean }
     * 
     * @return a {@link java.util.List} object.
     */
    public List<NameValuePairBean> getParameterList() {
        return this.parameterList;
    }
    
    /**
     * Sets the value of parameterList
     * @param list a {@link java.util.List} object.
     */
    public void setParameterList(List<NameValuePairBean> list) {
        // Stores the caller's list itself, not a copy, so later changes through either reference
        // are shared. Passing null makes getParameterList return null.
        this.parameterList = list;
    }
    
    /** {@inheritDoc} */
    @Override
    public String toString() {
        // eventTimeStamp is not part of the output. parameterList prints through List.toString,
        // which uses each NameValuePairBean's own toString.
        return "StorageEventBean [arrayId=" + arrayId + ", eventConfigType=" + eventConfigType + ", eventId=" + eventId + ", eventObjType=" + eventObjType + ", eventType=" + eventType + 
        		", messageId=" + messageId + ", objectId=" + objectId + ", parameterList=" + parameterList + "]";
    }

    /** {@inheritDoc} */
    @Override
    public int compareTo(Object obj) {
    	// Ordering is by eventId alone, ascending, so sorting events with ids 7, 3, 5 gives 3, 5,
    	// 7. Both eventIds must be non-null, or the call throws NullPointerException.
    	if (obj instanceof StorageEventBean) {
    		return this.getEventId().compareTo(((StorageEventBean)obj).getEventId());
    	}
    	// Any other object, including null, is reported as greater than this event, and no
    	// exception is thrown for a foreign type.
    	return -1;
    }

}
