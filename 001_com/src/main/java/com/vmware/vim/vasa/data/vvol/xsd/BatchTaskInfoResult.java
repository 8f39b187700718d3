package com.vmware.vim.vasa.data.vvol.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BatchTaskInfoResult complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BatchTaskInfoResult", propOrder = {
    "fault",
    "taskInfo"
})
public class BatchTaskInfoResult {

    // Both fields start null and nothing here stops both, or neither, from being set. The fault
    // field is untyped, so it holds whatever fault class the JAXB context resolves. Callers must
    // check its runtime type.
    protected Object fault;
    // The propOrder places fault before taskInfo in the XML, whatever order the setters are called
    // in.
    protected TaskInfo taskInfo;

    /**
     * Gets the value of the fault property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getFault() {
        return fault;
    }

    /**
     * Sets the value of the fault property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setFault(Object value) {
        this.fault = value;
    }

    /**
     * Gets the value of the taskInfo property.
     * 
     * @return
     *     possible object is
     *     {@link TaskInfo }
     *     
     */
    public TaskInfo getTaskInfo() {
        return taskInfo;
    }

    /**
     * Sets the value of the taskInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaskInfo }
     *     
     */
    public void setTaskInfo(TaskInfo value) {
        this.taskInfo = value;
    }

}
