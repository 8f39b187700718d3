package com.vmware.vim.vasa.data.policy.capability.types.xsd;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface
 * generated in the com.vmware.vim.vasa.data.policy.capability.types.xsd package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation
 * for XML content. The Java representation of XML content can consist of schema derived interfaces
 * and classes representing the binding of schema type definitions, element declarations and model
 * groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

   /**
    * Create a new ObjectFactory that can be used to create new instances of schema derived classes
    * for package: com.vmware.vim.vasa.data.policy.capability.types.xsd
    * 
    */
   public ObjectFactory() {
   }

   /**
    * Create an instance of {@link DiscreteSet }
    * 
    */
   public DiscreteSet createDiscreteSet() {
      // DiscreteSet is named in PropertyInstance's @XmlSeeAlso, so a DiscreteSet can be stored as
      // a property value and still be known to JAXB.
      return new DiscreteSet();
   }

   /**
    * Create an instance of {@link Range }
    * 
    */
   public Range createRange() {
      return new Range();
   }

   /**
    * Create an instance of {@link TimeSpan }
    * 
    */
   public TimeSpan createTimeSpan() {
      return new TimeSpan();
   }

   /**
    * Create an instance of {@link DescriptiveValue }
    * 
    */
   public DescriptiveValue createDescriptiveValue() {
      return new DescriptiveValue();
   }

}
