/*
 * Matches storage-profile capability tuples against LUNs, files and FlexVol volumes, turns profile
 * tuples into LUN and file provisioning fields, and stores profiles keyed by their VMware profile
 * id. Each tuple is recognised by its field name: max and min throughput IOPS, space efficiency,
 * platform type or tier. The LUN and file update checks return true when the object no longer
 * matches and needs an update, while evaluateFlexVol returns false and adds a reason when a volume
 * cannot host the profile. Profile records come from VMStorageProfileRepository, cluster details
 * come from VVolUtil, and the direct-SVM flag turns off the platform, tier and throughput checks
 * in evaluateFlexVol.
 */
package com.soltevo.vm.management.util;

import com.soltevo.vasa.commons.storage.model.FileProvisionRequest;
import com.soltevo.vm.management.MessagesLoadConfig;
import com.soltevo.vm.management.exception.DBResourceEntryMissingException;
import com.soltevo.vm.management.externalservice.storage.model.Capacity;
import com.soltevo.vm.management.externalservice.storage.model.Cluster;
import com.soltevo.vm.management.externalservice.storage.model.Lun;
import com.soltevo.vm.management.externalservice.storage.model.LunQos;
import com.soltevo.vm.management.externalservice.storage.model.PlatformType;
import com.soltevo.vm.management.externalservice.storage.model.Volume;
import com.soltevo.vm.management.model.File;
import com.soltevo.vm.management.model.ProfileTuple;
import com.soltevo.vm.management.model.ProfileTuplesDAO;
import com.soltevo.vm.management.model.QOS;
import com.soltevo.vm.management.model.VMStorageProfile;
import com.soltevo.vm.management.model.VMStorageProfileDAO;
import com.soltevo.vm.management.model.VVolCollection;
import com.soltevo.vm.management.model.VVolType;
import com.soltevo.vm.management.repositories.VMStorageProfileRepository;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.validation.Valid;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Spring singleton whose only state is its injected collaborators and one configuration string, so
 * calls do not affect each other except through the repository.
 */
@Component
public class ProfileUtil {
    /**
     * Looks up profiles by VMware id or by UUID and upserts them.
     */
    @Autowired
    VMStorageProfileRepository vmStorageProfileRepository;
    /**
     * Resolves a volume's cluster from the cluster UUID string for the platform-type and tier
     * checks.
     */
    @Autowired
    VVolUtil vvolUtil;

    /**
     * Raw property text, read only through isDirectSvmForVvolsSupported.
     */
    @Value("${direct.svm.support}")
    private String enableDirectSvmVvols;

    /**
     * Supplies the message text for the exception thrown when doesVolumeHaveQosAttached is given
     * no volume.
     */
    @Autowired
    MessagesLoadConfig messagesLoadConfig;

    /**
     * Sentinel VMware profile id that findProfileByVMwareProfileId never queries; it returns null
     * for it.
     */
    public static final String VMWARE_DEFAULT_PROFILE_ID = "VVOLDefaultProfileId";

    private static final Logger logger = LoggerFactory.getLogger(ProfileUtil.class);

    /**
     * Tuple field names compared with ProfileTuple.getFieldName(); most checks need an exact
     * match, but evaluateFlexVol and evaluateApplicableForQosUpdate match the throughput names
     * ignoring case.
     */
    public static final String PLATFORM_TYPE = "Platform Type";
    public static final String TIER = "Tier";
    public static final String MAX_THROUGHPUT_IOPS = "MaxThroughput IOPS";
    public static final String MIN_THROUGHPUT_IOPS = "MinThroughput IOPS";
    public static final String SPACE_EFFICIENCY = "Space Efficiency";
    /**
     * Space-efficiency values: LUN and volume checks compare them case-sensitively, the file check
     * ignores case, and request building treats any value other than exact "Thick" as thin.
     */
    public static final String THIN = "Thin";
    private static final String THICK = "Thick";

    /**
     * Upsert by VMware profile id: reuse the stored record if one is found, otherwise create one,
     * then copy the friendly name and tuples onto it.
     */
    public VMStorageProfileDAO persistVMStorageProfile(VMStorageProfile vmStorageProfile) {
        logger.info("ProfileUtil:: persistVMStorageProfile: starting...");
        logger.info("ProfileUtil:: persistVMStorageProfile: vmStorageProfile: " + vmStorageProfile.toString());
        // For the default profile id this lookup always yields null, so each call with that id
        // builds a fresh record with a new UUID.
        VMStorageProfileDAO dbProfile = findProfileByVMwareProfileId(vmStorageProfile.getVmwareProfileId());
        if (dbProfile == null) {
            logger.info("ProfileUtil:: persistVMStorageProfile: Profile not found in DB.");
            dbProfile = new VMStorageProfileDAO();
            // The random UUID is the internal key that setLunQoSAndCapacity and setFileQosDetails
            // later use through findByUuid.
            dbProfile.setUuid(java.util.UUID.randomUUID().toString());
            dbProfile.setVmwareProfileID(vmStorageProfile.getVmwareProfileId());
        }
        // The friendly name is always overwritten, even with null, while stored tuples change only
        // when the incoming list passes Utils.isReal.
        dbProfile.setFriendlyName(vmStorageProfile.getFriendlyName());
        if (Utils.isReal(vmStorageProfile.getProfileTuples())) {
            TransformUtil.transformVMProfileTuplesToDBProfileTuples(vmStorageProfile, dbProfile);
        }
        // The instance returned by upsert is kept and returned, rather than the one built above.
        dbProfile = vmStorageProfileRepository.upsert(dbProfile);
        logger.info("ProfileUtil:: persistVMStorageProfile: Profile persisted...");
        logger.info("ProfileUtil:: persistVMStorageProfile: dbProfile: " + dbProfile);
        return dbProfile;
    }

