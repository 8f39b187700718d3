/*
 * Registers the classes of this package with JAXB: the @XmlRegistry class named ObjectFactory is
 * the one a JAXBContext created from the package name loads, and the classes its create methods
 * return become part of that context. Every method does the same single step. It calls a
 * no-argument constructor and hands back the new object, so there is no shared state, no caching
 * and no required order of calls. Most types come in request and Response pairs, such as
 * QueryArrays with QueryArraysResponse, with single types such as InvalidSession or TooMany placed
 * between them. Returned objects are blank, and callers fill them before marshalling.
 */
package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Marks the class as a JAXB registry, the form the runtime expects when it reads a package's
 * ObjectFactory; the create methods below only serve JAXB while this annotation stays on the
 * class.
 */
@XmlRegistry
public class ObjectFactory
{
    /**
     * Kept public and argument-free so the factory can be instantiated reflectively as well as by
     * direct code. It sets nothing because the class has no fields, and since no method reads or
     * writes instance state, any instance gives the same results as any other.
     */
    public ObjectFactory()
    {
    }

    /**
     * Returns a distinct InvalidArgument on each call, built by its no-argument constructor with
     * no field set afterwards. Two callers therefore never share an instance. The InvalidArgument
     * class must keep an accessible no-argument constructor, or this method no longer compiles.
     */
    public InvalidArgument createInvalidArgument()
    {
        return new InvalidArgument();
    }

    /**
     * Builds a blank InvalidSession. Any message or detail that should travel with it has to be
     * set by the caller on the returned object, since nothing is passed in here.
     */
    public InvalidSession createInvalidSession()
    {
        return new InvalidSession();
    }

    public NotImplemented createNotImplemented()
    {
        return new NotImplemented();
    }

    /**
     * Same pattern for StorageFault: a new object per call, in whatever initial state the
     * StorageFault constructor itself gives it.
     */
    public StorageFault createStorageFault()
    {
        return new StorageFault();
    }

    /**
     * Starts the first request and Response pair. The pairing exists only through the names and
     * the placement of the two methods, and nothing here ties a request to its response. Adding a
     * new operation to the package therefore means adding a creator for each of its classes
     * separately.
     */
    public QueryAssociatedProcessorsForArray createQueryAssociatedProcessorsForArray()
    {
        return new QueryAssociatedProcessorsForArray();
    }

    public QueryAssociatedProcessorsForArrayResponse createQueryAssociatedProcessorsForArrayResponse()
    {
        return new QueryAssociatedProcessorsForArrayResponse();
    }

    public QueryAssociatedPortsForProcessor createQueryAssociatedPortsForProcessor()
    {
        return new QueryAssociatedPortsForProcessor();
    }

    public QueryAssociatedPortsForProcessorResponse createQueryAssociatedPortsForProcessorResponse()
    {
        return new QueryAssociatedPortsForProcessorResponse();
    }

    /**
     * QueryAssociatedLunsForPort and its Response come back equally empty; a Response built here
     * carries no result until something sets its fields, so it should not be read straight after
     * creation.
     */
    public QueryAssociatedLunsForPort createQueryAssociatedLunsForPort()
    {
        return new QueryAssociatedLunsForPort();
    }

    public QueryAssociatedLunsForPortResponse createQueryAssociatedLunsForPortResponse()
    {
        return new QueryAssociatedLunsForPortResponse();
    }

    /**
     * QueryAssociatedCapabilityForLun and QueryAssociatedCapabilityForFileSystem are separate
     * classes with separate creators, so a change to one request type never alters the other.
     */
    public QueryAssociatedCapabilityForLun createQueryAssociatedCapabilityForLun()
    {
        return new QueryAssociatedCapabilityForLun();
    }

    public QueryAssociatedCapabilityForLunResponse createQueryAssociatedCapabilityForLunResponse()
    {
        return new QueryAssociatedCapabilityForLunResponse();
    }

    public QueryAssociatedCapabilityForFileSystem createQueryAssociatedCapabilityForFileSystem()
    {
        return new QueryAssociatedCapabilityForFileSystem();
    }

    public QueryAssociatedCapabilityForFileSystemResponse createQueryAssociatedCapabilityForFileSystemResponse()
    {
        return new QueryAssociatedCapabilityForFileSystemResponse();
    }

    /**
     * LostAlarm is a single type created ahead of the GetAlarms pair. Like every creator here it
     * takes no input and can only fail if the constructor it calls throws.
     */
    public LostAlarm createLostAlarm()
    {
        return new LostAlarm();
    }

    public GetAlarms createGetAlarms()
    {
        return new GetAlarms();
    }

    public GetAlarmsResponse createGetAlarmsResponse()
    {
        return new GetAlarmsResponse();
    }

    public NotFound createNotFound()
    {
        return new NotFound();
    }

