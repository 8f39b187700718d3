package com.vmware.vim.vasa.data.policy.capability.xsd;

import com.vmware.vim.vasa.data.policy.capability.types.xsd.DiscreteSet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Represents an instance of a capability property. The value does not have a statically defined
 * type but a dynamic one that depends on the type of the capability for which the property has been
 * defined.
 * 
 * <p>
 * Java class for PropertyInstance complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PropertyInstance">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="value" type="{http://www.w3.org/2001/XMLSchema}anyType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PropertyInstance", propOrder = { "id", "value" })
@XmlSeeAlso({ DiscreteSet.class })
public class PropertyInstance {

   // The schema requires id, but this class does not check it. The field stays null until setId is
   // called or unmarshalling supplies it.
   @XmlElement(required = true)
   protected String  id;
   // The value is typed Object because its real type depends on the capability. JAXB can only bind
   // classes it knows, and @XmlSeeAlso adds DiscreteSet for that reason. Other value classes must
   // reach the context in some other way.
   @XmlElement(required = true)
   protected Object  value;

   /**
    * Gets the value of the id property.
    * 
    * @return possible object is {@link String }
    */
   public String getId() {
      return id;
   }

   /**
    * Sets the value of the id property.
    * 
    * @param value allowed object is {@link String }
    */
   public void setId(String value) {
      this.id = value;
   }

   /**
    * Gets the value of the value property.
    * 
    * @return possible object is {@link Object }
    */
   public Object getValue() {
      return value;
   }

   /**
    * Sets the value of the value property.
    * 
    * @param value allowed object is {@link Object }
    */
   public void setValue(Object value) {
      // The reference is stored as given, with no copy and no type check, and null is accepted.
      this.value = value;
   }

}
