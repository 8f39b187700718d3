package com.vmware.vim.vasa.fault.xsd;

import com.vmware.vim.vasa.data.xsd.NameValuePair;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the super class for all Storage API faults that contain
 * information like localized messages and parameter substitution. This fault
 * contains the message id which has a predined templating format. Storage
 * Provider must fill parameterList to substitute the parameters of the
 * predefined human consumable fault message.
 *
 * Each Storage Provider (aka VASA Provider) should predefine a list of message
 * id's well-known with the Storage Consumer (aka VASA Consumer) and this list
 * should be occupied in the extended data field of the
 * vasa.vim.vmware.com._2_0.xsd.Exception specification. Storage Consumer will recognize the
 * localized message string by referencing a table which is built on top of the
 * predefined <messageId, faultMessage> pairs. Some other message ids are
 * standard thus they will be defined in VASA specification and will not be
 * provider-specific.
 * <p>
 * Java class for StorageFault complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="StorageFault">
 *   &lt;complexContent>
 *     &lt;extension base="{http://vasa.vim.vmware.com/2.0/xsd}Exception">
 *       &lt;sequence>
 *         &lt;element name="faultMessageId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="parameterList" type="{http://vasa.vim.vmware.com/2.0/data/xsd}NameValuePair" maxOccurs="1048576" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StorageFault", propOrder = { "faultMessageId",
        "parameterList" })
@XmlSeeAlso({ ParentNotReplicated.class, PriorSnapshotsNotReplicated.class })
public class StorageFault extends vasa.vim.vmware.com._2_0.xsd.Exception {

    // The schema requires this element, since it has no minOccurs, but nothing here checks that. A
    // null value is left out on marshal, so the sender must set it. It names the consumer's
    // message template, and parameterList supplies the substitutions.
    protected String faultMessageId;
    // This stays null until getParameterList is first called. The schema allows at most 1048576
    // entries, which this class does not enforce.
    protected List<NameValuePair> parameterList;

    /**
     * Gets the value of the faultMessageId property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getFaultMessageId() {
        return faultMessageId;
    }

    /**
     * Sets the value of the faultMessageId property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setFaultMessageId(String value) {
        this.faultMessageId = value;
    }

    /**
     * Gets the value of the parameterList property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the parameterList property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getParameterList().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NameValuePair }
     *
     *
     */
    public List<NameValuePair> getParameterList() {
        // Because the list is created lazily, this getter never returns null and every call
        // returns the same list. Callers add entries through it, since there is no setter. An
        // empty list marshals the same as no list: no parameterList elements are written.
        if (parameterList == null) {
            parameterList = new ArrayList<NameValuePair>();
        }
        return this.parameterList;
    }

}