    /**
     * QueryDRSMigrationCapabilityForPerformance uses upper-case DRS, while the Ex variant further
     * down spells it Drs. Java names are case-sensitive, so these are two distinct classes, and
     * each needs its own creator under its exact spelling.
     */
    public QueryDRSMigrationCapabilityForPerformance createQueryDRSMigrationCapabilityForPerformance()
    {
        return new QueryDRSMigrationCapabilityForPerformance();
    }

    public QueryDRSMigrationCapabilityForPerformanceResponse createQueryDRSMigrationCapabilityForPerformanceResponse()
    {
        return new QueryDRSMigrationCapabilityForPerformanceResponse();
    }

    /**
     * InactiveProvider and the VasaProviderBusy creator that follows return a new object on every
     * call rather than a shared constant, so state set on one instance never reaches another
     * caller's copy.
     */
    public InactiveProvider createInactiveProvider()
    {
        return new InactiveProvider();
    }

    public VasaProviderBusy createVasaProviderBusy()
    {
        return new VasaProviderBusy();
    }

    /**
     * QueryCapabilityProfile and QueryCapabilityProfileResponse follow the pair layout and are
     * returned blank, with every field left at the value its constructor gives.
     */
    public QueryCapabilityMetadata createQueryCapabilityMetadata()
    {
        return new QueryCapabilityMetadata();
    }

    public QueryCapabilityMetadataResponse createQueryCapabilityMetadataResponse()
    {
        return new QueryCapabilityMetadataResponse();
    }

    public QueryCapabilityProfile createQueryCapabilityProfile()
    {
        return new QueryCapabilityProfile();
    }

    public QueryCapabilityProfileResponse createQueryCapabilityProfileResponse()
    {
        return new QueryCapabilityProfileResponse();
    }

    public QueryDefaultProfileForStorageContainer createQueryDefaultProfileForStorageContainer()
    {
        return new QueryDefaultProfileForStorageContainer();
    }

    public QueryDefaultProfileForStorageContainerResponse createQueryDefaultProfileForStorageContainerResponse()
    {
        return new QueryDefaultProfileForStorageContainerResponse();
    }

    /**
     * SetStorageContainerContext and its Response come next. The factory applies no context
     * itself; it only instantiates the two objects, and any effect comes from whoever sends them.
     */
    public SetStorageContainerContext createSetStorageContainerContext()
    {
        return new SetStorageContainerContext();
    }

    public SetStorageContainerContextResponse createSetStorageContainerContextResponse()
    {
        return new SetStorageContainerContextResponse();
    }

    /**
     * PermissionDenied, NotSupported, IncompatibleVolume and ResourceInUse are created one after
     * another as single types. The order of these methods has no effect on the runtime, which
     * finds them by return type rather than position.
     */
    public PermissionDenied createPermissionDenied()
    {
        return new PermissionDenied();
    }

    public NotSupported createNotSupported()
    {
        return new NotSupported();
    }

    public IncompatibleVolume createIncompatibleVolume()
    {
        return new IncompatibleVolume();
    }

    public ResourceInUse createResourceInUse()
    {
        return new ResourceInUse();
    }

    /**
     * CopyDiffsToVirtualVolume pair. Both objects start empty, so a caller that reuses one
     * instance for several requests carries its old fields along, while asking this method for a
     * fresh one starts clean.
     */
    public CopyDiffsToVirtualVolume createCopyDiffsToVirtualVolume()
    {
        return new CopyDiffsToVirtualVolume();
    }

    public CopyDiffsToVirtualVolumeResponse createCopyDiffsToVirtualVolumeResponse()
    {
        return new CopyDiffsToVirtualVolumeResponse();
    }

    /**
     * SetPEContext gets a creator of its own, placed between the copy pair and the task pair; the
     * placement carries no meaning to the runtime.
     */
    public SetPEContext createSetPEContext()
    {
        return new SetPEContext();
    }

    public GetCurrentTask createGetCurrentTask()
    {
        return new GetCurrentTask();
    }

    public GetCurrentTaskResponse createGetCurrentTaskResponse()
    {
        return new GetCurrentTaskResponse();
    }

    /**
     * GetTaskUpdate and GetTaskUpdateResponse follow the GetCurrentTask pair. A task-update
     * Response made here starts in whatever state its constructor alone sets.
     */
    public GetTaskUpdate createGetTaskUpdate()
    {
        return new GetTaskUpdate();
    }

    public GetTaskUpdateResponse createGetTaskUpdateResponse()
    {
        return new GetTaskUpdateResponse();
    }

    public NotCancellable createNotCancellable()
    {
        return new NotCancellable();
    }

    public CancelTask createCancelTask()
    {
        return new CancelTask();
    }