    /**
     * Returns null, without querying, for a null id or the default-profile sentinel.
     */
    public VMStorageProfileDAO findProfileByVMwareProfileId(String vmStorageProfileId) {
        VMStorageProfileDAO dbProfile = null;
        if (vmStorageProfileId != null && !vmStorageProfileId.equals(VMWARE_DEFAULT_PROFILE_ID)) {
            // Any Throwable from the repository is logged at debug level and turned into null, so
            // callers cannot tell "not stored" apart from "lookup failed".
            try {
                dbProfile = vmStorageProfileRepository.findByVmwareProfileID(vmStorageProfileId);
            } catch (Throwable t) {
                logger.debug(
                        "ProfileUtil::findProfileByVMwareProfileId: Caught exception while trying to fetch profile by vmwareProfileId: {}",
                        t.getMessage()
                );
            }
        }
        return dbProfile;
    }

    /**
     * Copies the LUN's QoS policy group name, UUID and throughput limits into a QOS model, or
     * returns null when the LUN has none.
     */
    private QOS lunToQOSMapper(Lun lun) {
        if (Objects.isNull(lun.getQos())) {
            return null;
        }
        QOS qos = new QOS();
        LunQos lunQoS = lun.getQos();

        qos.setName(lunQoS.getPolicyGroupName());
        qos.setUuid(lunQoS.getPolicyGroupUuid());
        qos.setMinThroughput(lunQoS.getMinThroughput());
        qos.setMaxThroughput(lunQoS.getMaxThroughput());
        return qos;
    }

    /**
     * Returns true as soon as a tuple disagrees with the LUN, so true means the LUN needs
     * updating. Throughput tuples are checked only for data vVols; space efficiency is checked for
     * every vVol type.
     */
    public boolean evaluateCapabilitiesForLunUpdate(Lun lun, List<ProfileTuple> tuples, boolean isDatavVol) {
        // May be null, and both throughput checks treat a null QOS as a mismatch.
        QOS qos = lunToQOSMapper(lun);
        for (ProfileTuple tuple : tuples) {
            if (tuple.getFieldName() != null && tuple.getFieldName().equals(MAX_THROUGHPUT_IOPS)) {
                if (isDatavVol && !evaluateMaxThroughputQosCapability(qos, tuple)) {
                    logger.info("evaluateCapabilitiesForLunUpdate : Max throughput IOPS mismatch");
                    return true;
                }
            } else if (tuple.getFieldName() != null && tuple.getFieldName().equals(MIN_THROUGHPUT_IOPS)) {
                if (isDatavVol && !evaluateMinThroughputQosCapability(qos, tuple)) {
                    logger.info("evaluateCapabilitiesForLunUpdate : Min throughput IOPS mismatch");
                    return true;
                }
            } else if (tuple.getFieldName() != null && tuple.getFieldName().equals(SPACE_EFFICIENCY)) {
                // Only namespaces containing "vmware" are skipped; a null namespace is still
                // evaluated.
                if (tuple.getFieldNamespace() != null && tuple.getFieldNamespace().contains("vmware")) {
                    logger.info("evaluateCapabilitiesForLunUpdate : Found vmware capability. skipping it!");
                    continue;
                }
                if (!evaluateSpaceEfficiencyCapability(lun, tuple)) {
                    logger.debug("evaluateCapabilitiesForLunUpdate : Space efficiency mismatch");
                    return true;
                }
            }
        }
        // Runs only when no tuple mismatched. Example: a data vVol whose LUN QoS has max 0 and min
        // 500, with a profile holding no throughput tuple, returns true so that the stale QoS gets
        // updated; with max 0 and min 0 it returns false.
        if (isDatavVol
                && (lun.getQos() != null
                            && (lun.getQos().getMaxThroughput() != null && lun.getQos().getMaxThroughput() != 0
                                    || lun.getQos().getMinThroughput() != 0))
                && !isQosSetForVVol(tuples)) {
            logger.debug("ProfileUtil: evaluateCapabilitiesForLunUpdate: return: true");
            return true;
        } else {
            logger.debug("ProfileUtil: evaluateCapabilitiesForLunUpdate: return: false");
            return false;
        }
    }

