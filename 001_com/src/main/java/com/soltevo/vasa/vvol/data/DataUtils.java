/*
 * Converts beans between the provider's own classes and VMware VASA types by reflection, and turns
 * provider exceptions into VASA fault objects. Static blocks load class pairs by name into lookup
 * maps, and a pair is skipped when either class is not on the classpath. mapBean builds a new
 * target instance and copies each getter value of the source bean to the matching setter or live
 * collection, recursing into nested beans, lists, sets and arrays. Exception values go through
 * mapException, which builds the VASA2 exception together with its fault detail objects. A static
 * debug flag controls verbose logging and the one-time replay of a failed mapping, and a traced
 * bean or a mapping error can switch it on.
 */
package com.soltevo.vasa.vvol.data;

import com.soltevo.vasa.vvol.data.annotation.Skip;
import com.soltevo.vasa.vvol.data.annotation.Trace;
import com.soltevo.vasa.vvol.support.ErrorMapper;
import com.soltevo.vasa.vvol.util.Utils;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DataUtils {

    /**
     * Shared by every static method, including the static blocks below, so it must be initialized
     * before them.
     */
    private static Logger logger = LogManager.getLogger(DataUtils.class);

    /**
     * Static and mutable: setDebug flips it for the whole process, so one traced bean or one
     * replay makes every concurrent mapping log verbosely too.
     */
    private static boolean DEBUG = false;
    /**
     * Canonical names of types already reported as having no mapping, so each one is logged once
     * per process. Access during mapping is synchronized on the set itself.
     */
    private static HashSet<String> NO_MAPPINGS = new HashSet<String>();
    /**
     * Array classes are recognised by this suffix on their canonical name, for example
     * "java.lang.String[]".
     */
    private static final String ARRAY_SUFFIX = "[]";

    /**
     * Canonical-name prefixes whose values mapBean copies unchanged instead of trying to map them.
     */
    protected static final Set<String> BLACK_LIST = getBlackList();
    
    /** Primitive wrapper types and their primitive type string equivalent. */ 
    protected static final Map<Class,String> PRIMITIVE_MAP = getPrimitiveMap();
    
    /**
     * Keyed by the exact runtime class of a provider exception and giving the VASA2 exception
     * class to build; subclasses of a key do not match.
     */
    protected static HashMap<Class,Class> VVOL_2_EXCEPTION_MAP =  new HashMap<Class, Class>();
    /**
     * Default map for mapBean and mapBeans. Reflective pairs appear in both directions, so the
     * same map converts provider beans to VMware types and back.
     */
    protected static HashMap<Class,Class> VVOL_2_BEAN_MAP;
    /**
     * Same api0_x pairs as the default map, except that api0_4 beans map back to api0_2 rather
     * than api0_3.
     */
    protected static HashMap<Class,Class> VVOL_BEAN_MAP_PREFER_API02;
    /**
     * Like the map above, but api0_4 beans map back to api0_3.
     */
    protected static HashMap<Class,Class> VVOL_BEAN_MAP_PREFER_API03;
    protected static HashMap<Class,Class> VASA1_BEAN_MAP = new HashMap<Class, Class>();
    /**
     * Class name to loaded Class. It must be declared before the static blocks, because field
     * initializers and static blocks run in textual order and the blocks fill this map; declared
     * later, it would still be null when they run.
     */
    protected static HashMap<String,Class> CLASS_CACHE = new HashMap<String, Class>();

    static {
        // Only caches the class so classForName can return it; no mapping is registered.
        addClassCacheEntry("vasa.vim.vmware.com._1_0.StorageFault");
    }

    static {
        // VASA2 exception mappings
        addVvol20ExceptionMap("com.soltevo.vasa.vvol.exceptions.IncompatibleVolumeException", "vasa.vim.vmware.com._2_0.IncompatibleVolume", false);
        // Each pair maps a provider exception to the VASA2 class of the same base name. The pairs
        // are not reflective, so the VASA2 classes are not keys of this map.
        addVvol20ExceptionMap("com.soltevo.vasa.vvol.exceptions.InvalidArgumentException", "vasa.vim.vmware.com._2_0.InvalidArgument", false);
        addVvol20ExceptionMap("com.soltevo.vasa.vvol.exceptions.InvalidCertificateException", "vasa.vim.vmware.com._2_0.InvalidCertificate", false);
        addVvol20ExceptionMap("com.soltevo.vasa.vvol.exceptions.InvalidLoginException", "vasa.vim.vmware.com._2_0.InvalidLogin", false);
        addVvol20ExceptionMap("com.soltevo.vasa.vvol.exceptions.InvalidProfileException", "vasa.vim.vmware.com._2_0.InvalidProfile", false);
        addVvol20ExceptionMap("com.soltevo.vasa.vvol.exceptions.InvalidSessionException", "vasa.vim.vmware.com._2_0.InvalidSession", false);
        addVvol20ExceptionMap("com.soltevo.vasa.vvol.exceptions.LostAlarmException", "vasa.vim.vmware.com._2_0.LostAlarm", false);
        addVvol20ExceptionMap("com.soltevo.vasa.vvol.exceptions.LostEventException", "vasa.vim.vmware.com._2_0.LostEvent", false);
        addVvol20ExceptionMap("com.soltevo.vasa.vvol.exceptions.NotFoundException", "vasa.vim.vmware.com._2_0.NotFound", false);
        addVvol20ExceptionMap("com.soltevo.vasa.vvol.exceptions.NotImplementedException", "vasa.vim.vmware.com._2_0.NotImplemented", false);
        addVvol20ExceptionMap("com.soltevo.vasa.vvol.exceptions.NotSupportedException", "vasa.vim.vmware.com._2_0.NotSupported", false);
        addVvol20ExceptionMap("com.soltevo.vasa.vvol.exceptions.OutOfResourceException", "vasa.vim.vmware.com._2_0.OutOfResource", false);
        addVvol20ExceptionMap("com.soltevo.vasa.vvol.exceptions.PermissionDeniedException", "vasa.vim.vmware.com._2_0.PermissionDenied", false);
        addVvol20ExceptionMap("com.soltevo.vasa.vvol.exceptions.ResourceInUseException", "vasa.vim.vmware.com._2_0.ResourceInUse", false);
        // Registering this pair also caches the VASA2 StorageFault class, which
        // getVVOLStorageFault and the fallback in mapException(t, true) look up by name.
        addVvol20ExceptionMap("com.soltevo.vasa.vvol.exceptions.StorageFaultException", "vasa.vim.vmware.com._2_0.StorageFault", false);
        addVvol20ExceptionMap("com.soltevo.vasa.vvol.exceptions.TimeoutException", "vasa.vim.vmware.com._2_0.Timeout", false);
        addVvol20ExceptionMap("com.soltevo.vasa.vvol.exceptions.TooManyException", "vasa.vim.vmware.com._2_0.TooMany", false);
        addVvol20ExceptionMap("com.soltevo.vasa.vvol.exceptions.VasaProviderBusyException", "vasa.vim.vmware.com._2_0.VasaProviderBusy", false);
    }


    static {
        // Assigned here rather than at the declaration; this block must run before the api0_x
        // block below, which also adds entries to this map.
        VVOL_2_BEAN_MAP = new HashMap<Class, Class>();

		// Reflective pairs map both ways. If either class fails to load, addMapEntry drops the
		// pair without an error.
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.QueryCatalogResponseBean", "vasa.vim.vmware.com._2_0.xsd.QueryCatalogResponse", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.TaskInfoBean", "com.vmware.vim.vasa.data.vvol.xsd.TaskInfo", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.HostInitiatorInfoBean", "com.vmware.vim.vasa.data.xsd.HostInitiatorInfo",
				true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.NameValuePairBean", "com.vmware.vim.vasa.data.xsd.NameValuePair", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.AlarmFilterBean", "com.vmware.vim.vasa.data.xsd.AlarmFilter", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.MountInfoBean", "com.vmware.vim.vasa.data.xsd.MountInfo", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.VendorModelBean", "com.vmware.vim.vasa.data.xsd.VendorModel", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.VasaProviderInfoBean", "com.vmware.vim.vasa.data.xsd.VasaProviderInfo",
				true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.StorageEventBean", "com.vmware.vim.vasa.data.xsd.StorageEvent", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.StorageAlarmBean", "com.vmware.vim.vasa.data.xsd.StorageAlarm", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.UsageContextBean", "com.vmware.vim.vasa.data.xsd.UsageContext", true);

		addVvol2BeanMap("com.soltevo.vasa.vvol.data.ResourceAssociationBean",
				"com.vmware.vim.vasa.data.policy.xsd.ResourceAssociation", true);

		addVvol2BeanMap("com.soltevo.vasa.vvol.data.DefaultProfileBean",
				"com.vmware.vim.vasa.data.policy.profile.xsd.DefaultProfile", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.SubProfileBean", "com.vmware.vim.vasa.data.policy.profile.xsd.SubProfile",
				true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.SubProfileBeanWithCandidatesBean",
				"com.vmware.vim.vasa.data.policy.profile.xsd.SubProfileWithCandidates", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.CapabilityConstraintsBean",
				"com.vmware.vim.vasa.data.policy.profile.xsd.CapabilityConstraints", true);

		// CapabilityInstanceBean is registered again further down with the same pair; the second
		// put leaves the map unchanged.
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.CapabilityInstanceBean",
				"com.vmware.vim.vasa.data.policy.capability.xsd.CapabilityInstance", true);

		addVvol2BeanMap("com.soltevo.vasa.vvol.data.CapabilityIdBean", "com.vmware.vim.vasa.data.policy.capability.xsd.CapabilityId",
				true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.ConstraintInstanceBean",
				"com.vmware.vim.vasa.data.policy.capability.xsd.ConstraintInstance", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.PropertyInstanceBean",
				"com.vmware.vim.vasa.data.policy.capability.xsd.PropertyInstance", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.PrepareSnapshotResultBean",
				"com.vmware.vim.vasa.data.vvol.xsd.PrepareSnapshotResult", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.SpaceStatsBean", "com.vmware.vim.vasa.data.vvol.xsd.SpaceStats", true);

		// FaultDomainIdBean is registered again further down with the same pair, so the map is
		// unchanged by the repeat.
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.FaultDomainIdBean",
				"com.vmware.vim.vasa.data.replication.xsd.FaultDomainId", true);

		addVvol2BeanMap("com.soltevo.vasa.vvol.data.DeviceGroupIdBean",
				"com.vmware.vim.vasa.data.replication.xsd.DeviceGroupId", true);

		addVvol2BeanMap("com.soltevo.vasa.vvol.data.ReplicationGroupIdBean",
				"com.vmware.vim.vasa.data.replication.xsd.ReplicationGroupId", true);

		addVvol2BeanMap("com.soltevo.vasa.vvol.data.StorageProfileBean",
				"com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.MultiReturnStatus",
				"com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.MultiReturnStatusArray",
				"com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatusArray", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.MultiErrorResult", "com.vmware.vim.vasa.data.vvol.xsd.BatchErrorResult", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.MultiVVolHandleResult",
				"com.vmware.vim.vasa.data.vvol.xsd.BatchVirtualVolumeHandleResult", true);

		addVvol2BeanMap("com.soltevo.vasa.vvol.data.VirtualVolumeInfoBean",
				"com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.VVolHandleBean", "com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeHandle",
				true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.VirtualVolumeBitmapResultBean",
				"com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeBitmapResult", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.VirtualVolumeUnsharedChunksResultBean",
				"com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeUnsharedChunksResult", true);

		addVvol2BeanMap("com.soltevo.vasa.vvol.data.ContainerSpaceStatsBean",
				"com.vmware.vim.vasa.data.vvol.xsd.ContainerSpaceStats", true);

		addVvol2BeanMap("com.soltevo.vasa.vvol.data.ProtocolEndpointInbandIdBean",
				"com.vmware.vim.vasa.data.vvol.xsd.ProtocolEndpointInbandId", true);

		addVvol2BeanMap("com.soltevo.vasa.vvol.data.ProtocolEndpointObjectBean",
				"com.vmware.vim.vasa.data.vvol.xsd.ProtocolEndpoint", true);

		addVvol2BeanMap("com.soltevo.vasa.vvol.data.StorageLunBean", "com.vmware.vim.vasa.data.xsd.StorageLun", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.BackingConfigBean", "com.vmware.vim.vasa.data.xsd.BackingConfig", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.VasaAssociationObjectBean",
				"com.vmware.vim.vasa.data.xsd.VasaAssociationObject", true);

		addVvol2BeanMap("com.soltevo.vasa.vvol.data.StoragePortObjectBean", "com.vmware.vim.vasa.data.xsd.StoragePort", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.StorageFileSystemBean", "com.vmware.vim.vasa.data.xsd.StorageFileSystem",
				true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.FileSystemInfoBean", "com.vmware.vim.vasa.data.xsd.FileSystemInfo", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.StorageProcessorBean", "com.vmware.vim.vasa.data.xsd.StorageProcessor", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.StorageArrayBean", "com.vmware.vim.vasa.data.xsd.StorageArray", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.StorageCapabilityBean", "com.vmware.vim.vasa.data.xsd.StorageCapability",
				true);

		addVvol2BeanMap("com.soltevo.vasa.vvol.data.StorageContainerBean", "com.vmware.vim.vasa.data.xsd.StorageContainer", true);

		addVvol2BeanMap("com.soltevo.vasa.vvol.data.MessageCatalogBean", "com.vmware.vim.vasa.data.xsd.MessageCatalog", true);

		addVvol2BeanMap("com.soltevo.vasa.vvol.data.TypeInfoBean", "com.vmware.vim.vasa.data.policy.capability.xsd.TypeInfo",
				true);

		addVvol2BeanMap("com.soltevo.vasa.vvol.data.GenericTypeInfoBean",
				"com.vmware.vim.vasa.data.policy.capability.xsd.GenericTypeInfo", true);

		addVvol2BeanMap("com.soltevo.vasa.vvol.data.DiscreteSetBean",
				"com.vmware.vim.vasa.data.policy.capability.types.xsd.DiscreteSet", true);

		addVvol2BeanMap("com.soltevo.vasa.vvol.data.ComplianceSubjectBean",
				"com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceSubject", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.ComplianceResultBean",
				"com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceResult", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.OperationalStatusBean",
				"com.vmware.vim.vasa.data.policy.compliance.xsd.OperationalStatus", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.PolicyStatusBean",
				"com.vmware.vim.vasa.data.policy.compliance.xsd.PolicyStatus", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.CapabilityInstanceBean",
				"com.vmware.vim.vasa.data.policy.capability.xsd.CapabilityInstance", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.CapabilitySchemaBean",
				"com.vmware.vim.vasa.data.policy.capability.provider.xsd.CapabilitySchema", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.NamespaceInfoBean",
				"com.vmware.vim.vasa.data.policy.capability.provider.xsd.NamespaceInfo", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.RebindEventBean", "com.vmware.vim.vasa.data.vvol.xsd.RebindEvent", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.VendorInfoBean",
				"com.vmware.vim.vasa.data.policy.capability.provider.xsd.VendorInfo", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.ExtendedElementDescBean",
				"com.vmware.vim.vasa.data.policy.xsd.ExtendedElementDescription", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.LineOfServiceInfoBean",
				"com.vmware.vim.vasa.data.policy.capability.provider.xsd.LineOfServiceInfo", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.NonVaioDataServiceInfoBean",
				"com.vmware.vim.vasa.data.lineofservice.xsd.NonVaioDataServiceInfo", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.CapabilityMetadataPerCatBean",
				"com.vmware.vim.vasa.data.policy.capability.provider.xsd.CapabilityMetadataPerCategory", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.CapabilityMetadataBean",
				"com.vmware.vim.vasa.data.policy.capability.xsd.CapabilityMetadata", true);

		addVvol2BeanMap("com.soltevo.vasa.vvol.data.PropertyMetadataBean",
				"com.vmware.vim.vasa.data.policy.capability.xsd.PropertyMetadata", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.QueryFaultDomainBean",
				"com.vmware.vim.vasa.data.replication.xsd.QueryFaultDomainResult", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.FaultDomainIdBean",
				"com.vmware.vim.vasa.data.replication.xsd.FaultDomainId", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.FaultDomainInfoBean",
				"com.vmware.vim.vasa.data.replication.xsd.FaultDomainInfo", true);

		// One-way: VasaFault does not map back to VasaFaultException.
		addVvol2BeanMap("com.soltevo.vasa.vvol.exceptions.VasaFaultException", "com.vmware.vim.vasa.fault.xsd.VasaFault", false);

		// One-way entry; the two Error entries that follow also map back from the fault types.
		addVvol2BeanMap("com.soltevo.vasa.vvol.exceptions.VasaError", "vasa.vim.vmware.com._2_0.xsd.Exception", false);
		addVvol2BeanMap("com.soltevo.vasa.vvol.exceptions.NotFoundError", "com.vmware.vim.vasa.fault.xsd.NotFound", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.exceptions.TooManyError", "com.vmware.vim.vasa.fault.xsd.TooMany", true);

		// Two response types share one target, so these pairs are one-way and SimpleListResponse
		// gets no reverse entry.
		addVvol2BeanMap("vasa.vim.vmware.com._2_0.xsd.QueryCACertificateRevocationListsResponse",
				"com.soltevo.vasa.vvol.data.SimpleListResponse", false);
		addVvol2BeanMap("vasa.vim.vmware.com._2_0.xsd.QueryCACertificatesResponse",
				"com.soltevo.vasa.vvol.data.SimpleListResponse", false);


        // Directly used vmware beans
		addVvol2BeanMap("vasa.vim.vmware.com._2_0.xsd.RequestCSRResponse", "com.soltevo.vasa.vvol.data.SimpleResponse", false);
		// One-way, so NameValuePairBean still maps back to NameValuePair through its reflective
		// pair above, not to QueryConstraint; convertQueryConstraintToNameValuePairBean relies on
		// this forward entry.
		addVvol2BeanMap("com.vmware.vim.vasa.data.vvol.xsd.QueryConstraint", "com.soltevo.vasa.vvol.data.NameValuePairBean", false);


		// Registered like any other pair; they only take effect when these classes load.
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.AnnotationTestBean",
				"com.soltevo.vasa.vvol.data.AnnotationTestBean1", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.ArrayTestBean", "com.soltevo.vasa.vvol.data.ArrayTestBean1", true);
		addVvol2BeanMap("com.soltevo.vasa.vvol.data.BadAssTestBean", "com.soltevo.vasa.vvol.data.BadAssTestBean1", true);
		} 
    
    static {
        // Built from the same class names as the default map's api0_x entries, but each holds a
        // single back-mapping target for api0_4.
        VVOL_BEAN_MAP_PREFER_API02 = new HashMap<Class, Class>();
        VVOL_BEAN_MAP_PREFER_API03 = new HashMap<Class, Class>();

        // Names listed twice just repeat identical puts. Worked for "Container": the default map
        // gets api0_1→api0_4 (one-way), then api0_2↔api0_4, then api0_3↔api0_4, and the last put
        // overwrites api0_4→api0_2 with api0_4→api0_3.
        for (String beanClassName : Utils.toList(new String[] {
                "BaseAPIObject",
                "BaseAPIObjectWithID",
                "BindInformation",
                "ClusterAdmin",
                "Container",
                "ContainerCreationSpec",
                "ContainerStorageLocation",
                "ContainerStorageProfile",
                "DatastoreCapabilityProfile",
                "DiscoveryReport",
                "FlexVol",
                "FlexVolWithScore",
                "KeyValuePair",
                "ProfileDataTuple",
                "ProtocolEndpoint",
                "ProtocolEndpointOnController",
                "StorageController",
                "StorageLocation",
                "StorageLocationCompliance",
                "StorageLocationStorageProfile",
                "StorageMapping",
                "VPCredential",
                "VvolInformation",
                "VvolSearchSpec",
                "TaskProgressResult",
                "Aggregate",
                "BackingStorageDetail",
                "BindInformation",              //duplicate...maintain
                "DedupeData",
                "DiscoveryCriteria",
                "DiscoveryReport",              // duplicate... maintain
                "EsxHost",
                "EsxHostResults",
                "FlexVolSCP",
                "FlexVolViaVsc",
                "HostAndVCIdentifier",
                "ImpactedDatastoreAndVcenter",
                "NonCompliantStorageReport",
                "ProvisionDatastoreSpec",
                "ProvisioningTargetAggregate",
                "ProvisioningTargetVolume",
                "VCenterToVscAssociation",
                "VCIdentifier",
                "VirtualMachineInfo",
                "VvolDatastore",
                "VvolDatastoreResults",
                "VvolDisplayableType",
                "VvolInformation",   // duplicate... maintain
                "VvolSearchSpec"     // duplicate.. maintain
        })) {
            // 0.1
            addMapEntry(VVOL_2_BEAN_MAP , "com.soltevo.vasa.vvol.api0_1.beans." + beanClassName, "com.soltevo.vasa.vvol.api0_4.beans." + beanClassName, false);
            // 0.2, 0.3
            addMapEntry(VVOL_2_BEAN_MAP , "com.soltevo.vasa.vvol.api0_2.beans." + beanClassName, "com.soltevo.vasa.vvol.api0_4.beans." + beanClassName, true);
            // This reverse put runs after the api0_2 one, which is why the default map sends
            // api0_4 beans back to api0_3.
            addMapEntry(VVOL_2_BEAN_MAP , "com.soltevo.vasa.vvol.api0_3.beans." + beanClassName, "com.soltevo.vasa.vvol.api0_4.beans." + beanClassName, true);
            // Gives this map api0_4→api0_2 as its only back-mapping for the name.
            addMapEntry(VVOL_BEAN_MAP_PREFER_API02, "com.soltevo.vasa.vvol.api0_2.beans." + beanClassName, "com.soltevo.vasa.vvol.api0_4.beans." + beanClassName, true);
            // Gives this map api0_4→api0_3 for the name.
            addMapEntry(VVOL_BEAN_MAP_PREFER_API03, "com.soltevo.vasa.vvol.api0_3.beans." + beanClassName, "com.soltevo.vasa.vvol.api0_4.beans." + beanClassName, true);
        }

        // DEBUG is false here unless its initializer is changed.
        if (DEBUG) {
            // Replaces the set, so any names recorded earlier are forgotten and will be reported
            // again.
            NO_MAPPINGS = new HashSet<String>();
            logger.warn("WARNING: Developer (NON-PRODUCTION) debug enabled!");
        }
    }
    
    

    /**
     * Public so other code can register pairs at run time; a put for an existing key replaces its
     * target.
     */
    public static void addVvol2BeanMap(String fromClsStr, String toClsStr, boolean isReflective) {
        addMapEntry(VVOL_2_BEAN_MAP, fromClsStr, toClsStr, isReflective);
    }
    
    /**
     * Called from a field initializer, so it runs before any static block.
     */
    protected static Set<String> getBlackList() {
        Set<String> result = new HashSet<String>();
        result.add("java.");
        return result;
    }

    /**
     * Values are matched against Class.toString() of a primitive type, e.g. int.class.toString()
     * is "int"; findBestMethod uses this to let an Integer value reach a setter taking int.
     */
    protected static Map<Class,String> getPrimitiveMap() {
        HashMap<Class,String> result = new HashMap<Class,String>();
        result.put(Byte.class, "byte");
        result.put(Short.class, "short");
        result.put(Character.class, "char");
        result.put(Boolean.class, "boolean");
        result.put(Integer.class, "int");
        result.put(Long.class, "long");
        result.put(Float.class, "float");
        result.put(Double.class, "double");
        return result;
    }
    
    /**
     * Plain prefix test on the canonical name: "java.util.Date" matches "java.", while
     * "javax.xml.datatype.Duration" does not, since its fifth character is 'x'.
     */
    protected static final boolean isBlacklisted(Class cls) {
        boolean result = false;
        String clsStr = cls.getCanonicalName();
        for (String prefix : BLACK_LIST) {
            if (clsStr.startsWith(prefix)) {
                result = true;
                break;
            }
        }
        return result;
    }
    
    /**
     * No-op when the state is unchanged, so the warning is logged once per actual switch. The flag
     * is global, not per call or per thread.
     */
    public static void setDebug(boolean on) {
        if (DEBUG != on) {
            logger.warn("WARNING: Developer (NON-PRODUCTION) debug changed to: " + on);

            // Create the no-mapping set on first use
            if (NO_MAPPINGS == null) { 
                NO_MAPPINGS = new HashSet<String>();
            }
            
            // Set our debug state
            DEBUG = on;
        }
    }

	/**
	 * Reads only the cache and never loads a class, so a name that addClassCacheEntry never
	 * registered gives null.
	 */
	protected static Class<?> classForName(String className) {
		Class<?> ret = CLASS_CACHE.get(className);
		return ret;

	}

    /**
     * Null unless the VASA2 StorageFault class loaded when the exception map was built.
     */
    public static Class<?> getVVOLStorageFault() {
    	
        return classForName("vasa.vim.vmware.com._2_0.StorageFault");
    }

    /**
     * Depends on the one-way QueryConstraint→NameValuePairBean entry in the default map; the cast
     * is unchecked, so the elements are not checked as they pass through it.
     */
    @SuppressWarnings("unchecked")
    public static List<NameValuePairBean>  convertQueryConstraintToNameValuePairBean(List<?> incoming) {
    	return (List<NameValuePairBean>) mapBeans(incoming);
    }

    /**
     * Uses the default map with no target class or pass-through, starting at level 0; a null list
     * gives an empty list.
     */
    @SuppressWarnings("unchecked")
	public static List<?> mapBeans(List<?> incoming) {
        return mapBeans(incoming, null, false, VVOL_2_BEAN_MAP, false, false, 0);
    }

    /**
     * Same as mapBeans(List) but api0_4 beans map back to api0_2.
     */
    @SuppressWarnings("unchecked")
	public static List<?> mapBeans02(List<?> incoming) {
        return mapBeans(incoming, null, false, VVOL_BEAN_MAP_PREFER_API02, false, false, 0);
    }

    /**
     * Uses VASA1_BEAN_MAP, which holds only what other code has added, since no static block here
     * fills it.
     */
    @SuppressWarnings("unchecked")
	public static List<?> mapVasa1Beans(List<?> incoming) {
        return mapBeans(incoming, null, false, VASA1_BEAN_MAP, false, false, 0);
    }
	
	/**
	 * Collects into a HashSet, so order is not kept and mapped elements that are equal collapse
	 * into one, which can shrink the result.
	 */
	public static Set<?> mapBeans(Set<?> incoming, Class targetClass, boolean passThru, Map<Class,Class> beanMap, boolean doingTrace, boolean doingReplay, int level) {
	    if (DEBUG) logger.debug("Enter mapBeans - Set");
		Set<Object> retVal = new HashSet<Object>();
        Object ret = null;
        for (Object o : incoming) {
            ret = mapBean(o, targetClass, passThru, beanMap, doingTrace, doingReplay, level);
            retVal.add(ret);
        }
        return retVal;
    }
    
   /**
    * Both names go through the class cache; the pair is stored only if both load, and with
    * isReflective the reverse pair is stored as well. Later puts for the same key overwrite
    * earlier ones.
    */
   public static void addMapEntry(Map<Class,Class> map, String fromClsStr, String toClsStr, boolean isReflective) {
        Class<?> fromCls = null;
        Class<?> toCls = null;

        fromCls = addClassCacheEntry(fromClsStr);
        toCls = addClassCacheEntry(toClsStr);

        if (fromCls != null && toCls != null) {
            map.put(fromCls, toCls);
            if (isReflective) {
                map.put(toCls, fromCls);
            }
        } else {
            if (DEBUG) {
                logger.debug("addMapEntry: Skipping map: " + fromClsStr + " --> " + toClsStr, new RuntimeException("Traceback"));
            }
        }
    }

    /**
     * Keeps order and size: each element is mapped with the same arguments, and a null element
     * gives a null entry after mapBean logs it.
     */
    @SuppressWarnings("unchecked")
	public static List<?> mapBeans(List<?> incoming, Class targetClass, boolean passThru, Map<Class,Class> beanMap, boolean doingTrace, boolean doingReplay, int level) {
	    if (DEBUG) logger.debug("Enter mapBeans - List");
		List<Object> retVal = new ArrayList<Object>();
        Object ret = null;
        if (incoming != null) {
            for (Object o : incoming) {
                ret = mapBean(o, targetClass, passThru, beanMap, doingTrace, doingReplay, level);
                retVal.add(ret);
            }
        }
        return retVal;        
    }
    
    /**
     * Maps by the object's runtime class through the default map.
     */
    public static Object mapBean(Object incoming) {
        return mapBean(incoming, null, false, VVOL_2_BEAN_MAP);
    }
    
    /**
     * The given target class overrides the map lookup for this object only; nested values are
     * still looked up in the default map.
     */
    public static Object mapBean(Object incoming, Class targetClass) {
        return mapBean(incoming, targetClass, false, VVOL_2_BEAN_MAP);
    }
    
    public static Object mapBean(Object incoming, Class targetClass, boolean passThru) {
        return mapBean(incoming, targetClass, false, VVOL_2_BEAN_MAP);
    }
    
    /**
     * Starts a fresh mapping at level 0 with no trace or replay in progress.
     */
    @SuppressWarnings("unchecked")
	public static Object mapBean(Object incoming, Class targetClass, boolean passThru, Map<Class,Class> beanMap) {
        return mapBean(incoming, targetClass, passThru, beanMap, false, false, 0);
    }
    
    /**
     * Core mapping step. A list or set is mapped element by element. Any other object is mapped to
     * targetClass, or else to the class the map gives for its exact runtime class, by building
     * that class with its no-argument constructor and copying each non-null getter value to the
     * matching setter, recursing as values require. If no target class is found the object is
     * returned as it is. Any error is logged, and unless debug is already on, the whole call is
     * replayed once with debug logging.
     */
    @SuppressWarnings("unchecked")
	public static Object mapBean(Object incoming, Class targetClass, boolean passThru, Map<Class,Class> beanMap, boolean doingTrace, boolean doingReplay, int level) {
        // The level counts recursion depth, so nested log lines can be matched to their parent
        // bean.
        String logPrefix = (doingReplay ? "[INSTANT REPLAY] " : "") + "[LEVEL " + level + "] ";

        if (DEBUG) logger.debug(logPrefix + "ENTER mapBean");
        // Logged at error level even without debug, then returned before any trace or replay
        // handling.
        if (incoming == null) {
            logger.error("mapBean: null incoming argument: aborting");
            if (DEBUG) {
                logger.debug(logPrefix + "EXIT mapBean");
            }
            return null;
        }
        
        // Stays the incoming object unless a target instance is built below.
        Object retVal = incoming;
        // Only the annotation on the bean's own runtime class is checked.
        boolean traceBean = incoming.getClass().isAnnotationPresent(Trace.class);
        boolean foundError = false;

        if (DEBUG) logger.debug(logPrefix + "Enter mapBean: incoming: " + incoming + ", incomingType: " + incoming.getClass().getCanonicalName() + ", targetClass: " + targetClass + ", passThru: " + passThru + ", beanMap: " + mapToName(beanMap));

        // Turn debug on if this bean requests a trace.
        if (!doingTrace && traceBean) {
            // DEBUG is static, so every mapping in the process logs verbosely until this bean
            // finishes. Nested calls receive doingTrace || traceBean as doingTrace, so only the
            // outermost traced bean switches it back off.
            logger.debug(logPrefix + "Trace requested for incoming bean type: " + incoming.getClass().getCanonicalName() + ", trace comment: " + incoming.getClass().getAnnotation(Trace.class).comment());
            // Trace bookkeeping for the early returns below: they skip the switch-off step at the
            // end of this method.
            setDebug(true);
        }

        // Collections are unwrapped here, so a list passed as the top-level object maps its
        // elements instead of being looked up in the bean map.
        if (incoming instanceof List) {
            return mapBeans((List)incoming, targetClass, passThru, beanMap, doingTrace || traceBean, doingReplay, level + 1);
        }
        
        if (incoming instanceof Set) {
        	return mapBeans((Set)incoming, targetClass, passThru, beanMap, doingTrace || traceBean, doingReplay, level + 1);

        }
        
        Class<?> fromClass = incoming.getClass();        
        // An exact-class lookup: a subclass of a mapped class finds nothing unless it is
        // registered itself.
        Class<?> toClass = targetClass != null ? targetClass : beanMap.get(fromClass);

        if (DEBUG) logger.debug(logPrefix + "mapBean: " + fromClass.getCanonicalName() + " -- Maps To --> " + (toClass != null ? toClass.getCanonicalName() : "<NO MATCH>"));
        
        if (toClass != null) {
        	try {
        		// Needs an accessible no-argument constructor; failure jumps to the catch below
        		// and sets foundError.
        		retVal = toClass.newInstance();
        		
        		// Public methods include inherited ones, so getClass() shows up here as property
        		// "Class".
        		Method[] fromMethods = incoming.getClass().getMethods();
        		Class<?> fromType = null;
        		Class<?> toType = null;
        		
        		String commonName = null;
        		for (Method fromMethod : fromMethods) {
        			String fromMethodName = fromMethod.getName();
        			fromType = fromMethod.getReturnType();

        			// A @Skip getter is never read or copied.
        			if (fromMethod.isAnnotationPresent(Skip.class)) {
        				if (DEBUG) {
        					logger.debug(logPrefix + "Skip annotation: mapBean: fromMethod=" + fromMethod + ", fromType=" + fromType + ", beanMap: " + mapToName(beanMap) + ", reason = " + fromMethod.getAnnotation(Skip.class).reason());
        				}
        				commonName = null;
        			} else {
	        			// "get" and "is" on their own are not properties; only a longer name
	        			// yields a common name, e.g. getName gives "Name" and isActive gives
	        			// "Active".
	        			if (fromMethodName.length() > 3 && fromMethodName.startsWith("get"))
	        			{
	        				commonName = fromMethod.getName().substring(3);
	        			} else if (fromMethodName.length() > 2 && fromMethodName.startsWith("is")) {
	        				commonName = fromMethod.getName().substring(2);
	        			} else {
	        				commonName = null;
	        			}
        			}
        			
        			if (commonName != null) {
        				if (DEBUG) {
        					logger.debug(logPrefix + "mapBean: fromMethod=" + fromMethod + ", fromType=" + fromType + ", beanMap: " + mapToName(beanMap));
        				}
        				
        				// Stays the setter name for plain values; the list and set branches below
        				// replace it with the getter name.
        				String toMethodName = "set" + commonName;
        				Method toMethod = null;
        				Object value = null;
        				try {
        				    // A getter that throws is logged and treated like one returning null,
        				    // so that property is left out.
        				    value = fromMethod.invoke(incoming, (Object[])null);
						} catch (Throwable t) {
							logger.debug("Invoking the fromMethod : " + fromMethod + "failed with error : " + t.getMessage());
						}
        				// Null values are not written, so the target keeps whatever its
        				// constructor set.
        				if (value == null) {
        				    if (DEBUG) {
        				        logger.debug(logPrefix + "mapBean: Skipping null value for member: " + commonName + ", beanMap: " + mapToName(beanMap));
                           }
        				} else {        				    
	        				Class valueType = value.getClass();
	        				// Elements are mapped with passThru true, so elements without a
	        				// mapping, such as strings, stay in the list. The target's getter is
	        				// then used to reach its live list.
	        				if (value instanceof List) {
	        					if (DEBUG) {
	        						logger.debug(logPrefix + "mapBean: Mapping list");
	        					}
	        					value = mapBeans((List)value, null, true, beanMap, doingTrace || traceBean, doingReplay, level + 1);
	        					toMethodName = fromMethodName;
	        				} else if (value instanceof Set) {
	                            if (DEBUG) {
	                                logger.debug(logPrefix + "mapBean: Mapping set");
	                            }
                                value = mapBeans((Set)value, null, true, beanMap, doingTrace || traceBean, doingReplay, level + 1);
                                toMethodName = fromMethodName;
						    } else if (valueType.getCanonicalName().endsWith(ARRAY_SUFFIX)) {
						        if (DEBUG) {
                                    logger.debug(logPrefix + "mapBean: Mapping array");
                                }

						        // Primitive arrays fail the Object[] cast and are passed through unchanged.
						        try {
    						        // mapBeanArray returns a plain Object[], which would not match
    						        // a setter typed for a specific element class; the rebuild
    						        // below handles that.
    						        value = mapBeanArray((Object[])value, null, true, beanMap, doingTrace || traceBean, doingReplay, level + 1); 
    						        Class valueElementType = null;
    						        // Finds the closest common superclass of the non-null
    						        // elements, starting from the first one's class.
    						        for (Object element : (Object[])value) {
    						            if (element != null) {
    						                valueElementType = valueElementType == null ? element.getClass() : valueElementType;
    						                // Always ends at Object at worst, since every element
    						                // class descends from it.
    						                while (!valueElementType.isAssignableFrom(element.getClass())) {
    						                    valueElementType = valueElementType.getSuperclass();
    						                }
    						            }
    						        }

                                    if (DEBUG) {
                                        logger.debug(logPrefix + "mapBean: Mapping array objects.");
                                    }

                                    // Rebuild the Object[] as an array of the elements' closest
                                    // common runtime class so that a typed array setter matches.
                                    // For example, a Foo[2] mapped to two Bar objects becomes a
                                    // Bar[2]. An empty or all-null array stays Object[].
                                    if (valueElementType != null) {
                                        Object valueArray = Array.newInstance(valueElementType, ((Object[])value).length);
    						            System.arraycopy(value, 0, valueArray, 0, ((Object[])value).length);
                                        value = valueArray;
                                    }
						        } catch (ClassCastException cce) {
						            if (DEBUG) {
						                logger.debug(logPrefix + "mapBean: Passing primitives through: " + cce.getMessage());
						            }
						        }
	        				} else if (isBlacklisted(valueType)) {
	        				    if (DEBUG) {
	        				        logger.debug(logPrefix + "mapBean: Passing blacklist type for value: " + valueType.getCanonicalName());
	        				    }
	        				} else if (beanMap.containsKey(valueType)) {
	        					if (DEBUG) {
	        						logger.debug(logPrefix + "mapBean: Mapping known type for value: " + valueType.getCanonicalName() + ", beanMap: " + mapToName(beanMap));
	        					}
	        					value = mapBean(value, null, false, beanMap, doingTrace || traceBean, doingReplay, level + 1);
	        				} else if (beanMap.containsKey(fromType)) {
	        					if (DEBUG) {
	        						logger.debug(logPrefix + "mapBean: Mapping known type for declaration: " + fromType.getCanonicalName() + ", beanMap: " + mapToName(beanMap));
	        					}
	        					value = mapBean(value, beanMap.get(fromType), false, beanMap, doingTrace || traceBean, doingReplay, level + 1);
	        				} else if (VVOL_2_EXCEPTION_MAP.containsKey(fromType)) {
	        				    value = mapException((Throwable)value);
	        				} else {
	        					// NO_MAPPINGS is created when the class loads. Each type is
	        					// reported once per process.
	        					if (DEBUG) {
	        						synchronized (NO_MAPPINGS) {
	        							if (NO_MAPPINGS.add(fromType.getCanonicalName())) {
	        								logger.debug(logPrefix + "mapBean: No mapping for input class: " + fromType.getCanonicalName() + ", beanMap: " + mapToName(beanMap));
	        							}
	        						}
	        					}
	        				}
	        				
	        				// Only getClass() produces this name; its Class value is never written
	        				// to the target.
	        				if (!toMethodName.equals("setClass")) {
	        				    // Figure out what type we're setting
	        				    toType = value.getClass();
	
	        				    // Look up a target method accepting the value's runtime type.
		        				toMethod = findBestMethod(retVal.getClass(), toMethodName, (Class<?>)toType, logPrefix, true);
	        				}

	        				if (DEBUG) {
	        					logger.debug(logPrefix + "mapBean: toType=" + toType);
	        					logger.debug(logPrefix + "mapBean: toMethod=" + toMethod);
	        				}

	        				// When no setter or getter matches, the property is skipped with no
	        				// error.
	        				if (toMethod != null) {
	        					if (DEBUG) {
	        						logger.debug(logPrefix + "mapBean: Set: " + toMethod.getName());
	        					}

	        					// Map exceptions to their VASA2 counterparts
	        					if (value instanceof Throwable) {
	                                value = mapException((Throwable)value, false);
	        					}

                                // Error members take the fault's complex type instead of the exception
                                if (value instanceof Throwable && commonName.contains("Error")) {
                                    try {
                                        Object complexType = Class.forName("com.vmware.vim.vasa.fault.xsd." + value.getClass().getSimpleName()).newInstance();
                                        value = complexType;
                                    } catch (Throwable t) {
                                        logger.error(logPrefix + "Error translating TaskInfo error, beanMap: " + mapToName(beanMap), t);
                                        foundError = true;
                                    }
                                }
	        					
	        					// Chosen by the getter's declared type being exactly List;
	        					// toMethod is the target's getter here.
	        					if (List.class.equals(fromType)) {
	        						if (DEBUG) {
	        							logger.debug(logPrefix + "mapBean: Transferring list entries, beanMap: " + mapToName(beanMap));
	        						}
	        						
	        						// Reads the target's own list, so entries go into the list
	        						// object the target already holds.
	        						List<?> toList = (List<?>)toMethod.invoke(retVal, (Object[])null);
	        						// When the target has no list yet and the mapped list has
	        						// entries, a copy is handed to the set<Name>(List) setter
	        						// instead.
	        						if (toList == null && Utils.getSize((List)value) > 0) {
	        						    ArrayList list = new ArrayList();
	        						    list.addAll((List)value);
	        						    // getMethod throws NoSuchMethodException when the target
	        						    // has no such setter; the outer catch logs it and marks
	        						    // the error.
	        						    toMethod = retVal.getClass().getMethod("set" + commonName, List.class);
	        						    if (toMethod != null) {
	        						        toMethod.invoke(retVal, list);
	        						    }
	        						} else {
	        						    // Reached with a null target list only when the mapped
	        						    // list is empty; the target's list then stays null.
	        						    if (toList == null) {
	        						        toList = new ArrayList();
	        						    }
	        						    // Replaces the contents in place rather than appending to
	        						    // what the constructor may have added.
	        						    toList.clear();
	        						    toList.addAll((List)value);
	        						}
	                            } else if (Set.class.equals(fromType)) {
	                                if (DEBUG) {
	                                    logger.debug(logPrefix + "mapBean: Transferring set entries, beanMap: " + mapToName(beanMap));
	                                }
	                                // Same handling as the list branch above, using the target's
	                                // getter and a set<Name>(Set) setter.
	                                Set<?> toSet = (Set<?>)toMethod.invoke(retVal, (Object[])null);
	                                if (toSet == null && Utils.getSize((Set)value) > 0)
	                                {
	                                    Set aSet = new HashSet();
	                                    aSet.addAll((Set)value);
	                                    toMethod = retVal.getClass().getMethod("set" + commonName, Set.class);
	                                    if (toMethod != null) {
	                                        toMethod.invoke(retVal, aSet);
	                                    }
	                                }
	                                else
	                                {
	                                    if (toSet == null) {
	                                        toSet = new HashSet();
	                                    }
	                                    toSet.clear();
	                                    toSet.addAll((Set)value);
	                                }
	        					} else {
	        						if (DEBUG) {
	        							logger.debug(logPrefix + "mapBean: Transferring normal data");
	        						}
	        						// A plain value is passed to the setter that findBestMethod
	        						// chose, which may take a primitive or a supertype.
	        						toMethod.invoke(retVal, value);
	        					}
	        				} else {
	        					if (DEBUG) {
	        						logger.debug(logPrefix + "mapBean: Skipping method: " + toMethodName + ", beanMap: " + mapToName(beanMap));
	        					}
	        				}
        				}
        			}
        		}
        	} catch(Exception e) {
        		// The first failure ends the property loop, so later properties are not copied and
        		// the partly filled target is still returned.
        		logger.error(logPrefix + "mapBean: Failure mapping bean: incoming: " + incoming + ", targetClass: " + toClass + ", passThru: " + passThru + ", beanMap: " + mapToName(beanMap), e);
        		foundError = true;
        	}
        } else {
			// Only names not yet in NO_MAPPINGS are logged.
			if (DEBUG) {
				synchronized (NO_MAPPINGS) {
					if (NO_MAPPINGS.add(fromClass.getCanonicalName())) {
						logger.debug(logPrefix + "mapBean: No mapping for input class: " + fromClass.getCanonicalName() + ", beanMap: " + mapToName(beanMap));
					}
				}
			}
			
	        // With passThru the unmapped object is returned itself; nested list, set and array
	        // elements are mapped this way.
	        if (passThru) {
	            if (DEBUG) {
	                logger.debug(logPrefix + "mapBean: passing through value, beanMap: " + mapToName(beanMap));
	            }
		        retVal = incoming;	            
	        } else {
	            logger.debug(logPrefix + "mapBean: returning null for: " + incoming + ", beanMap: " + mapToName(beanMap));
	        }
	    }

        // Turn tracing off if the object requested it.
        if (!doingTrace && traceBean) {
            logger.debug(logPrefix + "Trace request complete for incoming bean type: " + incoming.getClass().getCanonicalName());
            setDebug(false);
        }

        // Take our bean mapping back through the process if an error has occurred:
        if (foundError) {
            if (!doingReplay) {
                // Skipped when debug is already on, so a replay, which runs with debug on, never
                // starts another replay.
                if (!DEBUG && !traceBean) {
        	        // Log error.  set log level to debug and re-process
                    logger.error("Error(s) detected during bean mapping with no debug. Initiating INSTANT REPLAY");
                    setDebug(true);
                    // The replay's result is thrown away and every getter is invoked again; only
                    // the first result is returned.
                    mapBean(incoming, targetClass, passThru, beanMap, doingTrace, true, 0);
                    logger.error("INSTANT REPLAY - complete");
                    setDebug(false);
                }
            }
        }
        
        if (DEBUG) logger.debug(logPrefix + "EXIT mapBean");
        return retVal;
    }

    /**
     * Compares by identity, so the two PREFER maps and any other map are reported as "UNKNOWN".
     */
    protected static String mapToName(Map<Class, Class> beanMap) {
        String result = "UNKNOWN";
        if (beanMap == VASA1_BEAN_MAP) {
            result = "VASA1_BEAN_MAP"; 
        } else if (beanMap == VVOL_2_BEAN_MAP) {
            result = "VVOL_2_BEAN_MAP";
        }
        return result;
    }

	/**
	 * With sfDefault true, an exception with no mapping becomes a StorageFault, and the result is
	 * null if that cannot be built.
	 */
	public static Throwable mapException(Throwable t) {
		return mapException(t, true);
	}

	/**
	 * Takes the message from ErrorMapper.getBestMessageFromError and nests the mapped exception's
	 * fault inside the result.
	 */
	public static Object mapExceptionToVMWareXmlType(Throwable t) {
		return mapExceptionToVMWareXmlType(t, true, ErrorMapper.getBestMessageFromError(t));
	}

	/**
	 * Builds the com.vmware.vim.vasa.fault.xsd object for t and fills its message, message id and
	 * nested exception. It never returns null: with no matching class, or on any reflection error,
	 * it ends in a RuntimeException.
	 */
	public static Object mapExceptionToVMWareXmlType(Throwable t, boolean nest, String bestKnownMessage) {
		// First the exception map by exact class, then a VASA2 class with the same simple name.
		Class<?> toClass = VVOL_2_EXCEPTION_MAP.get(t.getClass());
		if (toClass == null) {
			try {
				toClass = Class.forName("vasa.vim.vmware.com._2_0." + t.getClass().getSimpleName());
			} catch (Throwable t2) {
				// A failed name lookup goes to standard error; toClass stays null and the method
				// ends in the RuntimeException below.
				t2.printStackTrace();
			}
		}
		
		String newPotentialMessage = t.getMessage();
		// The exception's own message is used only when no best message was given and it passes
		// Utils.isReal.
		if (Utils.isReal(newPotentialMessage) && bestKnownMessage == null)
			bestKnownMessage =  newPotentialMessage;
		
		if (toClass != null) {
			try {
				// The fault object class has the same simple name as the VASA2 exception class.
				Object retVal = Class.forName("com.vmware.vim.vasa.fault.xsd." + toClass.getSimpleName()).newInstance();

				for (Method curr : retVal.getClass().getMethods()) {
					// Both the message id and the message get the same text.
					if (curr.getName().equals("setFaultMessageId")) {
						curr.invoke(retVal, bestKnownMessage);
					}
					if (curr.getName().equals("setMessage")) {
						curr.invoke(retVal, bestKnownMessage);
					}
					// Filled only when t is an Exception; for other Throwables the nested
					// exception is left unset.
					if (curr.getName().equals("setException")) {
						if (t instanceof Exception) {
							
							if (nest) {
								// mapException(t) first turns t into a VASA2 exception,
								// StorageFault if it is unmapped. The inner call passes nest
								// false, so nesting stops at two levels.
								curr.invoke(retVal, mapExceptionToVMWareXmlType(mapException(t), false, bestKnownMessage));
							} else {
								
								// At the inner level the nested value is a second fault object of
								// the same class, whose own exception is just the message text.
								Object xmlWareXmlException = Class.forName("com.vmware.vim.vasa.fault.xsd." + toClass.getSimpleName()).newInstance();
								xmlWareXmlException.getClass().getMethod("setException", Object.class).invoke(xmlWareXmlException, bestKnownMessage);
								curr.invoke(retVal, xmlWareXmlException);
							}
						}
					}
				}
				
				return retVal;
			} catch (Throwable t2) {
				logger.error("" + t2, t2);
			}
		}
		// Also reached when reflection above fails after logging, so callers see an exception
		// rather than null.
		throw new RuntimeException("Unable to find mapped exception for " + toClass);
	}
		
	/**
	 * Builds the VASA2 exception for t by reflection: a fault detail object holding a fresh
	 * complex type is passed with t's message and cause to the exception's constructor. With
	 * sfDefault false, an unmapped t, or one whose construction fails, is returned unchanged; with
	 * it true, unmapped exceptions use StorageFault and failure yields null.
	 */
	@SuppressWarnings("unchecked")
	public static Throwable mapException(Throwable t, boolean sfDefault) {
		Throwable retVal = null;
		
		if (!sfDefault) {
			retVal = t;
		}
		
		if (t != null) {
			// Exact runtime class only; a subclass of a mapped exception is treated as unmapped.
			Class<?> toClass = VVOL_2_EXCEPTION_MAP.get(t.getClass());
			if (sfDefault && toClass == null) {
                logger.error("mapException: Unmapped exception caught", t);
				// Reads the class cache, so this relies on the StorageFault pair having loaded
				// when the static blocks ran.
				toClass = classForName("vasa.vim.vmware.com._2_0.StorageFault");
			}

            if (toClass != null) {
                try {
                	// Worked case: NotFoundException maps to vasa.vim.vmware.com._2_0.NotFound, so
                	// the detail is vasa.vim.vmware.com._2_0.xsd.NotFound holding a new
                	// com.vmware.vim.vasa.fault.xsd.NotFound set through setNotFound.
                	Object faultDetail = Class.forName("vasa.vim.vmware.com._2_0.xsd." + toClass.getSimpleName()).newInstance();
                	Object complexType = Class.forName("com.vmware.vim.vasa.fault.xsd." + toClass.getSimpleName()).newInstance();
                	Method setComplexType = faultDetail.getClass().getMethod("set" + toClass.getSimpleName(), complexType.getClass());
                	setComplexType.invoke(faultDetail, complexType);

                	// The cause passed on is t's own cause, not t itself.
                	Object[] args = {t.getMessage(), faultDetail, t.getCause()};
                	Constructor<?> ctor = toClass.getConstructor(String.class, faultDetail.getClass(), Throwable.class);
                   	retVal = (Throwable)ctor.newInstance(args);
                } catch (Exception e) {
                	logger.error("mapException: Failed to map exception", e);
                }
            }
		}
		
		return retVal;
	}

	/**
	 * Looks up a public method of cls by name for a value of the given type: first an exact
	 * parameter match, then, with bestEffort, a scan for a getter whose return type or a
	 * one-argument setter whose parameter type accepts the value, including wrapper-to-primitive.
	 * The first accepted candidate wins and null means none. Errors are logged and give null.
	 */
	@SuppressWarnings("unchecked")
	private static Method findBestMethod(Class cls, String methodName, Class type, String logPrefix, boolean bestEffort) {
		Method ret = null;

		if (DEBUG) {
			logger.debug(logPrefix + "findBestMethod: methodName: " + methodName + ", with type: " + type.getCanonicalName());
		}
		
		try {
			// Exact match means the declared parameter type equals the value's class; a setter
			// taking a supertype or a primitive only matches in the scan below.
			ret = cls.getMethod(methodName, type);
			if (DEBUG) {
				logger.debug(logPrefix + "findBestMethod: exact match");
			}
		} catch (NoSuchMethodException e) {
			if (DEBUG) {
				logger.debug(logPrefix + "findBestMethod: No exact match for: " + methodName + ", with type: " + type.toString());
			}
			if (bestEffort) {
				if (DEBUG) {
					logger.debug(logPrefix + "findBestMethod: Performing best effort search");
				}

				boolean isGetter = false;
				// Names from mapBean start with "set" for setters and with the source getter name
				// for lists and sets.
				if (methodName.startsWith("get") || methodName.startsWith("is")) {
					isGetter = true;
					if (DEBUG) {
						logger.debug(logPrefix + "findBestMethod: isGetter");
					}
				}
				// getMethods returns methods in no particular order, so when several overloads
				// would accept the value, which one is picked is not fixed.
				Method[] meths = cls.getMethods();
				
				// Convert the canonical class name to something sane if it's a primitive and compare it to the canonicalName of the argument.
				for (Method meth : meths) {
					if (DEBUG) {
						logger.debug(logPrefix + "findBestMethod: consider method: " + meth.toString());
					}

					if (meth.getName().equals(methodName)) {
						Class<?>[] parms = meth.getParameterTypes();

						// To be a candidate method, we need:
						//  a) If it's a getter, we want no arguments
						//  b) If it's a setter, we want precisely one argument to set
						if ((isGetter && (parms.length == 0)) ||
							(!isGetter && (parms.length == 1))) {
							boolean canAssign = false;

							// For getters the return type has to accept the value, as a List
							// return type accepts the ArrayList that mapBeans produces.
							Class<?> searchType = isGetter ? meth.getReturnType() : parms[0];

						    if (DEBUG) {
						        logger.debug(logPrefix + "findBestMethod: searching for " + (isGetter ? "return type" : "argument type") + " : " + searchType.getName());
						    }
									
						    // Check direct assignability first, then primitive wrappers
						    if (searchType.isAssignableFrom(type)) {
						        if (DEBUG) {
						            logger.debug(logPrefix + "findBestMethod: isAssignable can assign");
						        }
						        canAssign = true;						        
						    } else if (PRIMITIVE_MAP.containsKey(type)) { 
						        if (DEBUG) {
						            logger.debug(logPrefix + "findBestMethod: type: " + type.toString() + " is a primitive wrapper");
						        }
						        if (PRIMITIVE_MAP.get(type).equals(searchType.toString())) {
						            if (DEBUG) {
						                logger.debug(logPrefix + "findBestMethod: primitive can assign");
						            }
						            canAssign = true;
						        }
						    }
					    
						    // Use the first assignable match
                            if (canAssign) {
                                if (DEBUG) {
    						        logger.debug(logPrefix + "findBestMethod: using signature: " + methodName + "(" + (parms.length > 0 ? (searchType.getName()) : "void") + ")");
                                }
    						    
    						    ret = meth;
    						    break;
                            }
						}
					}	
				}
			}
			
		} catch (Exception e) {
			logger.error(logPrefix + "findBestMethod: Error mapping method", e);
		}
		
		if (DEBUG && ret == null) {
			logger.debug(logPrefix + "findBestMethod: No match found for:" + methodName);
		}
		
		return ret;
	}

    /**
     * Maps each element with the same arguments and returns a new Object[] of the same length; a
     * null element gives null after mapBean logs it. The caller supplies the level, which is not
     * increased here.
     */
    @SuppressWarnings("unchecked")
	public static Object[] mapBeanArray(Object[] incoming, Class targetClass, boolean passThru, Map<Class,Class> beanMap, boolean doingTrace, boolean doingReplay, int level) {
        if (DEBUG) logger.debug("Enter mapBeanArray - Array");

        List<Object> retVal = new ArrayList<Object>();
        Object ret = null;
        for (Object o : incoming) {
            ret = mapBean(o, targetClass, passThru, beanMap, doingTrace, doingReplay, level);
            retVal.add(ret);
        }
        return retVal.toArray();
    }

    /**
     * Adds to the exception map; every pair registered in the static block is one-way.
     */
    public static void addVvol20ExceptionMap(String fromClsStr, String toClsStr, boolean isReflective) {
		 addMapEntry(VVOL_2_EXCEPTION_MAP, fromClsStr, toClsStr, isReflective);
	}

    /**
     * Class.forName also initializes the class. Only ClassNotFoundException is caught, giving
     * null; other errors from loading or initializing go to the caller. The first class cached for
     * a name is kept.
     */
    private static Class<?> addClassCacheEntry(String clsStr) {
        Class<?> ret = null;
        
        try {
            ret = Class.forName(clsStr);

            if (!CLASS_CACHE.containsKey(clsStr)) {
                CLASS_CACHE.put(clsStr, ret);
            }
        } catch (ClassNotFoundException e) {
            if (DEBUG) {
                logger.debug("addClassCacheEntry: Did not find class: " + clsStr, new RuntimeException("Traceback"));    
            }
        }

        return ret;
    }
}