    /**
     * PrepareForBindingChange, CancelBindingChange and BindingChangeComplete each have a request
     * creator and a Response creator. The factory imposes no order among them, so any sequence
     * these calls must follow is kept by the code that sends them.
     */
    public PrepareForBindingChange createPrepareForBindingChange()
    {
        return new PrepareForBindingChange();
    }

    public PrepareForBindingChangeResponse createPrepareForBindingChangeResponse()
    {
        return new PrepareForBindingChangeResponse();
    }

    public CancelBindingChange createCancelBindingChange()
    {
        return new CancelBindingChange();
    }

    public CancelBindingChangeResponse createCancelBindingChangeResponse()
    {
        return new CancelBindingChangeResponse();
    }

    public BindingChangeComplete createBindingChangeComplete()
    {
        return new BindingChangeComplete();
    }

    public BindingChangeCompleteResponse createBindingChangeCompleteResponse()
    {
        return new BindingChangeCompleteResponse();
    }

    /**
     * The statistics creators, from QueryAssociatedStatisticsManifestForArray through
     * QueryAssociatedStatisticsForEntityResponse, mix pairs with the single types
     * InvalidStatisticsContext, SetStatisticsContext and TooMany. Removing any one method drops
     * only that class from what the registry declares.
     */
    public QueryAssociatedStatisticsManifestForArray createQueryAssociatedStatisticsManifestForArray()
    {
        return new QueryAssociatedStatisticsManifestForArray();
    }

    public QueryAssociatedStatisticsManifestForArrayResponse createQueryAssociatedStatisticsManifestForArrayResponse()
    {
        return new QueryAssociatedStatisticsManifestForArrayResponse();
    }

    public InvalidStatisticsContext createInvalidStatisticsContext()
    {
        return new InvalidStatisticsContext();
    }

    public SetStatisticsContext createSetStatisticsContext()
    {
        return new SetStatisticsContext();
    }

    public TooMany createTooMany()
    {
        return new TooMany();
    }

    public QueryAssociatedStatisticsForEntity createQueryAssociatedStatisticsForEntity()
    {
        return new QueryAssociatedStatisticsForEntity();
    }

    public QueryAssociatedStatisticsForEntityResponse createQueryAssociatedStatisticsForEntityResponse()
    {
        return new QueryAssociatedStatisticsForEntityResponse();
    }

    /**
     * InvalidCertificate and InvalidLogin are single types placed before the
     * RegisterCACertificatesAndCRLs pair, and each creator hands back an instance with no caller
     * data in it.
     */
    public InvalidCertificate createInvalidCertificate()
    {
        return new InvalidCertificate();
    }

    public InvalidLogin createInvalidLogin()
    {
        return new InvalidLogin();
    }

    public RegisterCACertificatesAndCRLs createRegisterCACertificatesAndCRLs()
    {
        return new RegisterCACertificatesAndCRLs();
    }

    public RegisterCACertificatesAndCRLsResponse createRegisterCACertificatesAndCRLsResponse()
    {
        return new RegisterCACertificatesAndCRLsResponse();
    }

    /**
     * GetNumberOfEntities and the QueryUniqueIdentifiersForEntity pair are plain creators; a count
     * or identifier Response made here holds nothing meaningful until its fields are filled.
     */
    public GetNumberOfEntities createGetNumberOfEntities()
    {
        return new GetNumberOfEntities();
    }

    public GetNumberOfEntitiesResponse createGetNumberOfEntitiesResponse()
    {
        return new GetNumberOfEntitiesResponse();
    }

    public QueryUniqueIdentifiersForEntity createQueryUniqueIdentifiersForEntity()
    {
        return new QueryUniqueIdentifiersForEntity();
    }

    public QueryUniqueIdentifiersForEntityResponse createQueryUniqueIdentifiersForEntityResponse()
    {
        return new QueryUniqueIdentifiersForEntityResponse();
    }

    public QueryStorageProcessors createQueryStorageProcessors()
    {
        return new QueryStorageProcessors();
    }

    public QueryStorageProcessorsResponse createQueryStorageProcessorsResponse()
    {
        return new QueryStorageProcessorsResponse();
    }

    public QueryStoragePorts createQueryStoragePorts()
    {
        return new QueryStoragePorts();
    }

    public QueryStoragePortsResponse createQueryStoragePortsResponse()
    {
        return new QueryStoragePortsResponse();
    }

    public QueryUniqueIdentifiersForLuns createQueryUniqueIdentifiersForLuns()
    {
        return new QueryUniqueIdentifiersForLuns();
    }

    public QueryUniqueIdentifiersForLunsResponse createQueryUniqueIdentifiersForLunsResponse()
    {
        return new QueryUniqueIdentifiersForLunsResponse();
    }

    public QueryStorageLuns createQueryStorageLuns()
    {
        return new QueryStorageLuns();
    }

