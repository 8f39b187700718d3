package com.vmware.vim.vasa.data.replication.xsd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Information about replication target group
 * 
 * <p>Java class for TargetGroupInfo complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TargetGroupInfo">
 *   &lt;complexContent>
 *     &lt;extension base="{urn:vim25}GroupInfo">
 *       &lt;sequence>
 *         &lt;element name="devices" type="{urn:vim25}TargetGroupMemberInfo" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="isPromoteCapable" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="sourceInfo" type="{urn:vim25}TargetToSourceInfo"/>
 *         &lt;element name="state" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TargetGroupInfo", propOrder = { "devices", "isPromoteCapable", "name",
      "sourceInfo", "state" })
public class TargetGroupInfo extends GroupInfo {

   // These fields follow the inherited groupId in the XML, in propOrder order. Changing that order
   // breaks the schema sequence.
   protected List<TargetGroupMemberInfo> devices;
   // The field is a boxed Boolean, so null means the element is absent, which is distinct from
   // false. Null writes no element (minOccurs 0).
   protected Boolean                     isPromoteCapable;
   protected String                      name;
   // The schema requires sourceInfo and state, but nothing here checks them, and both start null.
   @XmlElement(required = true)
   protected TargetToSourceInfo          sourceInfo;
   // state is a free string with no check against any fixed set of values.
   @XmlElement(required = true)
   protected String                      state;

   /**
    * Gets the value of the devices property.
    * 
    * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
    * modification you make to the returned list will be present inside the JAXB object. This is why
    * there is not a <CODE>set</CODE> method for the devices property.
    * 
    * <p>For example, to add a new item, do as follows:
    * 
    * <pre>
    * getDevices().add(newItem);
    * </pre>
    * 
    * 
    * <p>Objects of the following type(s) are allowed in the list {@link TargetGroupMemberInfo }
    */
   public List<TargetGroupMemberInfo> getDevices() {
      // Creating the list on first use means callers always get a non-null list. An empty list
      // writes no devices elements.
      if (devices == null) {
         devices = new ArrayList<TargetGroupMemberInfo>();
      }
      return this.devices;
   }

   /**
    * Gets the value of the isPromoteCapable property.
    * 
    * @return possible object is {@link Boolean }
    */
   public Boolean isIsPromoteCapable() {
      // This returns null when the element was absent. Unboxing the result straight into a boolean
      // then throws NullPointerException.
      return isPromoteCapable;
   }

   /**
    * Sets the value of the isPromoteCapable property.
    * 
    * @param value allowed object is {@link Boolean }
    */
   public void setIsPromoteCapable(Boolean value) {
      this.isPromoteCapable = value;
   }

   /**
    * Gets the value of the name property.
    * 
    * @return possible object is {@link String }
    */
   public String getName() {
      return name;
   }

   /**
    * Sets the value of the name property.
    * 
    * @param value allowed object is {@link String }
    */
   public void setName(String value) {
      this.name = value;
   }

   /**
    * Gets the value of the sourceInfo property.
    * 
    * @return possible object is {@link TargetToSourceInfo }
    */
   public TargetToSourceInfo getSourceInfo() {
      return sourceInfo;
   }

   /**
    * Sets the value of the sourceInfo property.
    * 
    * @param value allowed object is {@link TargetToSourceInfo }
    */
   public void setSourceInfo(TargetToSourceInfo value) {
      this.sourceInfo = value;
   }

   /**
    * Gets the value of the state property.
    * 
    * @return possible object is {@link String }
    */
   public String getState() {
      return state;
   }

   /**
    * Sets the value of the state property.
    * 
    * @param value allowed object is {@link String }
    */
   public void setState(String value) {
      this.state = value;
   }

}
