/*
 * Gives each application error name a fixed long code, set by hand in its constructor call and
 * read back with errorCodeLevel(). Codes are not kept unique: several constants share a value, so
 * a code cannot be mapped back to a single constant. Declaration order also does not follow
 * numeric order, so ordinal() and the code differ in both value and ordering. The range comments
 * group constants by area, but some constants carry codes outside the range named above them.
 */
package com.soltevo.provisioning.model;

/**
 * All the NVPF Application Error codes will be defined in this file
 */
public enum NvpfApplicationErrorCodes {
	// 10000-10099
	VSCApiException(10000L), InvalidSessionException(10001L), CredentialPersistenceException(10002L), RemoteException(
			10003L), MalformedURLException(10004L), InvalidRequestException(10005L), CredentialServiceException(
					10006L), ResourceNotFoundException(10007L), IllegalStateException(10008L),

	/**
	 * InvalidPort has ordinal 9 but code 10012, and it is declared before VpServerException
	 * (10009), so sorting by ordinal and sorting by code give different orders.
	 */
	InvalidPort(10012L),

	InvalidPortRange(10013L), APISAlreadyRegistered(10014L),

	APISAlreadyUnRegistered(10015L), APISNotRegistered(10016L),

	APISUnknownHostException(10017L), APISInvalidCredentialsException(10018L),

	APISWarning9_7ClusterDataOnly(10019L),

	// 10009-10011
	VpServerException(10009L), ViApiException(10010L), SessionORCredentialRequired(10011L),

	// 10100
	VSpherePrivilegeValidationException(10100L),

	// SCP error codes 10200-10399
	SCProfileDoesNotExists(10200L), SCPAssociatedToDatastore(10201L), SCPAssociatedToVolume(10202L),

	ScpCreateNameMaxLengthException(10203L), ScpCreateDescMaxLengthException(10204L),

	ScpCreateProfileInvalidRequest(10205L), ScpCreateMaxIopsQosException(10206L),

	ScpCreateMinIopsQosException(10207L), ScpCreateMaxIopsException(10208L),

	/**
	 * The codes jump from 10208 to 10218 here; no constant in this enum uses 10209 to 10217.
	 */
	ScpCreateMaxMinIopsException(10218L), ScpCreateProfilePlatformTypeException(10219L),

	ScpCreateReplicationRPOException(10220L), SCPPlatformTypeModifyException(10223L),

	SCPInvalidEditRequestException(10224L), SCPCloneProfileInvalidRequest(10225L),

	/**
	 * SCPCannotSetMinQos takes 10242, leaving 10227 to 10241 unassigned.
	 */
	SCPDoesNotExist(10226L), SCPCannotSetMinQos(10242L),

	SCPInvalidPlatformType(10243L), SCPInvalidTieringPolicy(10244L), SCPInvalidSpaceEfficiency(10245L),

	SCPInvalidAdaptiveQos(10246L), SCPInvalidQosType(10247L),

	// 10300
	ControllerNotFoundException(10300L), ClusterRediscoverException(10301L), WrongControllerCredentials(10302L),

	IncorrectPort(10303L), CheckControllerIp(10304L),

	// Plug-in Credential Validation Program 10400-10430

	PCVPAlreadyEnabled(10400L), PCVPAlreadyDisabled(10401L),

	PCSRAAlreadyEnabled(10402L), PCSRAAlreadyDisabled(10403L),

	PCVPBadPassword(10404L), PCVPCannotFindHost(10405L),

	PVVPVersionNotSupported(10406L), PVVPVscNotRegistered(10407L), VPNotEnabled(
			10408L),
	/**
	 * PCINTERNALERROR (10409) and PCGENERICERROR (10410) share their codes with
	 * AddStorageFlexVolListError and AddStorageFlexVolError. ReplicationEnabled (12112) and
	 * ReplicationNewFlexVol (12113) are declared here although their codes fall in the 121xx
	 * range, and 12113 is also ClusterNotPeered's code.
	 */
	PCINTERNALERROR(10409L), PCGENERICERROR(10410L), ReplicationEnabled(12112L), ReplicationNewFlexVol(12113L),

	// VP-FlexVol Errors. 10500-10529
	FlexVolMatchingScpNotFoundException(10500L), FlexVolServerError(10501L), FlexVolvServerBlankError(10502L),

	FlexVolClusterIPBlankError(10503L), FlexVolProtocolBlankError(10504L), FlexVolProtocolInvalidError(10505L),

	FlexVolScpBlankError(10506L), FlexVolReplicationTypeBlankError(10511L),