    public QueryStorageLunsResponse createQueryStorageLunsResponse()
    {
        return new QueryStorageLunsResponse();
    }

    public QueryStorageFileSystems createQueryStorageFileSystems()
    {
        return new QueryStorageFileSystems();
    }

    public QueryStorageFileSystemsResponse createQueryStorageFileSystemsResponse()
    {
        return new QueryStorageFileSystemsResponse();
    }

    public QueryStorageCapabilities createQueryStorageCapabilities()
    {
        return new QueryStorageCapabilities();
    }

    public QueryStorageCapabilitiesResponse createQueryStorageCapabilitiesResponse()
    {
        return new QueryStorageCapabilitiesResponse();
    }

    /**
     * LostEvent, then GetEvents with its Response, mirror the earlier LostAlarm and GetAlarms
     * layout. The two sets are unrelated classes and can change independently.
     */
    public LostEvent createLostEvent()
    {
        return new LostEvent();
    }

    public GetEvents createGetEvents()
    {
        return new GetEvents();
    }

    public GetEventsResponse createGetEventsResponse()
    {
        return new GetEventsResponse();
    }

    public QueryCapabilityProfileForResource createQueryCapabilityProfileForResource()
    {
        return new QueryCapabilityProfileForResource();
    }

    public QueryCapabilityProfileForResourceResponse createQueryCapabilityProfileForResourceResponse()
    {
        return new QueryCapabilityProfileForResourceResponse();
    }

    public QueryComplianceResult createQueryComplianceResult()
    {
        return new QueryComplianceResult();
    }

    public QueryComplianceResultResponse createQueryComplianceResultResponse()
    {
        return new QueryComplianceResultResponse();
    }

    public QueryStorageContainer createQueryStorageContainer()
    {
        return new QueryStorageContainer();
    }

    public QueryStorageContainerResponse createQueryStorageContainerResponse()
    {
        return new QueryStorageContainerResponse();
    }

    public QueryStorageContainerForArray createQueryStorageContainerForArray()
    {
        return new QueryStorageContainerForArray();
    }

    public QueryStorageContainerForArrayResponse createQueryStorageContainerForArrayResponse()
    {
        return new QueryStorageContainerForArrayResponse();
    }

    /**
     * ActivateProvider and ActivateProviderFailed are single creators. ActivateProviderFailed is
     * not produced on any failure path here; it is only instantiated when a caller asks for it.
     */
    public ActivateProvider createActivateProvider()
    {
        return new ActivateProvider();
    }

    public ActivateProviderFailed createActivateProviderFailed()
    {
        return new ActivateProviderFailed();
    }

    /**
     * As far as this factory is concerned, ActivateProviderEx and its Response are classes apart
     * from ActivateProvider, each reached only through its own method.
     */
    public ActivateProviderEx createActivateProviderEx()
    {
        return new ActivateProviderEx();
    }

    public ActivateProviderExResponse createActivateProviderExResponse()
    {
        return new ActivateProviderExResponse();
    }

    public SpaceStatsForStorageContainer createSpaceStatsForStorageContainer()
    {
        return new SpaceStatsForStorageContainer();
    }

    public SpaceStatsForStorageContainerResponse createSpaceStatsForStorageContainerResponse()
    {
        return new SpaceStatsForStorageContainerResponse();
    }

    public QueryProtocolEndpointForArray createQueryProtocolEndpointForArray()
    {
        return new QueryProtocolEndpointForArray();
    }

    public QueryProtocolEndpointForArrayResponse createQueryProtocolEndpointForArrayResponse()
    {
        return new QueryProtocolEndpointForArrayResponse();
    }

    public QueryProtocolEndpoint createQueryProtocolEndpoint()
    {
        return new QueryProtocolEndpoint();
    }

    public QueryProtocolEndpointResponse createQueryProtocolEndpointResponse()
    {
        return new QueryProtocolEndpointResponse();
    }

    public QueryVirtualVolume createQueryVirtualVolume()
    {
        return new QueryVirtualVolume();
    }

    public QueryVirtualVolumeResponse createQueryVirtualVolumeResponse()
    {
        return new QueryVirtualVolumeResponse();
    }

    public QueryVirtualVolumeInfo createQueryVirtualVolumeInfo()
    {
        return new QueryVirtualVolumeInfo();
    }

    public QueryVirtualVolumeInfoResponse createQueryVirtualVolumeInfoResponse()
    {
        return new QueryVirtualVolumeInfoResponse();
    }

    public SpaceStatsForVirtualVolume createSpaceStatsForVirtualVolume()
    {
        return new SpaceStatsForVirtualVolume();
    }

    public SpaceStatsForVirtualVolumeResponse createSpaceStatsForVirtualVolumeResponse()
    {
        return new SpaceStatsForVirtualVolumeResponse();
    }

