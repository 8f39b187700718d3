package com.vmware.vim.vasa.data.policy.capability.xsd;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface
 * generated in the com.vmware.vim.vasa.data.policy.capability.xsd package.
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
    * for package: com.vmware.vim.vasa.data.policy.capability.xsd
    * 
    */
   public ObjectFactory() {
   }

   /**
    * Create an instance of {@link CapabilityMetadata }
    * 
    */
   public CapabilityMetadata createCapabilityMetadata() {
      // Each call returns a fresh instance with no fields set. Repeated calls never share state,
      // so the objects can be filled independently.
      return new CapabilityMetadata();
   }

   /**
    * Create an instance of {@link CapabilityId }
    * 
    */
   public CapabilityId createCapabilityId() {
      return new CapabilityId();
   }

   /**
    * Create an instance of {@link PropertyMetadata }
    * 
    */
   public PropertyMetadata createPropertyMetadata() {
      return new PropertyMetadata();
   }

   /**
    * Create an instance of {@link TypeInfo }
    * 
    */
   public TypeInfo createTypeInfo() {
      return new TypeInfo();
   }

   /**
    * Create an instance of {@link CapabilityInstance }
    * 
    */
   public CapabilityInstance createCapabilityInstance() {
      return new CapabilityInstance();
   }

   /**
    * Create an instance of {@link ConstraintInstance }
    * 
    */
   public ConstraintInstance createConstraintInstance() {
      return new ConstraintInstance();
   }

   /**
    * Create an instance of {@link PropertyInstance }
    * 
    */
   public PropertyInstance createPropertyInstance() {
      // The new PropertyInstance has both id and value null, although the schema requires them.
      // Set both before marshalling, since the constructor gives no defaults.
      return new PropertyInstance();
   }

   /**
    * Create an instance of {@link GenericTypeInfo }
    * 
    */
   public GenericTypeInfo createGenericTypeInfo() {
      return new GenericTypeInfo();
   }

}
