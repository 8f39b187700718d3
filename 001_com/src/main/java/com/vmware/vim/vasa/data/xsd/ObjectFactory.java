package com.vmware.vim.vasa.data.xsd;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface
 * and Java element interface generated in the com.vmware.vim.vasa.data.xsd package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.vmware.vim.vasa.data.xsd
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link VasaAssociationObject }
     * 
     */
    public VasaAssociationObject createVasaAssociationObject() {
        // JAXB reads this registry to learn the package's types when a context is built from the
        // package name. Each method returns a new instance with every field unset. Removing a
        // method can leave that type unknown to such a context.
        return new VasaAssociationObject();
    }

    /**
     * Create an instance of {@link StorageAlarm }
     * 
     */
    public StorageAlarm createStorageAlarm() {
        // The new alarm has a null parameterList until getParameterList is called. Its alarmId is
        // null, not zero.
        return new StorageAlarm();
    }

    /**
     * Create an instance of {@link VasaProviderInfo }
     * 
     */
    public VasaProviderInfo createVasaProviderInfo() {
        return new VasaProviderInfo();
    }

    /**
     * Create an instance of {@link StorageProcessor }
     * 
     */
    public StorageProcessor createStorageProcessor() {
        return new StorageProcessor();
    }

    /**
     * Create an instance of {@link StoragePort }
     * 
     */
    public StoragePort createStoragePort() {
        return new StoragePort();
    }

    /**
     * Create an instance of {@link StorageLun }
     * 
     */
    public StorageLun createStorageLun() {
        return new StorageLun();
    }

    /**
     * Create an instance of {@link StorageFileSystem }
     * 
     */
    public StorageFileSystem createStorageFileSystem() {
        return new StorageFileSystem();
    }

    /**
     * Create an instance of {@link StorageCapability }
     * 
     */
    public StorageCapability createStorageCapability() {
        return new StorageCapability();
    }

    /**
     * Create an instance of {@link StorageEvent }
     * 
     */
    public StorageEvent createStorageEvent() {
        // StorageEvent is the base of VasaProviderEvent in the vvol package, which has its own
        // registry. This method creates only the base type.
        return new StorageEvent();
    }

    /**
     * Create an instance of {@link StorageContainer }
     * 
     */
    public StorageContainer createStorageContainer() {
        return new StorageContainer();
    }

    /**
     * Create an instance of {@link ActivationSpec }
     * 
     */
    public ActivationSpec createActivationSpec() {
        return new ActivationSpec();
    }

    /**
     * Create an instance of {@link NameValuePair }
     * 
     */
    public NameValuePair createNameValuePair() {
        return new NameValuePair();
    }

    /**
     * Create an instance of {@link BackingStoragePool }
     * 
     */
    public BackingStoragePool createBackingStoragePool() {
        return new BackingStoragePool();
    }

    /**
     * Create an instance of {@link StorageDrsMigrationCapabilityResult }
     * 
     */
    public StorageDrsMigrationCapabilityResult createStorageDrsMigrationCapabilityResult() {
        return new StorageDrsMigrationCapabilityResult();
    }

    /**
     * Create an instance of {@link AlarmFilter }
     * 
     */
    public AlarmFilter createAlarmFilter() {
        return new AlarmFilter();
    }

    /**
     * Create an instance of {@link AlarmResult }
     * 
     */
    public AlarmResult createAlarmResult() {
        return new AlarmResult();
    }

    /**
     * Create an instance of {@link VASAClientCertificateSpec }
     * 
     */
    public VASAClientCertificateSpec createVASAClientCertificateSpec() {
        // The new spec has a null uuid even though the schema marks it required. Nothing here
        // fills it in, so the caller must set it.
        return new VASAClientCertificateSpec();
    }

    /**
     * Create an instance of {@link MessageCatalog }
     * 
     */
    public MessageCatalog createMessageCatalog() {
        return new MessageCatalog();
    }

    /**
     * Create an instance of {@link UsageContext }
     * 
     */
    public UsageContext createUsageContext() {
        return new UsageContext();
    }

    /**
     * Create an instance of {@link StorageArray }
     * 
     */
    public StorageArray createStorageArray() {
        return new StorageArray();
    }

    /**
     * Create an instance of {@link DiscoveryFcTransport }
     * 
     */
    public DiscoveryFcTransport createDiscoveryFcTransport() {
        return new DiscoveryFcTransport();
    }

    /**
     * Create an instance of {@link DiscoveryIpTransport }
     * 
     */
    public DiscoveryIpTransport createDiscoveryIpTransport() {
        return new DiscoveryIpTransport();
    }

    /**
     * Create an instance of {@link DiscoverySvcInfo }
     * 
     */
    public DiscoverySvcInfo createDiscoverySvcInfo() {
        return new DiscoverySvcInfo();
    }

    /**
     * Create an instance of {@link VasaBatchSize }
     * 
     */
    public VasaBatchSize createVasaBatchSize() {
        return new VasaBatchSize();
    }

    /**
     * Create an instance of {@link BaseStorageEntity }
     * 
     */
    public BaseStorageEntity createBaseStorageEntity() {
        // This creates the base type itself, not one of the subclasses listed on
        // BaseStorageEntity. A caller needing a subclass must use that subclass's own factory
        // method.
        return new BaseStorageEntity();
    }

    /**
     * Create an instance of {@link VendorModel }
     * 
     */
    public VendorModel createVendorModel() {
        return new VendorModel();
    }

    /**
     * Create an instance of {@link BackingConfig }
     * 
     */
    public BackingConfig createBackingConfig() {
        return new BackingConfig();
    }

    /**
     * Create an instance of {@link FileSystemInfo }
     * 
     */
    public FileSystemInfo createFileSystemInfo() {
        return new FileSystemInfo();
    }

    /**
     * Create an instance of {@link EntitySet }
     * 
     */
    public EntitySet createEntitySet() {
        return new EntitySet();
    }

    /**
     * Create an instance of {@link HostInitiatorInfo }
     * 
     */
    public HostInitiatorInfo createHostInitiatorInfo() {
        return new HostInitiatorInfo();
    }

    /**
     * Create an instance of {@link IscsiInitiatorChapInfo }
     * 
     */
    public IscsiInitiatorChapInfo createIscsiInitiatorChapInfo() {
        return new IscsiInitiatorChapInfo();
    }

    /**
     * Create an instance of {@link MountInfo }
     * 
     */
    public MountInfo createMountInfo() {
        return new MountInfo();
    }

    /**
     * Create an instance of {@link ComplianceAlarm }
     * 
     */
    public ComplianceAlarm createComplianceAlarm() {
        // ComplianceAlarm extends StorageAlarm, so the instance can be used wherever a
        // StorageAlarm is expected.
        return new ComplianceAlarm();
    }

    /**
     * Create an instance of {@link AdditionalParamSpec }
     * 
     */
    public AdditionalParamSpec createAdditionalParamSpec() {
        return new AdditionalParamSpec();
    }

}