    /**
     * OutOfResource and InvalidProfile are created just before the CreateVirtualVolume pair. All
     * four come back blank, with their fields left as their constructors set them.
     */
    public OutOfResource createOutOfResource()
    {
        return new OutOfResource();
    }

    public InvalidProfile createInvalidProfile()
    {
        return new InvalidProfile();
    }

    public CreateVirtualVolume createCreateVirtualVolume()
    {
        return new CreateVirtualVolume();
    }

    public CreateVirtualVolumeResponse createCreateVirtualVolumeResponse()
    {
        return new CreateVirtualVolumeResponse();
    }

    public RequestCSRResponse createRequestCSRResponse()
    {
        return new RequestCSRResponse();
    }

    public RegisterCASignedProviderCertificate createRegisterCASignedProviderCertificate()
    {
        return new RegisterCASignedProviderCertificate();
    }

    public RefreshCACertificatesAndCRLs createRefreshCACertificatesAndCRLs()
    {
        return new RefreshCACertificatesAndCRLs();
    }

    public QueryCACertificatesResponse createQueryCACertificatesResponse()
    {
        return new QueryCACertificatesResponse();
    }

    public QueryCACertificateRevocationListsResponse createQueryCACertificateRevocationListsResponse()
    {
        return new QueryCACertificateRevocationListsResponse();
    }

    public QueryBackingStoragePools createQueryBackingStoragePools()
    {
        return new QueryBackingStoragePools();
    }

    public QueryBackingStoragePoolsResponse createQueryBackingStoragePoolsResponse()
    {
        return new QueryBackingStoragePoolsResponse();
    }

    /**
     * The Ex counterpart to the DRS query above, spelled
     * QueryDrsMigrationCapabilityForPerformanceEx. Because of the case difference, a rename that
     * assumes one spelling would break the other creator at compile time.
     */
    public QueryDrsMigrationCapabilityForPerformanceEx createQueryDrsMigrationCapabilityForPerformanceEx()
    {
        return new QueryDrsMigrationCapabilityForPerformanceEx();
    }

    public QueryDrsMigrationCapabilityForPerformanceExResponse createQueryDrsMigrationCapabilityForPerformanceExResponse()
    {
        return new QueryDrsMigrationCapabilityForPerformanceExResponse();
    }

    /**
     * The replication creators run as pairs: the queries for groups, peers, fault domains and
     * point-in-time replicas, then the sync, test-failover, prepare, failover, promote and reverse
     * operations. None depends on another here, so this factory does not enforce any order among
     * the failover steps.
     */
    public QueryReplicationGroup createQueryReplicationGroup()
    {
        return new QueryReplicationGroup();
    }

    public QueryReplicationGroupResponse createQueryReplicationGroupResponse()
    {
        return new QueryReplicationGroupResponse();
    }

    public QueryReplicationPeer createQueryReplicationPeer()
    {
        return new QueryReplicationPeer();
    }

    public QueryReplicationPeerResponse createQueryReplicationPeerResponse()
    {
        return new QueryReplicationPeerResponse();
    }

    public QueryFaultDomain createQueryFaultDomain()
    {
        return new QueryFaultDomain();
    }

    public QueryFaultDomainResponse createQueryFaultDomainResponse()
    {
        return new QueryFaultDomainResponse();
    }

    public QueryPointInTimeReplica createQueryPointInTimeReplica()
    {
        return new QueryPointInTimeReplica();
    }

    public QueryPointInTimeReplicaResponse createQueryPointInTimeReplicaResponse()
    {
        return new QueryPointInTimeReplicaResponse();
    }

    public SyncReplicationGroup createSyncReplicationGroup()
    {
        return new SyncReplicationGroup();
    }

    public SyncReplicationGroupResponse createSyncReplicationGroupResponse()
    {
        return new SyncReplicationGroupResponse();
    }

    /**
     * TestFailoverReplicationGroupStart and TestFailoverReplicationGroupStop are separate classes,
     * and creating a Stop object does not require that a Start object exist first.
     */
    public TestFailoverReplicationGroupStart createTestFailoverReplicationGroupStart()
    {
        return new TestFailoverReplicationGroupStart();
    }

    public TestFailoverReplicationGroupStartResponse createTestFailoverReplicationGroupStartResponse()
    {
        return new TestFailoverReplicationGroupStartResponse();
    }

    public TestFailoverReplicationGroupStop createTestFailoverReplicationGroupStop()
    {
        return new TestFailoverReplicationGroupStop();
    }

    public TestFailoverReplicationGroupStopResponse createTestFailoverReplicationGroupStopResponse()
    {
        return new TestFailoverReplicationGroupStopResponse();
    }

    public PrepareFailoverReplicationGroup createPrepareFailoverReplicationGroup()
    {
        return new PrepareFailoverReplicationGroup();
    }