    /**
     * Same contract as the LUN variant, but the QOS comes straight from the file, and space
     * efficiency is checked only for data vVols, with no namespace filter.
     */
    public boolean evaluateCapabilitiesForFileUpdate(File file, List<ProfileTuple> tuples, boolean isDatavVol) {

        QOS qos = file.getQos();

        for (ProfileTuple tuple : tuples) {
            if (tuple.getFieldName() != null && tuple.getFieldName().equals(MAX_THROUGHPUT_IOPS)) {
                if (isDatavVol && !evaluateMaxThroughputQosCapability(qos, tuple)) {
                    logger.info("evaluateCapabilitiesForFileUpdate : Max throughput IOPS mismatch");
                    return true;
                }
            } else if (tuple.getFieldName() != null && tuple.getFieldName().equals(MIN_THROUGHPUT_IOPS)) {
                if (isDatavVol && !evaluateMinThroughputQosCapability(qos, tuple)) {
                    logger.info("evaluateCapabilitiesForFileUpdate : Min throughput IOPS mismatch");
                    return true;
                }
            } else if (tuple.getFieldName() != null && tuple.getFieldName().equals(SPACE_EFFICIENCY)) {
                // Here a "vmware" namespace tuple is also compared, against the file's thin flag.
                if (isDatavVol && !evaluateSpaceEfficiencyForFile(file, tuple)) {
                    logger.info("evaluateCapabilitiesForFileUpdate : Space Efficiency mismatch");
                    return true;
                }
            }
        }
        if (isDatavVol
                && (file.getQos() != null
                            && (file.getQos().getMaxThroughput() != null && file.getQos().getMaxThroughput() != 0
                                    || file.getQos().getMinThroughput() != 0))
                && !isQosSetForVVol(tuples)) {
            logger.debug("ProfileUtil: evaluateCapabilitiesForFileUpdate: return: true");
            return true;
        } else {
            logger.debug("ProfileUtil: evaluateCapabilitiesForFileUpdate: return: false");
            return false;
        }
    }

    /**
     * Returns false when the file's thin flag is unknown; otherwise thin must pair with "thin" and
     * thick with "thick", both ignoring case.
     */
    private boolean evaluateSpaceEfficiencyForFile(File file, ProfileTuple tuple) {
        return (file.getIsThinProvisioned() != null)
                && ((file.getIsThinProvisioned() && tuple.getFieldValue().equalsIgnoreCase(THIN))
                        || (!file.getIsThinProvisioned() && tuple.getFieldValue().equalsIgnoreCase(THICK)));
    }

    /**
     * Fills lunUpdateRequest from the tuples: capacity is always set, and QoS is set only for a
     * data vVol that has a throughput tuple. The existing lun supplies the QoS policy identity.
     */
    public void prepareLunUpdateRequest(List<ProfileTuple> tuples, Lun lunUpdateRequest, Lun lun, boolean isDataVvol)
            throws Exception {
        LunQos qos = new LunQos();
        Capacity capacity = new Capacity();
        // Defaults to thin, so a profile with no usable space-efficiency tuple requests thin
        // provisioning.
        capacity.setThinProvisioned(true);
        try {
            for (ProfileTuple tuple : tuples) {
                if (tuple.getFieldName() != null && tuple.getFieldName().equals(MAX_THROUGHPUT_IOPS)) {
                    qos.setMaxThroughput(Double.parseDouble(tuple.getFieldValue()));
                } else if (tuple.getFieldName() != null && tuple.getFieldName().equals(MIN_THROUGHPUT_IOPS)) {
                    qos.setMinThroughput(Double.parseDouble(tuple.getFieldValue()));
                } else if (tuple.getFieldName() != null && tuple.getFieldName().equals(SPACE_EFFICIENCY)) {

                    // Unlike the evaluation methods, a null namespace is also skipped here.
                    if (tuple.getFieldNamespace() == null || tuple.getFieldNamespace().contains("vmware")) {
                        continue;
                    }

                    // Only the exact string "Thick" gives thick; "thick" or "Thin" both give thin.
                    boolean thinProvisioned = tuple.getFieldValue().equals(THICK) ? false : true;
                    capacity.setThinProvisioned(thinProvisioned);
                }
            }

            // Set even for non-data vVols, because capacity does not depend on isDataVvol.
            lunUpdateRequest.setCapacity(capacity);

            if (isDataVvol && (qos.getMaxThroughput() != null || qos.getMinThroughput() != null)) {

                // Example: a profile with only max 1000 sends max 1000.0 and min 0.0.
                if (null == qos.getMinThroughput()) {
                    qos.setMinThroughput(0.0);
                }

                // A LUN with no policy group gets a new name derived from its own name; otherwise
                // the update refers to the existing group by UUID, so no second group is created.
                if (null == lun.getQos()) { // Generate Qos Policy Group name
                    String lunName = lun.getName();
                    qos.setPolicyGroupName(constructQosName(lunName));
                } else {
                    qos.setPolicyGroupUuid(lun.getQos().getPolicyGroupUuid());
                }

                lunUpdateRequest.setQos(qos);
            }
        } catch (NumberFormatException e) {
            logger.error("ProfileUtil : prepareLunUpdateRequest caught exception : " + e.getMessage());
            throw e;
        }
    }

    /**
     * Needs a LUN name containing "naa.", otherwise substring(-1) throws. Example:
     * "dir/naa.600a0.vmdk" becomes "naa.600a0.vmdk", then "naa.600a0", then "naa_600a0".
     */
    private String constructQosName(String lunName) {
        String qosPolicyGroupName = lunName.substring(lunName.lastIndexOf("naa.")).replace(".vmdk", "").replace("naa.",
                "naa_"
        );
        return qosPolicyGroupName;
    }