	FlexVolSnapmirrorScheduleBlankError(10512L), FlexVolReplicationTypeInvalidError(10513L),

	FlexVolReplicationTypeUnsupportedError(10514L), InvalidFlexVolTypeError(10515L),

	FlexVolNotFoundError(10516L), FlexVolVolumeTypeError(10517L),

	/**
	 * FlexVolNameRequired through SnapMirrorScheduleServerError use 10507 to 10510. They are
	 * declared after 10517 and fill the gap between FlexVolScpBlankError (10506) and 10511.
	 */
	FlexVolNameRequired(10507L),

	FlexVolClusterUUIDBlankError(10508L),

	FlexVolvServerInvalidError(10509L),

	SnapMirrorScheduleServerError(10510L),

	// 10400-10403, 10471-10474
	ProvisionableAggregateInvalidRequest(10400L), ProvisionableAggregateNoMatchFound(10401L),

	/**
	 * ProvisionableAggregateServerError (10402) and ProvisionableAggregateGenericError (10403)
	 * reuse the codes of PCSRAAlreadyEnabled and PCSRAAlreadyDisabled, just as the two constants
	 * above reuse 10400 and 10401 from PCVPAlreadyEnabled and PCVPAlreadyDisabled.
	 */
	ProvisionableAggregateServerError(10402L), ProvisionableAggregateGenericError(10403L),

	ProvisionableTargetsInvalidRequest(10471L), ProvisionableTargetsNotFound(10472L),

	ProvisionableTargetsServerError(10473L), ProvisionableTargetsGenericError(10474L),

	// 10480 - 10490
	DatastoreClustersInvalidRequest(10481L), DatastoreClustersNotFound(10482L),

	DatastoreClustersServerError(10483L), DatastoreClustersGenericError(10484L),

	DatastoreClustersInvalidDatastoreTypeError(10485L),

	DatastoreClustersMorefBlankError(10486L),

	DatastoreClustersDatastoreTypeBlankError(10487L),

	// Cluster List 10404-10408
	ClusterListInvalidRequest(10404L), ClusterListNoMatchFound(10405L),

	/**
	 * Every cluster-list constant from 10404 to 10408 carries the same code as one of
	 * PCVPBadPassword through VPNotEnabled. For example, ClusterListServerError and
	 * PVVPVersionNotSupported both return 10406.
	 */
	ClusterListServerError(10406L), ClusterListGenericError(10407L),

	ClusterListSCPMisMatch(10408L),

	// Storage System
	AddStorageFlexVolListError(10409L), AddStorageFlexVolError(10410L),

	AddStorageSCPMisMatch(10411L),

	RemoveStorageFlexVolError(10412L), RemoveStorageFlexVolMisMatch(10413L),

	RemoveStorageSystem(10414L),

	ControllerIdRequired(10415L), StorageSystemQueryParamNotValid(10419L),

	SettingThresholdFail(10450L), ThresholdSettingRetrievalError(10451L),

	ControllerPrivilegesError(10416L), GetStorageSystemSettingError(10417L),

	PutStorageSystemSettingError(10418L), PluginNfsVaaiVersionFetchError(10570L),

	HostPatchToPluginNfsVaaiError(10571L),

	PluginNfsVaaiFileUploadError(10572L),

	NfsVibPluginFileError(10573L),

	/**
	 * NoStorageDetailsFound (10416) and StorageDetailsByDataStoreMorefError (10417) repeat the
	 * codes of ControllerPrivilegesError and GetStorageSystemSettingError.
	 */
	NoStorageDetailsFound(10416L),

	StorageDetailsByDataStoreMorefError(10417L),

	StorageSystemAssociatedObjectFetchError(10430L),

	StorageSystemNetworkInterfaceFetchError(10460L),

	StorageSystemVirtualMachineFetchError(10461L),

	// 10600
	DefaultCredentialsSetError(10600L),

	/**
	 * 10601 and 10602 belong to TaskIdCannotBeBlank and TaskIdNotFoundException further down.
	 * 10603 is shared with TaskDatastoreMountError.
	 */
	InvalidStorageSystemCredentailError(10603L),

	ValidatedCredentialsSetError(10604L),

	InvalidStorageSystemIPAddressError(10605L),

	// vVol Datastore Error codes 10800-10828
	NoVvolDatastoreFoundError(10800L), NoMatchingVvolDatastoreFoundError(10801L), TraditionalDatastoreServerError(10828L),

	VvolDatastoreServerError(10802L), UnsupportedDatastoreTypeError(10803L), InvalidInputError(10804L), UnMountDatastoreError(10805L),