    public PrepareFailoverReplicationGroupResponse createPrepareFailoverReplicationGroupResponse()
    {
        return new PrepareFailoverReplicationGroupResponse();
    }

    public FailoverReplicationGroup createFailoverReplicationGroup()
    {
        return new FailoverReplicationGroup();
    }

    public FailoverReplicationGroupResponse createFailoverReplicationGroupResponse()
    {
        return new FailoverReplicationGroupResponse();
    }

    public PromoteReplicationGroup createPromoteReplicationGroup()
    {
        return new PromoteReplicationGroup();
    }

    public PromoteReplicationGroupResponse createPromoteReplicationGroupResponse()
    {
        return new PromoteReplicationGroupResponse();
    }

    public ReverseReplicateGroup createReverseReplicateGroup()
    {
        return new ReverseReplicateGroup();
    }

    public ReverseReplicateGroupResponse createReverseReplicateGroupResponse()
    {
        return new ReverseReplicateGroupResponse();
    }

    public QueryResourceMetadataResponse createQueryResourceMetadataResponse()
    {
        return new QueryResourceMetadataResponse();
    }

    public QueryPolicy createQueryPolicy()
    {
        return new QueryPolicy();
    }

    public QueryPolicyResponse createQueryPolicyResponse()
    {
        return new QueryPolicyResponse();
    }

    public QueryMatchingContainer createQueryMatchingContainer()
    {
        return new QueryMatchingContainer();
    }

    public QueryMatchingContainerResponse createQueryMatchingContainerResponse()
    {
        return new QueryMatchingContainerResponse();
    }

    /**
     * GetActiveAlarm is a different class from GetAlarms above and has its own Response; the two
     * are created and populated independently.
     */
    public GetActiveAlarm createGetActiveAlarm()
    {
        return new GetActiveAlarm();
    }

    public GetActiveAlarmResponse createGetActiveAlarmResponse()
    {
        return new GetActiveAlarmResponse();
    }

    public UpdateVirtualVolumeMetadataEx createUpdateVirtualVolumeMetadataEx()
    {
        return new UpdateVirtualVolumeMetadataEx();
    }

    public UpdateVirtualVolumeMetadataExResponse createUpdateVirtualVolumeMetadataExResponse()
    {
        return new UpdateVirtualVolumeMetadataExResponse();
    }

    public PostPolicyReconfigureNotify createPostPolicyReconfigureNotify()
    {
        return new PostPolicyReconfigureNotify();
    }

    /**
     * The migration creators cover MigrationPrepare, MigrationQuery, MigrationSwitchover,
     * MigrationComplete and MigrationCancel, with Timeout placed among them. Any order a migration
     * must follow is kept by the caller, since each method here stands alone.
     */
    public MigrationPrepare createMigrationPrepare()
    {
        return new MigrationPrepare();
    }

    public MigrationPrepareResponse createMigrationPrepareResponse()
    {
        return new MigrationPrepareResponse();
    }

    public MigrationQuery createMigrationQuery()
    {
        return new MigrationQuery();
    }

    public MigrationQueryResponse createMigrationQueryResponse()
    {
        return new MigrationQueryResponse();
    }

    public Timeout createTimeout()
    {
        return new Timeout();
    }

    public MigrationSwitchover createMigrationSwitchover()
    {
        return new MigrationSwitchover();
    }

    public MigrationComplete createMigrationComplete()
    {
        return new MigrationComplete();
    }

    public MigrationCompleteResponse createMigrationCompleteResponse()
    {
        return new MigrationCompleteResponse();
    }

    public MigrationCancel createMigrationCancel()
    {
        return new MigrationCancel();
    }

    public MigrationCancelResponse createMigrationCancelResponse()
    {
        return new MigrationCancelResponse();
    }

    public MigrationCleanupAllResponse createMigrationCleanupAllResponse()
    {
        return new MigrationCleanupAllResponse();
    }

    /**
     * RegisterVCClientCertificate pair, then the file-system identifier pair. Each method is
     * public, so code outside JAXB may call it too, and a plain constructor call gives the same
     * result.
     */
    public RegisterVCClientCertificate createRegisterVCClientCertificate()
    {
        return new RegisterVCClientCertificate();
    }

    public RegisterVCClientCertificateResponse createRegisterVCClientCertificateResponse()
    {
        return new RegisterVCClientCertificateResponse();
    }

    public QueryUniqueIdentifiersForFileSystems createQueryUniqueIdentifiersForFileSystems()
    {
        return new QueryUniqueIdentifiersForFileSystems();
    }

    public QueryUniqueIdentifiersForFileSystemsResponse createQueryUniqueIdentifiersForFileSystemsResponse()
    {
        return new QueryUniqueIdentifiersForFileSystemsResponse();
    }