    /**
     * Returns false on the first Platform Type tuple whose value the volume's cluster does not
     * satisfy; a list with no such tuple, or an empty list, gives true.
     */
    public boolean evaluatePlatformType(Volume flexVolume, List<ProfileTuple> profileTuples) {
        for (ProfileTuple tuple : profileTuples) {
            if (tuple.getFieldName() != null && tuple.getFieldName().equals(PLATFORM_TYPE)) {
                if (!evaluatePlatformTypeCapability(flexVolume, tuple)) {
                    logger.debug("Storage system platform type does not match profile platform type.");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A null QOS or one without a policy UUID counts as a mismatch.
     */
    private boolean evaluateMaxThroughputQosCapability(QOS qos, ProfileTuple tuple) {
        try {
            if (null == qos || null == qos.getUuid()) {
                logger.info("evaluateMaxThroughputQosCapability :: QoS not passed");
                return false;
            } else {
                logger.debug("evaluateMaxThroughputQosCapability ::QoS : {}", qos);
            }
            Double qosMaxThroughput = qos.getMaxThroughput();
            logger.info("Inside evaluateMaxThroughputQosCapability: qosMaxThroughput " + qosMaxThroughput +
                    "tuple.getFieldValue " + tuple.getFieldValue());
            // A volume max of null or 0 matches any tuple value, and because of short-circuiting
            // the tuple is not even parsed; otherwise, for example, max 1000.0 matches the tuple
            // "1000" but not "1500".
            if (qosMaxThroughput == null || qosMaxThroughput == 0.0
                    || (Double.parseDouble(tuple.getFieldValue()) == qosMaxThroughput)) {
                return true;
            } else {
                return false;
            }
        } catch (NumberFormatException e) {
            logger.error("Number format exception", e);
            return false;
        }
    }

    /**
     * Like the max check, a missing QOS or policy UUID is a mismatch, but here the tuple value,
     * not the volume value, decides the wildcard.
     */
    private boolean evaluateMinThroughputQosCapability(QOS qos, ProfileTuple tuple) {
        try {
            if (null == qos || null == qos.getUuid()) {
                return false;
            }
            Double qosMinThroughput = qos.getMinThroughput();
            logger.info("Inside evaluateMinThroughputQosCapability: qosMinThroughput " + qosMinThroughput +
                    "tuple.getFieldValue " + tuple.getFieldValue());
            // A tuple of 0 matches any volume minimum; otherwise the values must be numerically
            // equal, so the tuple "500" matches 500.0.
            if ((Double.parseDouble(tuple.getFieldValue()) == 0.0)
                    || (Double.parseDouble(tuple.getFieldValue()) == qosMinThroughput)) {
                return true;
            } else {
                return false;
            }
        } catch (NumberFormatException e) {
            logger.error("Number format exception", e);
            return false;
        }
    }

    /**
     * True when the cluster's asymmetric flag agrees with a tuple value of "true" or "false",
     * ignoring case.
     */
    private boolean evaluateAsymmetricTypeCapability(Volume flexVol, ProfileTuple tuple) {
        Cluster cluster = vvolUtil.getCluster(flexVol.getCluster().getUuid().toString());
        if (((cluster.getIsAsymmetric() == false) && (tuple.getFieldValue().equalsIgnoreCase("false")))
                || (cluster.getIsAsymmetric() == true) && (tuple.getFieldValue().equalsIgnoreCase("true"))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks one Platform Type tuple against the cluster resolved from the volume's cluster UUID.
     */
    private boolean evaluatePlatformTypeCapability(Volume flexVol, ProfileTuple tuple) {
        Cluster cluster = vvolUtil.getCluster(flexVol.getCluster().getUuid().toString());
        // Checked first, so even "Any" fails for a cluster with no platform type.
        if (cluster.getPlatformType() == null) {
            logger.debug("evaluatePlatformTypeCapability: cluster does not have platform type.");
            return false;
        } else if (tuple.getFieldValue().equalsIgnoreCase("FAS")
                && cluster.getPlatformType().equals(PlatformType.FAS)) {
            logger.debug("evaluatePlatformTypeCapability: cluster has platform type as fas.");
            return true;
        } else if (tuple.getFieldValue().equalsIgnoreCase("AFF") && Boolean.TRUE.equals(cluster.getIsAsymmetric())) {
            logger.debug("evaluatePlatformTypeCapability: cluster has platform type as AFF.");
            return true;
        } else if (tuple.getFieldValue().equalsIgnoreCase("ASA") && Boolean.FALSE.equals(cluster.getIsAsymmetric())) {
            logger.debug("evaluatePlatformTypeCapability: cluster has platform type as ASA.");
            return true;
        } else if (tuple.getFieldValue().equalsIgnoreCase("ASA_r2") && Boolean.TRUE.equals(cluster.getDisaggregated())) {
            logger.debug("evaluatePlatformTypeCapability: cluster has platform type as ASA_r2.");
            return true;
        } else if (tuple.getFieldValue().equalsIgnoreCase("Any")) {
            logger.debug("evaluatePlatformTypeCapability: cluster has platform type as any.");
            return true;
        } else {
            logger.debug("evaluatePlatformTypeCapability: cluster does not have matching platform type..");
            return false;
        }
    }

    /**
     * True only for "true" in any case with surrounding spaces allowed; a null or missing value
     * gives false.
     */
    public boolean isDirectSvmForVvolsSupported() {
        if(enableDirectSvmVvols != null && "true".equalsIgnoreCase(enableDirectSvmVvols.trim())) {
            return true;
        }
        return false;
    }

    /**
     * Decides whether a FlexVol can hold vVols for this profile. It returns false and adds exactly
     * one reason to reasonsForNonCompliance on the first failure, checking in this order: space
     * efficiency, QoS, platform type, then tier. The list must be mutable when a failure can
     * occur.
     */
    public boolean evaluateFlexVol(
            Volume flexVolume,
            List<ProfileTuple> profileTuples,
            boolean isComplianceCheck,
            List<String> reasonsForNonCompliance
    ) {
        logger.info("evaluateFlexVol starting");
        String minThouughput = null;
        String maxThroughput = null;
        // Null or empty tuples give true with no checks and no cluster lookup.
        if (CollectionUtils.isNotEmpty(profileTuples)) {
            // Fetched once, even when no platform or tier tuple is present.
            Cluster cluster = vvolUtil.getCluster(flexVolume.getCluster().getUuid().toString());
            boolean isPlatformTypeCompliant = true;
            boolean isTierCompliant = true;
            boolean isFAS = false;
            boolean isTierComposite = false;
            for (ProfileTuple tuple : profileTuples) {
                // If several Platform Type tuples appear, the last one sets
                // isPlatformTypeCompliant; values are matched case-sensitively, and anything
                // unrecognised is non-compliant.
                if (tuple.getFieldName() != null && tuple.getFieldName().equals(PLATFORM_TYPE) && !isDirectSvmForVvolsSupported()) {
                    switch (tuple.getFieldValue()) {
                        case "AFF":

                            isPlatformTypeCompliant = isClusterAff(cluster);
                            break;
                        case "ASA":
                            isPlatformTypeCompliant = isClusterAsa(cluster);
                            break;
                        case "FAS":
                            isPlatformTypeCompliant = isClusterFas(cluster);
                            // FAS and Any also mark the profile as FAS-capable, which later lets a
                            // failed Performance or Capacity tier pass.
                            isFAS = true;
                            break;
                        case "Any":
                            isPlatformTypeCompliant = true;
                            isFAS = true;
                            break;
                        default:
                            isPlatformTypeCompliant = false;
                            break;
                    }
                }

                if (tuple.getFieldName() != null && tuple.getFieldName().equals(TIER) && !isDirectSvmForVvolsSupported()) {

                    switch (tuple.getFieldValue()) {
                        case "Performance":
                            isTierCompliant = isClusterPerformance(cluster);
                            break;
                        case "Capacity":
                            isTierCompliant = isClusterCapacity(cluster);
                            break;
                        case "Hybrid":
                        case "Any":
                            isTierCompliant = true;
                            break;
                        // Composite is recorded separately because it fails even when isFAS would
                        // excuse a tier mismatch.
                        case "Composite": // Composite tier type is always non-compliant
                            isTierCompliant = false;
                            isTierComposite = true;
                            break;
                        default:
                            isTierCompliant = false;
                            break;
                    }
                }
                // Skipped during compliance checks; also skipped for a null namespace or one
                // containing "vmware".
                if (!isComplianceCheck
                        && tuple.getFieldName() != null
                        && tuple.getFieldName().equals(SPACE_EFFICIENCY)) {
                    if (tuple.getFieldNamespace() != null && !tuple.getFieldNamespace().contains("vmware")) {
                        if (!evaluateSpaceEfficiencyCapabilityWithFlexVol(flexVolume, tuple)) {
                            logger.info("evaluateFlexVolProperty : Flexvol SpaceEfficiency does not match profile space efficiency.");
                            reasonsForNonCompliance.add("Space Efficieny Capability mismatch!! Out Of Resource");
                            return false;
                        }
                    }
                }
                if (
                        tuple.getFieldName() != null
                                && tuple.getFieldName().equalsIgnoreCase(MAX_THROUGHPUT_IOPS)
                                && null != tuple.getFieldValue()
                                && !isDirectSvmForVvolsSupported()
                ) {
                    maxThroughput = tuple.getFieldValue();
                }
                if (tuple.getFieldName() != null
                        && tuple.getFieldName().equalsIgnoreCase(MIN_THROUGHPUT_IOPS )
                        && !isDirectSvmForVvolsSupported()) {
                    // A null value still records a minimum, as "0".
                    minThouughput = null != tuple.getFieldValue() ? tuple.getFieldValue() : "0";
                }
            }

            // Only a max tuple triggers the IOPS comparison. Example: profile max "2000" with no
            // min is checked as min "0" and max "2000" against the volume's policy.
            if (null != maxThroughput) {
                if (!evaluateQosIops(flexVolume, null != minThouughput ? minThouughput : "0", maxThroughput)) {
                    logger.info("evaluateFlexVolProperty : Flexvol QOS Iops does not match profile QOS Iops.");
                    reasonsForNonCompliance.add("QOS Iops does not match!! Not Supported");
                    return false;
                }
            } else {
                // With no max tuple, any QoS policy on the volume fails, even if the profile has a
                // min tuple.
                if (flexVolume.getQos() != null && flexVolume.getQos().getPolicyUuid() != null) {
                    logger.info("evaluateFlexVolProperty: Flexvol has QOS and policy does not have QoS.");
                    reasonsForNonCompliance.add("Flexvol has QOS and policy does not have QoS!! Not Supported");
                    return false;
                }
            }

            // Platform is reported before tier, so a volume failing both gets only the platform
            // reason.
            if (!isPlatformTypeCompliant) {
                reasonsForNonCompliance.add("Platform Type mismatch!! Not Supported");
                return isPlatformTypeCompliant;
            }
            // Composite tier type is always non-compliant
            if (isTierComposite) {
                reasonsForNonCompliance.add("Tier capability mismatch!! Not Supported");
                return isTierCompliant;
            } else if (!isTierCompliant && !isFAS) {
                reasonsForNonCompliance.add("Tier capability mismatch!! Not Supported");
                return isTierCompliant;
            }
        }
        return true;
    }

    /**
     * Rejects a FAS platform, and rejects a cluster that is not asymmetric (null counts as not)
     * but is disaggregated. Example: asymmetric TRUE with disaggregated TRUE passes.
     */
    private boolean isClusterAff(Cluster cluster) {
        if (cluster.getPlatformType() != null && cluster.getPlatformType().getValue().equalsIgnoreCase("FAS")) {
            return false;
        }
        boolean asymmetricStatus = cluster.getIsAsymmetric() != null
                ? cluster.getIsAsymmetric().booleanValue()
                : false;
        if (!asymmetricStatus && cluster.getDisaggregated() != null && cluster.getDisaggregated()) {
            return false;
        }
        return true;
    }

    /**
     * Rejects a FAS platform, and rejects a cluster that is both asymmetric and disaggregated; a
     * cluster with neither flag set passes both this check and isClusterAff.
     */
    private boolean isClusterAsa(Cluster cluster) {
        if (( cluster.getPlatformType() != null && cluster.getPlatformType().getValue().equalsIgnoreCase("FAS"))
                || (( cluster.getIsAsymmetric() != null &&  cluster.getIsAsymmetric()) && cluster.getDisaggregated() != null && cluster.getDisaggregated())) {
            return false;
        }
        return true;
    }

    /**
     * Compares the platform type's string value with "FAS", ignoring case; a null platform type
     * gives false.
     */
    private boolean isClusterFas(Cluster cluster) {
        if (cluster.getPlatformType() != null && cluster.getPlatformType().getValue().equalsIgnoreCase("FAS")) {
            return true;
        }
        return false;
    }

    /**
     * Compares the platform type's value, not a separate tier field, with "Performance", ignoring
     * case.
     */
    private boolean isClusterPerformance(Cluster cluster) {
        if (cluster.getPlatformType() != null && cluster.getPlatformType().getValue().equalsIgnoreCase("Performance")) {
            return true;
        }
        return false;
    }

    /**
     * Like isClusterPerformance, but compares with "Capacity".
     */
    private boolean isClusterCapacity(Cluster cluster) {
        if (cluster.getPlatformType() != null && cluster.getPlatformType().getValue().equalsIgnoreCase("Capacity")) {
            return true;
        }
        return false;
    }

    /**
     * Both strings must parse as numbers when the volume has a QoS policy; a NumberFormatException
     * propagates to evaluateFlexVol uncaught.
     */
    private boolean evaluateQosIops(Volume flexVolume, String minThouughput, String maxThroughput) {
        boolean matchMinThroughput = false, matchMaxThroughput = false;
        if (flexVolume == null) {
            logger.error("evaluateQosIops : no flex volume passed");
            return false;
        }

        // A volume without a policy UUID accepts any profile throughput.
        if ((flexVolume.getQos() != null) && (flexVolume.getQos().getPolicyUuid() != null)) {
            if ((flexVolume.getQos() != null && null != flexVolume.getQos().getMaxThroughput())
                    && (Double.compare(Double.parseDouble(maxThroughput), flexVolume.getQos().getMaxThroughput()) == 0)) {
                matchMaxThroughput = true;
            }
            if ((flexVolume.getQos() != null && null != flexVolume.getQos().getMinThroughput())
                    && (Double.compare(Double.parseDouble(minThouughput), flexVolume.getQos().getMinThroughput()) == 0)) {
                matchMinThroughput = true;
            }
            // Both limits must match exactly. Example: profile "500"/"2000" against volume min
            // 500.0 and max 2000.0 gives true; if the volume min is missing or 0.0, it gives
            // false.
            return (matchMinThroughput && matchMaxThroughput);
        } else {
            logger.info("evaluateQosIops : flex volume does not have QoS");
            return true;
        }
    }

    /**
     * True only when the volume's thin flag is known and the tuple is exactly "Thin" for thin or
     * "Thick" for thick; any other value, or no capacity data, gives false.
     */
    private boolean evaluateSpaceEfficiencyCapabilityWithFlexVol(Volume flexVol, ProfileTuple tuple) {
        if (flexVol.getCapacity() != null && flexVol.getCapacity().getThinProvisioned() != null) {
            if (tuple.getFieldValue().equals(THIN) && flexVol.getCapacity().getThinProvisioned()) {
                return true;
            } else if (tuple.getFieldValue().equals(THICK) && !flexVol.getCapacity().getThinProvisioned()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Same rule as the FlexVol check, applied to the LUN's capacity.
     */
    private boolean evaluateSpaceEfficiencyCapability(Lun lun, ProfileTuple tuple) {
        if (lun.getCapacity() != null && lun.getCapacity().getThinProvisioned() != null) {
            if (tuple.getFieldValue().equals(THIN) && lun.getCapacity().getThinProvisioned()) {
                return true;
            } else if (tuple.getFieldValue().equals(THICK) && !lun.getCapacity().getThinProvisioned()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * True when any tuple is named max or min throughput, whatever its value; an empty list gives
     * false, and anyMatch stops at the first hit.
     */
    public boolean isQosSetForVVol(List<ProfileTuple> profileTuples) {
        logger.debug("ProfileUtil: isQosSetForVVol: profileTuples: " + profileTuples.toString());
        return profileTuples.stream().anyMatch(profileTuple -> {
            if (profileTuple.getFieldName() != null
                    && (profileTuple.getFieldName().equals(MAX_THROUGHPUT_IOPS)
                            || profileTuple.getFieldName().equals(MIN_THROUGHPUT_IOPS))) {
                logger.debug("ProfileUtil: isQosSetForVVol: return: true");
                return true;
            }
            logger.debug("ProfileUtil: isQosSetForVVol: return: false");
            return false;
        });
    }

    /**
     * For data vVols only, this copies the stored profile's throughput and space-efficiency tuples
     * into the qos and lunCapacity objects owned by the caller. Nothing changes when the profile
     * is missing or its tuples fail Utils.isReal.
     */
    public void setLunQoSAndCapacity(VVolCollection vvol, LunQos qos, Capacity lunCapacity) {
        // Compares with the DATA enum name ignoring case, so any other or null vVol type returns
        // immediately.
        if (!VVolType.DATA.toString().equalsIgnoreCase(vvol.getVvolType())) {
            // Nothing to do. Just return
            return;
        }

        VMStorageProfileDAO profile = vmStorageProfileRepository.findByUuid(vvol.getVmStorageProfileUUID());
        if (profile != null) {
            List<ProfileTuplesDAO> profileTuples = profile.getTuples();
            if (Utils.isReal(profileTuples)) {
                for (ProfileTuplesDAO currentTuple : profileTuples) {

                    // A tuple missing its name or value is logged and skipped, not rejected.
                    if (currentTuple != null && currentTuple.getFieldName() != null && currentTuple.getFieldValue() != null) {
                        if (currentTuple.getFieldName().equals(MAX_THROUGHPUT_IOPS)) {
                            try {
                                Double maxQOS = Double.parseDouble(currentTuple.getFieldValue());
                                qos.setMaxThroughput(maxQOS);
                            } catch (NumberFormatException e) {
                                logger.error(
                                        "Encountered NumberFormatException, setting maxQOS to 0 : {}",
                                        e.getMessage()
                                );
                                // The exception is rethrown, so fields already copied from earlier
                                // tuples stay set on the caller's objects.
                                throw e;
                            } catch (NullPointerException e) {
                                logger.error("Encountered NullPointerException, not setting maxQOS : {}", e.getMessage());
                            }
                        }

                        if (currentTuple.getFieldName().equals(MIN_THROUGHPUT_IOPS)) {
                            try {
                                Double minQOS = Double.parseDouble(currentTuple.getFieldValue());
                                qos.setMinThroughput(minQOS);
                            } catch (NumberFormatException e) {
                                logger.error(
                                        "Encountered NumberFormatException, setting minQOS to 0 : {}",
                                        e.getMessage()
                                );
                                throw e;
                            } catch (NullPointerException e) {
                                logger.error("Encountered NullPointerException, setting minQOS to 0 : {}", e.getMessage());
                            }
                        }

                        if (currentTuple.getFieldName().equals(SPACE_EFFICIENCY)) {

                            // Thickness is applied only for a non-null namespace that does not
                            // contain "vmware", and only the exact string "Thick" gives thick.
                            if (currentTuple.getFieldNamespace() != null && !currentTuple.getFieldNamespace().contains("vmware")) {
                                boolean thinProvisioned = THICK.equals(currentTuple.getFieldValue()) ? false : true;
                                lunCapacity.setThinProvisioned(thinProvisioned);
                            }
                        }
                    } else {
                        logger.error(
                                "create VM : createLunCreateRequest: Invalid Tuple : {}",
                                currentTuple
                        );
                    }
                }
            }
        }
    }

    /**
     * File counterpart of setLunQoSAndCapacity: it builds a fresh commons QOS from the profile's
     * throughput tuples and sets thin provisioning on the request.
     */
    public void setFileQosDetails(VVolCollection vvol, FileProvisionRequest file) {
        if (!VVolType.DATA.toString().equalsIgnoreCase(vvol.getVvolType())) {
            // Nothing to do. Just return
            return;
        }
        // Created before the profile lookup but attached only after the tuples are read, so a
        // missing profile leaves the request's QoS untouched.
        com.soltevo.vasa.commons.storage.model.QOS qos = new com.soltevo.vasa.commons.storage.model.QOS();

        VMStorageProfileDAO profile = vmStorageProfileRepository.findByUuid(vvol.getVmStorageProfileUUID());
        if (profile != null) {
            List<ProfileTuplesDAO> profileTuples = profile.getTuples();
            if (Utils.isReal(profileTuples)) {
                for (ProfileTuplesDAO currentTuple : profileTuples) {

                    if (currentTuple != null && currentTuple.getFieldName() != null && currentTuple.getFieldValue() != null) {
                        if (currentTuple.getFieldName().equals(MAX_THROUGHPUT_IOPS)) {
                            try {
                                Double maxQOS = Double.parseDouble(currentTuple.getFieldValue());
                                qos.setMaxThroughput(maxQOS);
                            } catch (NumberFormatException e) {
                                logger.error(
                                        "Encountered NumberFormatException, setting maxQOS to 0 : {}",
                                        e.getMessage()
                                );
                                throw e;
                            } catch (NullPointerException e) {
                                logger.error("Encountered NullPointerException, not setting maxQOS : {}", e.getMessage());
                            }
                        }

                        if (currentTuple.getFieldName().equals(MIN_THROUGHPUT_IOPS)) {
                            try {
                                Double minQOS = Double.parseDouble(currentTuple.getFieldValue());
                                qos.setMinThroughput(minQOS);
                            } catch (NumberFormatException e) {
                                logger.error(
                                        "Encountered NumberFormatException, setting minQOS to 0 : {}",
                                        e.getMessage()
                                );
                                throw e;
                            } catch (NullPointerException e) {
                                logger.error("Encountered NullPointerException, setting minQOS to 0 : {}", e.getMessage());
                            }
                        }

                        if (currentTuple.getFieldName().equals(SPACE_EFFICIENCY)) {

                            if (currentTuple.getFieldNamespace() != null && !currentTuple.getFieldNamespace().contains("vmware")) {
                                boolean thinProvisioned = THICK.equals(currentTuple.getFieldValue()) ? false : true;
                                file.setIsThinProvisioned(thinProvisioned);
                            }
                        }
                    } else {
                        logger.error(
                                "create VM : setFileQosDetails: Invalid Tuple : {}",
                                currentTuple
                        );
                    }
                }

                // Attached even if no throughput tuple was found, in which case both limits stay
                // at the QOS defaults.
                file.setQos(qos);
            }
        }
    }

    /**
     * Returns false only when the volume already has a QoS policy whose limits differ from the
     * profile's; a profile with no throughput tuples is always applicable.
     */
    public boolean evaluateApplicableForQosUpdate(@Valid List<ProfileTuple> profileTuples, Volume volume) {
        String maxThroughput = null;
        String minThroughput = null;
        for (ProfileTuple tuple : profileTuples) {
            if (null != tuple.getFieldName() && null != tuple.getFieldValue()) {
                // If a name appears more than once, the last value wins; tuples with a null name
                // or value are ignored.
                if (tuple.getFieldName().equalsIgnoreCase(MIN_THROUGHPUT_IOPS)) {
                    minThroughput = tuple.getFieldValue();
                }
                if (tuple.getFieldName().equalsIgnoreCase("MaxThroughput IOPS")) {
                    maxThroughput = tuple.getFieldValue();
                }
            }
        }
        if (maxThroughput == null && minThroughput == null) {
            return true;
        }

        logger.debug(
                "evaluateApplicableForQosUpdate :: min throughput : {}, max throughput : {}",
                minThroughput,
                maxThroughput
        );
        // A missing limit becomes 0.0. Example: only max "1000" against a volume policy of min 0.0
        // and max 1000.0 gives ATTACHED_AND_MATCHED and true. A non-numeric value throws
        // NumberFormatException.
        QoSAttachedState qosAttachedState = doesVolumeHaveQosAttached(
                volume,
                null != minThroughput ? Double.parseDouble(minThroughput) : 0.0,
                null != maxThroughput ? Double.parseDouble(maxThroughput) : 0.0
        );

        switch (qosAttachedState) {
            case ATTACHED_AND_MATCHED:
                logger.warn("Policy Qos and Volume Qos Iops mattched");
                return true;
            case ATTACHED_BUT_MISMATCHED:
                return false;
            case NOT_ATTACHED:
                return true;
        }
        // Needed because the compiler does not treat an enum switch as exhaustive.
        return true;
    }

    /**
     * Classifies the volume's QoS against the profile limits, using Double.equals for exact boxed
     * equality.
     */
    private QoSAttachedState doesVolumeHaveQosAttached(Volume flexVolume, Double minThroughput, Double maxThroughput)
            throws DBResourceEntryMissingException {
        logger.info("ProfileUtil.doesVolumeHaveQosAttached start");

        if (flexVolume != null) {
            // A QoS object counts as attached only when it carries a policy UUID.
            if (flexVolume.getQos() != null && flexVolume.getQos().getPolicyUuid() != null
                    ) {
                // Found a QoS attached, verify that it matches with profile.
                if (flexVolume.getQos().getMinThroughput().equals(minThroughput) &&
                        flexVolume.getQos().getMaxThroughput().equals(maxThroughput)) {
                    logger.info(
                            "ProfileUtil: doesVolumeHaveQosAttached: Found matching QoS Policy attached to the volume {}",
                            flexVolume.getUuid()
                    );
                    logger.info("ProfileUtil.doesVolumeHaveQosAttached end");

                    return QoSAttachedState.ATTACHED_AND_MATCHED;
                } else {
                    logger.warn(
                            "ProfileUtil: doesVolumeHaveQosAttached: Found unmatching QoS policy attached to the volume {}",
                            flexVolume.getUuid()
                    );
                    logger.info("ProfileUtil.doesVolumeHaveQosAttached end");

                    return QoSAttachedState.ATTACHED_BUT_MISMATCHED;
                }
            } else {
                logger.debug("ProfileUtil: doesVolumeHaveQosAttached: No QoS Policy attached to the volume {}", flexVolume.getUuid());
                logger.info("ProfileUtil.doesVolumeHaveQosAttached end");

                return QoSAttachedState.NOT_ATTACHED;
            }
        } else {
            logger.error(
                    "ProfileUtil: doesVolumeHaveQosAttached: Could not find volume: {}",
                    flexVolume
            );
            // A null volume is reported as a missing resource, with the message taken from the key
            // "resource.not.found.in.db".
            throw new DBResourceEntryMissingException(
                    messagesLoadConfig.getMessage("resource.not.found.in.db"),
                    null
            );
        }
    }
}
