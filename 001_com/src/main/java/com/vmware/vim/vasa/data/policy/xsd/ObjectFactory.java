package com.vmware.vim.vasa.data.policy.xsd;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface
 * generated in the com.vmware.vim.vasa.data.policy.xsd package.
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
    * for package: com.vmware.vim.vasa.data.policy.xsd
    * 
    */
   public ObjectFactory() {
   }

   /**
    * Create an instance of {@link ResourceAssociation }
    * 
    */
   public ResourceAssociation createResourceAssociation() {
      return new ResourceAssociation();
   }

   /**
    * Create an instance of {@link DeviceId }
    * 
    */
   public DeviceId createDeviceId() {
      // DeviceId declares no fields, so a bare instance carries only its type. The concrete ids
      // VVolId, VirtualDiskId, VirtualDiskKey and VirtualMachineId are registered under it through
      // @XmlSeeAlso.
      return new DeviceId();
   }

   /**
    * Create an instance of {@link ContainerId }
    * 
    */
   public ContainerId createContainerId() {
      // ContainerId, like DeviceId, has no content of its own. @XmlSeeAlso ties DatastoreId and
      // VASAContainerId to it so JAXB can tell them apart when a ContainerId is expected.
      return new ContainerId();
   }

   /**
    * Create an instance of {@link ReconfiguredObjectInfo }
    * 
    */
   public ReconfiguredObjectInfo createReconfiguredObjectInfo() {
      return new ReconfiguredObjectInfo();
   }

   /**
    * Create an instance of {@link ExtendedElementDescription }
    * 
    */
   public ExtendedElementDescription createExtendedElementDescription() {
      return new ExtendedElementDescription();
   }

   /**
    * Create an instance of {@link KeyAnyValue }
    * 
    */
   public KeyAnyValue createKeyAnyValue() {
      return new KeyAnyValue();
   }

   /**
    * Create an instance of {@link LocalizableMessage }
    * 
    */
   public LocalizableMessage createLocalizableMessage() {
      return new LocalizableMessage();
   }

   /**
    * Create an instance of {@link Resource }
    * 
    */
   public Resource createResource() {
      return new Resource();
   }

   /**
    * Create an instance of {@link DatastoreId }
    * 
    */
   public DatastoreId createDatastoreId() {
      return new DatastoreId();
   }

   /**
    * Create an instance of {@link PolicyReconfigurationOperation }
    * 
    */
   public PolicyReconfigurationOperation createPolicyReconfigurationOperation() {
      return new PolicyReconfigurationOperation();
   }

   /**
    * Create an instance of {@link ReconfiguredDiskInfo }
    * 
    */
   public ReconfiguredDiskInfo createReconfiguredDiskInfo() {
      return new ReconfiguredDiskInfo();
   }

   /**
    * Create an instance of {@link ReconfiguredVirtualMachineInfo }
    * 
    */
   public ReconfiguredVirtualMachineInfo createReconfiguredVirtualMachineInfo() {
      return new ReconfiguredVirtualMachineInfo();
   }

   /**
    * Create an instance of {@link VirtualMachineId }
    * 
    */
   public VirtualMachineId createVirtualMachineId() {
      // VirtualMachineId extends DeviceId and adds no fields. It is itself the registered base for
      // VirtualMachineFilePath and VirtualMachineUUID.
      return new VirtualMachineId();
   }

   /**
    * Create an instance of {@link VASAContainerId }
    * 
    */
   public VASAContainerId createVASAContainerId() {
      return new VASAContainerId();
   }

   /**
    * Create an instance of {@link VVolId }
    * 
    */
   public VVolId createVVolId() {
      return new VVolId();
   }

   /**
    * Create an instance of {@link VirtualDiskId }
    * 
    */
   public VirtualDiskId createVirtualDiskId() {
      return new VirtualDiskId();
   }

   /**
    * Create an instance of {@link VirtualDiskKey }
    * 
    */
   public VirtualDiskKey createVirtualDiskKey() {
      return new VirtualDiskKey();
   }

   /**
    * Create an instance of {@link VirtualMachineFilePath }
    * 
    */
   public VirtualMachineFilePath createVirtualMachineFilePath() {
      // Each call returns a new, empty object. Repeated calls share nothing, so each result can be
      // filled independently.
      return new VirtualMachineFilePath();
   }

   /**
    * Create an instance of {@link VirtualMachineUUID }
    * 
    */
   public VirtualMachineUUID createVirtualMachineUUID() {
      return new VirtualMachineUUID();
   }

}
