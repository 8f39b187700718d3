package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.migration.xsd.MigrationPrepareParam;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "migrationPrepareParam",
    "migrationId"
})
@XmlRootElement(name = "migrationPrepare")
public class MigrationPrepare {

    // propOrder writes migrationPrepareParam before migrationId; reordering that list changes the
    // element order in the message.
    @XmlElement(required = true)
    protected MigrationPrepareParam migrationPrepareParam;
    // Element names default to field names, so renaming either field renames its XML element too.
    @XmlElement(required = true)
    protected String migrationId;

    /**
     * Gets the value of the migrationPrepareParam property.
     * 
     * @return
     *     possible object is
     *     {@link MigrationPrepareParam }
     *     
     */
    public MigrationPrepareParam getMigrationPrepareParam() {
        return migrationPrepareParam;
    }

    /**
     * Sets the value of the migrationPrepareParam property.
     * 
     * @param value
     *     allowed object is
     *     {@link MigrationPrepareParam }
     *     
     */
    public void setMigrationPrepareParam(MigrationPrepareParam value) {
        this.migrationPrepareParam = value;
    }

    /**
     * Gets the value of the migrationId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMigrationId() {
        return migrationId;
    }

    /**
     * Sets the value of the migrationId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMigrationId(String value) {
        // Stored as given, null included; required is not checked here.
        this.migrationId = value;
    }

}
