/*
 * A generic pair of name and value strings, used here for event parameters and volume metadata and
 * extended by QueryConstraint. Both fields are optional, and nothing stops duplicate names within
 * a list.
 */
package com.vmware.vim.vasa.data.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NameValuePair", propOrder = {
    "parameterName",
    "parameterValue"
})
public class NameValuePair {

    protected String parameterName;
    protected String parameterValue;

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterName(String value) {
        this.parameterName = value;
    }

    public String getParameterValue() {
        return parameterValue;
    }

    public void setParameterValue(String value) {
        this.parameterValue = value;
    }
}
