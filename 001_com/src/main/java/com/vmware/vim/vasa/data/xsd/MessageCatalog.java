/*
 * Describes one message catalog: its name, URI, version, locale, module and last-modified time.
 * JAXB maps the six optional fields directly, in propOrder sequence, and the accessors only store
 * and return them.
 */
package com.vmware.vim.vasa.data.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MessageCatalog", propOrder = {
    "catalogName",
    "catalogUri",
    "catalogVersion",
    "lastModified",
    "locale",
    "moduleName"
})
public class MessageCatalog {

    protected String catalogName;
    // Kept as a plain String; no URI syntax is checked here.
    protected String catalogUri;
    protected String catalogVersion;
    // The XMLGregorianCalendar holds the xs:dateTime value, including any time-zone offset given
    // in the XML; it is null when absent.
    protected XMLGregorianCalendar lastModified;
    // Free text; nothing here converts it to java.util.Locale.
    protected String locale;
    protected String moduleName;

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String value) {
        this.catalogName = value;
    }

    public String getCatalogUri() {
        return catalogUri;
    }

    public void setCatalogUri(String value) {
        this.catalogUri = value;
    }

    public String getCatalogVersion() {
        return catalogVersion;
    }

    public void setCatalogVersion(String value) {
        this.catalogVersion = value;
    }

    public XMLGregorianCalendar getLastModified() {
        return lastModified;
    }

    public void setLastModified(XMLGregorianCalendar value) {
        this.lastModified = value;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String value) {
        this.locale = value;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String value) {
        this.moduleName = value;
    }
}
