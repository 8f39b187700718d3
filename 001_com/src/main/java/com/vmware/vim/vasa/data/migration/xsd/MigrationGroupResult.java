package com.vmware.vim.vasa.data.migration.xsd;

import com.vmware.vim.vasa.fault.xsd.VasaFault;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Base class for mirgation results
 * 
 * <p>Java class for MigrationGroupResult complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="MigrationGroupResult">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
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
@XmlType(name = "MigrationGroupResult", propOrder = { "warning" })
@XmlSeeAlso({ MigrationErrorResult.class, MigrationPrepareSuccessResult.class,
      MigrationQuerySuccessResult.class })
public class MigrationGroupResult {

   // The list stays null until getWarning() runs or unmarshalling fills it. With FIELD access JAXB
   // reads this field directly, so code that reads the field itself must allow for null.
   protected List<VasaFault> warning;

   /**
    * Gets the value of the warning property.
    * 
    * <p>This accessor method returns a reference to the live list,
    * not a snapshot. Therefore any modification you make to the
    * returned list will be present inside the JAXB object.
    * This is why there is not a <CODE>set</CODE> method for the warning property.
    * 
    * <p>For example, to add a new item, do as follows:
    * <pre>
    *    getWarning().add(newItem);
    * </pre>
    * 
    * 
    * <p>Objects of the following type(s) are allowed in the list
    * {@link VasaFault }
    * 
    * 
    */
   public List<VasaFault> getWarning() {
      // Creating the list on first use means callers never get null. An empty list writes no
      // warning elements, which the schema allows (minOccurs 0).
      if (warning == null) {
         warning = new ArrayList<VasaFault>();
      }
      return this.warning;
   }

}
