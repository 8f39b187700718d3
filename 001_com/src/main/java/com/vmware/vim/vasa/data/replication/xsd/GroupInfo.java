package com.vmware.vim.vasa.data.replication.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Base class describing device group
 * 
 * <p>Java class for GroupInfo complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GroupInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="groupId" type="{urn:vim25}ReplicationGroupId"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GroupInfo", propOrder = { "groupId" })
@XmlSeeAlso({ SourceGroupInfo.class, TargetGroupInfo.class })
public class GroupInfo {

   // The schema requires groupId, but nothing here enforces it, so it stays null until set.
   // SourceGroupInfo and TargetGroupInfo inherit it. In XML it comes before their own elements.
   @XmlElement(required = true)
   protected ReplicationGroupId groupId;

   /**
    * Gets the value of the groupId property.
    * 
    * @return possible object is {@link ReplicationGroupId }
    */
   public ReplicationGroupId getGroupId() {
      return groupId;
   }

   /**
    * Sets the value of the groupId property.
    * 
    * @param value allowed object is {@link ReplicationGroupId }
    */
   public void setGroupId(ReplicationGroupId value) {
      // The reference is stored as given, with no copy, and null is accepted.
      this.groupId = value;
   }

}
