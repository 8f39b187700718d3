/*
 * Enum of matching subject kinds with a single constant, whose XML value is the same as its name.
 */
package com.vmware.vim.vasa.data.policy.placement.xsd;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "MatchingSubjectType")
@XmlEnum
public enum MatchingSubjectType {

    VIRTUAL_MACHINE;

    public String value() {
        return name();
    }
}
