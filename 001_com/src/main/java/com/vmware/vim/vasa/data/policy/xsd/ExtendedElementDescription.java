/*
 * Describes an element as schema type ExtendedElementDescription: a key, a display label, a
 * summary, a message catalog key prefix and a list of name-value message arguments. JAXB binds the
 * fields directly and writes them in the propOrder sequence.
 */
package com.vmware.vim.vasa.data.policy.xsd;

import com.vmware.vim.vasa.data.xsd.NameValuePair;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExtendedElementDescription", propOrder = {
    "key",
    "label",
    "messageArg",
    "messageCatalogKeyPrefix",
    "summary"
})
public class ExtendedElementDescription {

    protected String key;
    protected String label;
    // No setter exists for this list: getMessageArg creates it on the first call and returns the
    // live list, so it never returns null and callers add arguments to it; an empty list yields no
    // messageArg elements.
    protected List<NameValuePair> messageArg;
    protected String messageCatalogKeyPrefix;
    protected String summary;

    public String getKey() {
        return key;
    }

    public void setKey(String value) {
        this.key = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String value) {
        this.label = value;
    }

    public List<NameValuePair> getMessageArg() {
        if (messageArg == null) {
            messageArg = new ArrayList<NameValuePair>();
        }
        return this.messageArg;
    }

    public String getMessageCatalogKeyPrefix() {
        return messageCatalogKeyPrefix;
    }

    public void setMessageCatalogKeyPrefix(String value) {
        this.messageCatalogKeyPrefix = value;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String value) {
        this.summary = value;
    }
}