	NoMorefMatchingVvolDatastoreFoundError(10806L), NoMatchingDatastoreNameFoundError(10807L), NoMorefMatchingEsxFoundError(10808L), MountDatastoreError(10809L),

	HostMorefCannotBeBlank(10810L), DatastoreNameRequired(10811L), DatastoreMorefRequired(10812L),

	DeleteVvolDatastoreError(10813L), DeleteVvolDatastoreUnabletoUnmountError(10814L),

	ContainerIdBlank(10815L), ResizeDatastoreMorefError(10816L), NoMatchingDatastoreMorefFoundError(10817L), ProtocolRequired(10818L),

	InvalidHostMoref(10819L), InvalidResizeRequest(10820L), ResizeError(10821L),

	/**
	 * DatastoreDestroyInfoError and GenericDatastoreDestroyInfoError both carry 10822.
	 * RemoveStorageFromDatastoreError's 10823 is also the code of NotNetappDatastore.
	 */
	DatastoreDestroyInfoError(10822L), GenericDatastoreDestroyInfoError(10822L), RemoveStorageFromDatastoreError(10823L),

	// FlexVol Create
	FlexVolCreateDuplicateName(10700L),

	FlexVolCreateAggrDoesntExist(10701L),

	FlexVolCreateSizeTooSmall(10702L),

	FlexVolCreateInvalidName(10703L),

	FlexVolCreateAggrNotPartOfSVM(10704L),

	FlexVolCreateEncyptionNotEnabled(10705L),
    
    FlexVolCreateFailOnRootAggr(10706L),

    /**
     * InvalidDestinationMorefFormat sits in the FlexVol create group but uses 12108, which lies
     * between HostAndClusterDiscoveryError (12107) and DataStoreDetailsNotFound (12109).
     */
    InvalidDestinationMorefFormat(12108L),

    /**
     * FlexVolControllerNoMatchFound, FlexVolNoMatchFound and FlexVolGenericError reuse 10502 to
     * 10504, the codes of FlexVolvServerBlankError, FlexVolClusterIPBlankError and
     * FlexVolProtocolBlankError.
     */
    FlexVolControllerNoMatchFound(10502L),

    FlexVolNoMatchFound(10503L),

    FlexVolGenericError(10504L),

    // 10600
    TaskIdCannotBeBlank(10601L),

    TaskIdNotFoundException(10602L),

    TaskDatastoreMountError(10603L),

    // VSC Report Datastore and VirtualMachines
    // 10900
    VscDatastoreReportError(10900L), VscVirtualMachineReportError(10901L),

    VscDashboardError(10902L), VvolVirtualMachineReportError(10903L),

    /**
     * The create-datastore codes run from 10950 to 10967, but no constant uses 10951, 10952, 10960
     * or 10962 to 10964.
     */
    CreateDataStoreProfilesNotFound(10950L),

    CreateDataStoreVolumesDontExist(10953L),

    CreateDataStoreNoMatchingProfilesFound(10954L),

    CreateDataStoreDefaultProfileNotFoundInList(10955L),

    CreateDataStoreHostsDontSupportProtocol(10956L),

    CreateDataStoreInvalidProtocol(10957L),

    CreateDataStoreInvalidType(10958L),

    CreateDataStoreTradTypeNotSupported(10959L),

    CreateDataStoreSVMDoesNotSupportProtocol(10961L),

    FlexvolNameConflicts(10965L),

    NewOrExistingFlexvolRequired(10966L),

    CreateDataStoreException(10967L),

    // Syslog
    SyslogHostNotPingable(10970L),

    SyslogDetailsNotFound(10971L),

    SyslogDuplicateHost(10972L),

    MountableEsxAccessError(10973L),

    MountableEsxAccessGenericError(10974L),

    NoMountableEsxHostFoundError(10975L),

    // 10976
    DefaultCapabilityProfileReqError(10976L), VvolModifyDatastoreError(10977L),

    ComplianceCheckError(10978L), GetContainerByDatastoreMorefError(10979L),

    GetExportLogUrlError(10980L), PluginNfsVaaiHostsRetrievalError(10981L),

    GetRemovableStorageByDatastoreMorefError(10982L), MountableDatastoreRetrievalError(10983L),

    MountTradDatastoreError(10984L),

    SkippedHostServerError(10992L), SkippedHostNotFound(10993L),

    SkippedHostGenericError(10994L), GetHostDetails(10995L),

    GetRecommendedHostSettings(10996L),

    // Licence
    // 11000
    GetLicenceError(11000L), InvalidMorefException(11001L), NoLicenseErrorFound(11002L),

