/*
 * Describes an element for display: a key, a label, summary text, a message catalog key prefix and
 * named message arguments held as NameValuePairBean entries. Only the argument list is
 * pre-created.
 */
package com.soltevo.vasa.vvol.data;

import java.util.ArrayList;
import java.util.List;

public class ExtendedElementDescBean {

    protected String key;
    protected String label;
    /**
     * Starts empty and is returned live, so arguments are added in place; insertion order is kept,
     * with no sorting here.
     */
    protected List<NameValuePairBean> messageArg = new ArrayList<>();
    protected String messageCatalogKeyPrefix;
    protected String summary;

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<NameValuePairBean> getMessageArg() {
        return this.messageArg;
    }

    public void setMessageArg(List<NameValuePairBean> messageArg) {
        this.messageArg = messageArg;
    }

    public String getMessageCatalogKeyPrefix() {
        return this.messageCatalogKeyPrefix;
    }

    public void setMessageCatalogKeyPrefix(String messageCatalogKeyPrefix) {
        this.messageCatalogKeyPrefix = messageCatalogKeyPrefix;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

}
