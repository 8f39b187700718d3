package com.vmware.vim.vasa.data.policy.capability.provider.xsd;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface
 * generated in the com.vmware.vim.vasa.data.policy.capability.provider.xsd package.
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
    * for package: com.vmware.vim.vasa.data.policy.capability.provider.xsd
    * 
    */
   public ObjectFactory() {
   }

   /**
    * Create an instance of {@link CapabilitySchema }
    * 
    */
   public CapabilitySchema createCapabilitySchema() {
      // Every factory method returns a new object with all fields at their Java defaults. JAXB
      // uses this @XmlRegistry class to find the types in this package, so a method removed here
      // can drop its type from a context built from the package.
      return new CapabilitySchema();
   }

   /**
    * Create an instance of {@link CapabilityMetadataPerCategory }
    * 
    */
   public CapabilityMetadataPerCategory createCapabilityMetadataPerCategory() {
      return new CapabilityMetadataPerCategory();
   }

   /**
    * Create an instance of {@link NamespaceInfo }
    * 
    */
   public NamespaceInfo createNamespaceInfo() {
      return new NamespaceInfo();
   }

   /**
    * Create an instance of {@link VendorInfo }
    * 
    */
   public VendorInfo createVendorInfo() {
      return new VendorInfo();
   }

}