    // 11103
    StorageMappingError(11103L), DestinationMorefRequired(11104L), GetScpListByDataStoreMorefError(11105L),

    // 11107-11112
    NoMatchingProfileError(11107L), ComplianceCheck(11108L), ScpNameRequired(11109L),

    AssociateProfileError(11112L),

    // ScpNotFoundInInventory
    ScpNotFoundInInventory(10826L),

    StorageSystemAddressRequired(10990L),

    StorageSystemHostsFetchError(11110L),

    StorageSystemNoHostsError(11111L),

    IncorrectStorageSystemPrivileges(11130L),

    /**
     * DatastoreTypeInvalid has the same code, 10996, as GetRecommendedHostSettings.
     */
    DatastoreTypeInvalid(10996L), GetDatastoreByStorageObjectIdError(10997L),

    // 11106
    GetVvolBackingStorageDetailError(11106L),

    ThresholdSelectVolumeAggregate(11120L),

    // 11126
    InvalidClusterMoref(11126L),

    GetProvisioningControllerDetail(12000L),

    // 12001
    InvalidProtocolError(12001L),
    // 20000
    JSONParseError(20000L),
    // Validation error code
    // 11121
    LunDetailsError(11121L),

    AutoGenerateSCPError(11122L),

    GlobalAutoGenerateProfileError(11123L),

    NFSDetailError(11124L),

    NFSDetailGenericError(11125L),

    /**
     * ValidateLunVolume through ProfileIdOrSpaceReserveRequired step by one from 12002 to 12019,
     * continuing on from InvalidProtocolError (12001).
     */
    ValidateLunVolume(12002L),

    DatastoreAggrSizeExceed(12003L),

    InvalidAggregate(12004L),

    DatastoreSizeExceedThinProvSize(12005L),

    VolumeNameInvalid(12006L),

    DatastoreSizeExceedThinProvSizeVolume(12007L),

    DatastoreSizeExceedThickProvSize(12008L),

    AlreadyProvisioning(12009L),

    DuplicateDatastoreName(12010L),

    NotProvisionableError(12011L),

    InvalidClusterId(12012L),

    InvalidSVMId(12013L),

    NFSNOTVMFSFILESYSTEM(12014L),

    VMFSNOTNFSVERSION(12015L),

    MinimumDSSize(12016L),

    InvalidSpaceReserve(12017L),

    InvalidTargetMoref(12018L),

    ProfileIdOrSpaceReserveRequired(12019L),

    // Cloud Infra error codes : 12100- 12201
    DatastoreDeleteError(12100L),

    // 12103
    MountedParameterRequired(12103L), MountedParameterInvalid(12104L),

    /**
     * GetClusterAdminError (12101) is declared after 12103 and 12104; no constant uses 12105.
     */
    GetClusterAdminError(12101L),

    // 12102
    VvolDatastoreReportError(12102L),

    // 10823
    NotNetappDatastore(10823L),

    // 10824
    InvalidHostMorefSpecifiedToMountVvolDatastore(10824L),

    // 10825
    GenericErrorWhileValidatingMounatbleHostsForVvolDatastore(10825L),

    // 12106
    checkIfDatastoreExistError(12106L),

    // 12107
    HostAndClusterDiscoveryError(12107L),

    DataStoreDetailsNotFound(12109L),

    // Svm peering check
    // 12110
    SnapMirrorCheck(12110L),

    InvalidScheduleName(12111L),

    /**
     * ClusterNotPeered's 12113 is also returned by ReplicationNewFlexVol. The 12112 between these
     * two codes belongs to ReplicationEnabled, near the top of the enum.
     */
    ClusterNotPeered(12113L), VserverNotPeered(12114L),

    /**
     * The semicolon after the last constant is required, because a field, a constructor and a
     * method follow the constant list.
     */
    ClusterVersionCheck(12115L);

    /**
     * Set once per constant at class initialization. It is independent of name() and ordinal().
     */
    private final long errorCodeLevel;

    /**
     * Enum constructors are implicitly private, so only the constants above create values. For
     * example, ClusterVersionCheck(12115L) stores 12115.
     */
    private NvpfApplicationErrorCodes(long errorCodeLevel) {

        this.errorCodeLevel = errorCodeLevel;
    }

    /**
     * Returns the hand-assigned code, not an index. Two constants can return the same value:
     * DatastoreDestroyInfoError and GenericDatastoreDestroyInfoError both give 10822.
     */
    public long errorCodeLevel() {

        return this.errorCodeLevel;
    }

}
