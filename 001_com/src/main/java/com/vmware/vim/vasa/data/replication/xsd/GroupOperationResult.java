package com.vmware.vim.vasa.data.replication.xsd;

import com.vmware.vim.vasa.fault.xsd.VasaFault;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Base class describing the result of an operation on the device group
 * 
 * <p>Java class for GroupOperationResult complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GroupOperationResult">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="groupId" type="{urn:vim25}ReplicationGroupId"/>
 *         &lt;element name="warning" type="{urn:vim25}VasaFault" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GroupOperationResult", propOrder = { "groupId", "warning" })
@XmlSeeAlso({ FailoverSuccessResult.class, GroupErrorResult.class,
      QueryPointInTimeReplicaSuccessResult.class, QueryPointInTimeReplicaSummaryResult.class,
      QueryReplicationGroupSuccessResult.class, ReverseReplicationSuccessResult.class,
      SyncReplicationGroupSuccessResult.class })
public class GroupOperationResult {

   // The schema requires groupId, but it is not checked here and starts null. propOrder writes it
   // before the warning list, as the schema sequence demands. Reordering propOrder would produce
   // XML that breaks that sequence.
   @XmlElement(required = true)
   protected ReplicationGroupId groupId;
   // This list stays null until first access or until unmarshalling fills it. FIELD access means
   // JAXB reads the raw field.
   protected List<VasaFault>    warning;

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
      this.groupId = value;
   }

   /**
    * Gets the value of the warning property.
    * 
    * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
    * modification you make to the returned list will be present inside the JAXB object. This is why
    * there is not a <CODE>set</CODE> method for the warning property.
    * 
    * <p>For example, to add a new item, do as follows:
    * 
    * <pre>
    * getWarning().add(newItem);
    * </pre>
    * 
    * 
    * <p>Objects of the following type(s) are allowed in the list {@link VasaFault }
    */
   public List<VasaFault> getWarning() {
      // Creating the list on first use means callers always get the same non-null list and add to
      // it in place. An empty list writes no warning elements.
      if (warning == null) {
         warning = new ArrayList<VasaFault>();
      }
      return this.warning;
   }

}
