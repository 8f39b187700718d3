/*
 * Describes one message catalog: its name, module, locale, version, location and last-modified
 * time. Values are stored as given; nothing parses the URI, checks the locale format or compares
 * versions.
 */
package com.soltevo.vasa.vvol.data;

import javax.xml.datatype.XMLGregorianCalendar;

public class MessageCatalogBean {

    protected String catalogName;
    /**
     * Kept as a String, not java.net.URI, so malformed text is accepted.
     */
    protected String catalogUri;
    protected String catalogVersion;
    /**
     * An XML-schema calendar rather than java.time, so it can lack a timezone or other fields;
     * callers converting it must handle those cases.
     */
    protected XMLGregorianCalendar lastModified;
    protected String locale;
    protected String moduleName;

    public MessageCatalogBean() {
    }

    public String getCatalogName() {
        return this.catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getCatalogUri() {
        return this.catalogUri;
    }

    public void setCatalogUri(String catalogUri) {
        this.catalogUri = catalogUri;
    }

    public String getCatalogVersion() {
        return this.catalogVersion;
    }

    public void setCatalogVersion(String catalogVersion) {
        this.catalogVersion = catalogVersion;
    }

    public XMLGregorianCalendar getLastModified() {
        return this.lastModified;
    }

    public void setLastModified(XMLGregorianCalendar lastModified) {
        this.lastModified = lastModified;
    }

    public String getLocale() {
        return this.locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getModuleName() {
        return this.moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

}
