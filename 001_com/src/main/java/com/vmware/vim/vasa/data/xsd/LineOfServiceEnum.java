/*
 * Has one constant, REPLICATION; value() returns its name, which is also its XML text.
 */
package com.vmware.vim.vasa.data.xsd;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "LineOfServiceEnum")
@XmlEnum
public enum LineOfServiceEnum {

    REPLICATION;

    public String value() {
        return name();
    }
}