    public RegisterVASACertificate createRegisterVASACertificate()
    {
        return new RegisterVASACertificate();
    }

    public RegisterVASACertificateResponse createRegisterVASACertificateResponse()
    {
        return new RegisterVASACertificateResponse();
    }

    public QueryCatalogResponse createQueryCatalogResponse()
    {
        return new QueryCatalogResponse();
    }

    public SetContext createSetContext()
    {
        return new SetContext();
    }

    public SetContextResponse createSetContextResponse()
    {
        return new SetContextResponse();
    }

    /**
     * Like RegisterVASACertificate above, UnregisterVASACertificate is returned empty; creating it
     * does not register or remove any certificate.
     */
    public UnregisterVASACertificate createUnregisterVASACertificate()
    {
        return new UnregisterVASACertificate();
    }

    /**
     * The virtual-volume operation creators from ResizeVirtualVolume onward follow the pair
     * layout, with SnapshotTooMany and NoAvailablePaths as single types placed among them.
     */
    public ResizeVirtualVolume createResizeVirtualVolume()
    {
        return new ResizeVirtualVolume();
    }

    public ResizeVirtualVolumeResponse createResizeVirtualVolumeResponse()
    {
        return new ResizeVirtualVolumeResponse();
    }

    public CloneVirtualVolume createCloneVirtualVolume()
    {
        return new CloneVirtualVolume();
    }

    public CloneVirtualVolumeResponse createCloneVirtualVolumeResponse()
    {
        return new CloneVirtualVolumeResponse();
    }

    /**
     * SnapshotTooMany is a class distinct from TooMany above. Code that tests for one type does
     * not match instances of the other through anything this factory does.
     */
    public SnapshotTooMany createSnapshotTooMany()
    {
        return new SnapshotTooMany();
    }

    public FastCloneVirtualVolume createFastCloneVirtualVolume()
    {
        return new FastCloneVirtualVolume();
    }

    public FastCloneVirtualVolumeResponse createFastCloneVirtualVolumeResponse()
    {
        return new FastCloneVirtualVolumeResponse();
    }

    public RevertVirtualVolume createRevertVirtualVolume()
    {
        return new RevertVirtualVolume();
    }

    public RevertVirtualVolumeResponse createRevertVirtualVolumeResponse()
    {
        return new RevertVirtualVolumeResponse();
    }

    public UpdateStorageProfileForVirtualVolume createUpdateStorageProfileForVirtualVolume()
    {
        return new UpdateStorageProfileForVirtualVolume();
    }

    public UpdateStorageProfileForVirtualVolumeResponse createUpdateStorageProfileForVirtualVolumeResponse()
    {
        return new UpdateStorageProfileForVirtualVolumeResponse();
    }

    public PrepareToSnapshotVirtualVolume createPrepareToSnapshotVirtualVolume()
    {
        return new PrepareToSnapshotVirtualVolume();
    }

    public PrepareToSnapshotVirtualVolumeResponse createPrepareToSnapshotVirtualVolumeResponse()
    {
        return new PrepareToSnapshotVirtualVolumeResponse();
    }

    public NoAvailablePaths createNoAvailablePaths()
    {
        return new NoAvailablePaths();
    }

    public BindVirtualVolume createBindVirtualVolume()
    {
        return new BindVirtualVolume();
    }

    public BindVirtualVolumeResponse createBindVirtualVolumeResponse()
    {
        return new BindVirtualVolumeResponse();
    }

    public UpdateVirtualVolumeMetaData createUpdateVirtualVolumeMetaData()
    {
        return new UpdateVirtualVolumeMetaData();
    }

    /**
     * UnbindVirtualVolume, UnbindAllVirtualVolumesFromHost and UnbindVirtualVolumeFromAllHost are
     * three separate classes with similar names. Choose the creator by exact name, since each
     * returns only its own type.
     */
    public UnbindVirtualVolume createUnbindVirtualVolume()
    {
        return new UnbindVirtualVolume();
    }

    public UnbindVirtualVolumeResponse createUnbindVirtualVolumeResponse()
    {
        return new UnbindVirtualVolumeResponse();
    }

    public DeleteVirtualVolume createDeleteVirtualVolume()
    {
        return new DeleteVirtualVolume();
    }

    public UnbindAllVirtualVolumesFromHost createUnbindAllVirtualVolumesFromHost()
    {
        return new UnbindAllVirtualVolumesFromHost();
    }

    public UnbindVirtualVolumeFromAllHost createUnbindVirtualVolumeFromAllHost()
    {
        return new UnbindVirtualVolumeFromAllHost();
    }

    public UnbindVirtualVolumeFromAllHostResponse createUnbindVirtualVolumeFromAllHostResponse()
    {
        return new UnbindVirtualVolumeFromAllHostResponse();
    }

