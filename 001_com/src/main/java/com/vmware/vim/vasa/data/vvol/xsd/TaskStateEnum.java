/*
 * Lists the task states; value() returns the constant name, which is also its XML text.
 */
package com.vmware.vim.vasa.data.vvol.xsd;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TaskStateEnum")
@XmlEnum
public enum TaskStateEnum {

    ERROR,
    QUEUED,
    RUNNING,
    SUCCESS;

    public String value() {
        return name();
    }
}