    public SnapshotVirtualVolume createSnapshotVirtualVolume()
    {
        return new SnapshotVirtualVolume();
    }

    public SnapshotVirtualVolumeResponse createSnapshotVirtualVolumeResponse()
    {
        return new SnapshotVirtualVolumeResponse();
    }

    /**
     * The bitmap and chunk queries on virtual volumes come as three pairs. A Response created here
     * holds only its constructor defaults.
     */
    public UnsharedBitmapVirtualVolume createUnsharedBitmapVirtualVolume()
    {
        return new UnsharedBitmapVirtualVolume();
    }

    public UnsharedBitmapVirtualVolumeResponse createUnsharedBitmapVirtualVolumeResponse()
    {
        return new UnsharedBitmapVirtualVolumeResponse();
    }

    public AllocatedBitmapVirtualVolume createAllocatedBitmapVirtualVolume()
    {
        return new AllocatedBitmapVirtualVolume();
    }

    public AllocatedBitmapVirtualVolumeResponse createAllocatedBitmapVirtualVolumeResponse()
    {
        return new AllocatedBitmapVirtualVolumeResponse();
    }

    public UnsharedChunksVirtualVolume createUnsharedChunksVirtualVolume()
    {
        return new UnsharedChunksVirtualVolume();
    }

    public UnsharedChunksVirtualVolumeResponse createUnsharedChunksVirtualVolumeResponse()
    {
        return new UnsharedChunksVirtualVolumeResponse();
    }

    public QueryArrays createQueryArrays()
    {
        return new QueryArrays();
    }

    public QueryArraysResponse createQueryArraysResponse()
    {
        return new QueryArraysResponse();
    }

    /**
     * RegisterESXClientCertificates, UnregisterVASAClientCertificates and the
     * QueryVASAClientCertificates pair are created without any certificate input and hold nothing
     * until the caller sets their fields.
     */
    public RegisterESXClientCertificates createRegisterESXClientCertificates()
    {
        return new RegisterESXClientCertificates();
    }

    public UnregisterVASAClientCertificates createUnregisterVASAClientCertificates()
    {
        return new UnregisterVASAClientCertificates();
    }

    public QueryVASAClientCertificates createQueryVASAClientCertificates()
    {
        return new QueryVASAClientCertificates();
    }

    public QueryVASAClientCertificatesResponse createQueryVASAClientCertificatesResponse()
    {
        return new QueryVASAClientCertificatesResponse();
    }

    /**
     * CreateVirtualHost and the GetTaskUpdateEx pair follow. GetTaskUpdateEx is its own class
     * beside GetTaskUpdate, so both sets of creators must stay for both types to be reachable
     * through the factory.
     */
    public CreateVirtualHost createCreateVirtualHost()
    {
        return new CreateVirtualHost();
    }

    public GetTaskUpdateEx createGetTaskUpdateEx()
    {
        return new GetTaskUpdateEx();
    }

    public GetTaskUpdateExResponse createGetTaskUpdateExResponse()
    {
        return new GetTaskUpdateExResponse();
    }

    /**
     * The run from ContainerNamespaceMismatch to VasaFault consists of single types only, and each
     * call gives back a fresh, unpopulated object.
     */
    public ContainerNamespaceMismatch createContainerNamespaceMismatch()
    {
        return new ContainerNamespaceMismatch();
    }

    public DuplicateEntry createDuplicateEntry()
    {
        return new DuplicateEntry();
    }

    public OutOfProvisioningResource createOutOfProvisioningResource()
    {
        return new OutOfProvisioningResource();
    }

    public ParentNotReplicated createParentNotReplicated()
    {
        return new ParentNotReplicated();
    }

    public PriorSnapshotsNotReplicated createPriorSnapshotsNotReplicated()
    {
        return new PriorSnapshotsNotReplicated();
    }

    public VasaFault createVasaFault()
    {
        return new VasaFault();
    }

    /**
     * MasterMethod6 and MasterMethod7 each come with a Response creator, written the same way as
     * every other pair; nothing in this factory treats them differently from the named operations.
     */
    public MasterMethod6 createMasterMethod6()
    {
        return new MasterMethod6();
    }

    public MasterMethod6Response createMasterMethod6Response()
    {
        return new MasterMethod6Response();
    }

    public MasterMethod7 createMasterMethod7()
    {
        return new MasterMethod7();
    }

    public MasterMethod7Response createMasterMethod7Response()
    {
        return new MasterMethod7Response();
    }

    /**
     * There is no import for it, so by Java's rules Exception here resolves to a class named
     * Exception in this same package if one exists, and only otherwise to java.lang.Exception.
     * Adding, renaming or moving such a package class would change what this method returns
     * without any edit here.
     */
    public Exception createException()
    {
        return new Exception();
    }
}
