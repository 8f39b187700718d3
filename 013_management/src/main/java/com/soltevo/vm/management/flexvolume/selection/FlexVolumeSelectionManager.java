/*
 * Ranks every flexvol of a container as a home for a new vvol and validates a single flexvol for a
 * snapshot or fast clone. getFlexvolsWithScoreByLargestFirst fetches the container's volumes,
 * starts each at a base score and runs it through profile compliance, same-flexvol bonuses,
 * overcommitment and LUN penalties, hard discard checks and a space-left-over bonus, then returns
 * the list sorted by score. Discarded flexvols stay in the list with their discard reasons rather
 * than being dropped. Each scoring step writes back through setScore with the value returned by
 * FlexVolumeWithScore's applyBonus, applyPenalty or discard. The direct SVM property decides
 * whether node lookups and node-level LUN checks run at all.
 */
package com.soltevo.vm.management.flexvolume.selection;

import com.soltevo.vm.management.exception.VMManagementException;
import com.soltevo.vm.management.externalservice.storage.StorageFeignClient;
import com.soltevo.vm.management.externalservice.storage.model.ClusterNode;
import com.soltevo.vm.management.externalservice.storage.model.Svm;
import com.soltevo.vm.management.externalservice.storage.model.Volume;
import com.soltevo.vm.management.externalservice.storage.model.VolumeResponse;
import com.soltevo.vm.management.externalservice.storage.service.StorageClientService;
import com.soltevo.vm.management.model.AncestorRelationship;
import com.soltevo.vm.management.model.Container;
import com.soltevo.vm.management.model.VMStorageProfile;
import com.soltevo.vm.management.model.VVolCollection;
import com.soltevo.vm.management.model.VVolMetadata;
import com.soltevo.vm.management.model.VVolType;
import com.soltevo.vm.management.repositories.VvolRepository;
import com.soltevo.vm.management.util.Messages;
import com.soltevo.vm.management.util.Pair;
import com.soltevo.vm.management.util.ProfileUtil;
import com.soltevo.vm.management.util.Sorter;
import com.soltevo.vm.management.util.Utils;
import com.soltevo.vm.management.util.VvolConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Heuristics used to evaluate, rank, sort, and eliminate flexvols that should or should not be considered for a vvol
 *
 */
@Component
public class FlexVolumeSelectionManager {

    /**
     * Compared case-insensitively with "true"; when it matches, node lookup, the node LUN penalty
     * and the node LUN discard check are all skipped, and any other value keeps them on.
     */
    @Value("${direct.svm.support}")
    private String enableDirectSvmVvols;



    /**
     * Reason label for the snapshot bonus, shared by both branches that award it.
     */
    private static final String SNAPSHOT_BONUS = "Snapshot Bonus";

    private static final Logger logger = LoggerFactory.getLogger(FlexVolumeSelectionManager.class);


    /**
     * Every flexvol starts at 100. Each penalty below is a proportional share of its maximum and
     * is capped there, while the bonuses are fixed amounts except the space-left-over bonus, which
     * is scaled to 0–20.
     */
    private static final int INITIAL_SCORE = 100;
    private static final int FLEXCLONE_PENALTY = 50;
    private static final int MAX_DEDUPE_OVERCOMMITMENT_PENALTY = 50;
    private static final int MAX_LUN_IN_FLEXVOL_PENALTY = 50;
    private static final int MAX_LUN_ON_NODE_PENALTY = 20;
    private static final int MAX_DATA_VVOL_LUN_IN_FLEXVOL_PENALTY = 50;
    private static final int MAX_DATA_VVOL_FILE_IN_FLEXVOL_PENALTY = 50;
    private static final int CLONE_ON_SAME_FLEXVOL_BONUS = 30;
    private static final int SNAPSHOT_ON_SAME_FLEXVOL_BONUS = 200;
    private static final int FLEXVOL_EFFECTIVE_SPACE_LEFT_BONUS = 20;
    /**
     * Volume type compared case-insensitively by checkDPVolumeScore, which overwrites the score
     * with DP_VOLUME_TYPE_SCORE on a match.
     */
    public static final String DP_VOLUME_TYPE = "DP";
    public static final int DP_VOLUME_TYPE_SCORE = 0;

    /**
     * Metadata keys that pin a request to one flexvol by name: the first applies only when there
     * is no ancestor relationship, the second only to snapshots.
     */
    public static final String PUBLIC_KEY_REQUIRED_FLEXVOL = "requiredFlexvol";
    public static final String PUBLIC_KEY_SNAPSHOT_REQUIRED_FLEXVOL = "snapshotRequiredFlexvol";

    /**
     * Source of the dedupe threshold, the LUN limits, the warning threshold and the switches that
     * turn some penalties and discards on or off.
     */
    @Autowired
    VvolConfig vvolConfig;

    /**
     * Orders the scored flexvols, highest score first, at the end of the ranking.
     */
    @Autowired
    Sorter sorter;

    /**
     * Fetches the SVM and the container's volumes in a single call by their uuids.
     */
    @Autowired
    StorageFeignClient storageClient;

    /**
     * Gives vvol counts per container and per flexvol, used by the data vvol penalties and the
     * data LUN discard check.
     */
    @Autowired
    VvolRepository vvolRepository;

    /**
     * Resolves the cluster node a flexvol lives on; its results are cached per call in nodeMap.
     */
    @Autowired
    StorageClientService storageClientService;

    /**
     * Checks a flexvol against the storage profile's tuples and collects the reasons it does not
     * comply.
     */
    @Autowired
    ProfileUtil profileUtil;

    /**
     * Given a container and parameters related to a VM creation/snapshot/clone, this function
     * produces a list of FlexVolumeWithScore, containing all flexvols in the container with an associated score,
     * sorted by largest score first.
     */
    public List<FlexVolumeWithScore> getFlexvolsWithScoreByLargestFirst(
            Container container,
            long sizeInMB,
            String vVolType,
            List<VVolMetadata> metadata,
            VMStorageProfile vmStorageProfile,
            VVolCollection cloneFrom,
            AncestorRelationship ancestorRelationship
                ) throws Exception{
        logger.info("getFlexvolsWithScoreByLargestFirst : starting for container with uuid: "+container.getUuid());
        logger.info("getFlexvolsWithScoreByLargestFirst : container: "+container);
        // The type string is upper-cased before valueOf, so "data" and "Data" both map to DATA,
        // while an unknown name makes valueOf throw.
        VVolType vvolType = VVolType.valueOf(vVolType.toUpperCase());
        // The SVM is looked up once per call and passed to the discard checks for every flexvol.
        Svm svm = storageClient.getSvmbyUuid(container.getStorageArrayUuid());

        List<String>flexVolsUuids = container.getVolumeUuids();
        List<Volume>flexVolsInContainer = new ArrayList<Volume>();
        logger.debug("getFlexvolsWithScoreByLargestFirst : fetching flexVolumes in Container... ");
        // If the container has no volume uuids, or the response is null, no volumes are loaded and
        // the method returns an empty sorted list.
        if(Utils.isReal(flexVolsUuids)) {
            VolumeResponse response = storageClient.getAllVolumeByUuids(container.getStorageArrayUuid(), flexVolsUuids);
            if(response!=null) {
                flexVolsInContainer.addAll(response.getRecords());
            }
        }
        logger.debug("getFlexvolsWithScoreByLargestFirst : flexVolumes found in container: {} ", flexVolsInContainer);
        List<FlexVolumeWithScore> flexvolsWithScore = new ArrayList<FlexVolumeWithScore>();
        // The protocol value decides SAN versus NFS, and that choice selects which penalties and
        // discard checks apply in the loop.
        boolean isSANContainer  = this.isSanContainer(container.getProtocol().getValue());
        // Node cache keyed by node uuid and shared across loop iterations, so flexvols on the same
        // node trigger only one findNodeByUUID call.
        Map<String, ClusterNode> nodeMap = new HashMap<String, ClusterNode>();
        // Counted once before the loop. It is the denominator of the NFS data vvol file penalty,
        // so each flexvol's penalty reflects its share of the container's vvols.
        long vvolCountForCurrentContainer = vvolRepository.countByContainerUUID(container.getUuid());
        for(Volume currentFlexVolume : flexVolsInContainer){
            logger.debug("getFlexvolsWithScoreByLargestFirst : working with flexVolume: {}", currentFlexVolume);
            List<String> reasonsWeDiscarded = new ArrayList<String>();
            List<Pair<String, String>> scoreTransitionAndReasons = new ArrayList<>();
            // Each flexvol gets its own transition list, so the score history and reasons of one
            // flexvol never mix with another's.
            FlexVolumeWithScore currentVolumeWithScore = new FlexVolumeWithScore(currentFlexVolume, INITIAL_SCORE, scoreTransitionAndReasons);
            logger.info("getFlexvolsWithScoreByLargestFirst : Assigned initialScore for flexVolume : {}", currentVolumeWithScore);
            List<String> reasonsForNonCompliance = new ArrayList<String>();
            // Stays true, meaning compliant, whenever no profile is given, the profile has no
            // name, or it is the no-requirements policy; only a named policy is actually
            // evaluated.
            boolean evaluateprofile = false;

            // the profile is only evaluated when it has a name other than the default no-requirements policy
            if(vmStorageProfile == null) {
                evaluateprofile = true;
            } else if (vmStorageProfile.getFriendlyName() != null &&
                    !vmStorageProfile.getFriendlyName().equalsIgnoreCase("VVol No Requirements Policy")) {
                evaluateprofile = profileUtil.evaluateFlexVol(currentFlexVolume, vmStorageProfile.getProfileTuples(), false, reasonsForNonCompliance);
            } else  {
                evaluateprofile = true;
            }

            // The flexvol is discarded only when evaluation fails and at least one reason was
            // collected; a false result with an empty reason list lets it continue to scoring.
            if (!evaluateprofile && CollectionUtils.isNotEmpty(reasonsForNonCompliance)) {
                logger.debug("getFlexvolsWithScoreByLargestFirst : Discarding flexVolume: {} ", currentFlexVolume);
                reasonsWeDiscarded.add(Messages.get("volume.manager.flexvol.does.not.support.profile", currentFlexVolume.getName(), reasonsForNonCompliance));
                currentVolumeWithScore.setScore(
                        currentVolumeWithScore.discard(
                                currentVolumeWithScore.getScore(),
                                Utils.join(reasonsWeDiscarded, ", ")));
                flexvolsWithScore.add(currentVolumeWithScore);
                logger.debug("getFlexvolsWithScoreByLargestFirst : Score for flexVolume {} is {}", currentFlexVolume, currentVolumeWithScore.getScore());
                continue;
            }

            //snapshot or clone on the same flexvol as the source gets a bonus
            if (cloneFrom != null && currentFlexVolume.getUuid().equals(cloneFrom.getFlexVolUUID())){
                // No ancestor relationship, or SNAPSHOT_OF, earns +200 (100 becomes 300). Any
                // other relationship earns the +30 clone bonus instead, and only when the flexvol
                // is the source's flexvol.
                if (ancestorRelationship == null){
                    logger.debug("getFlexvolsWithScoreByLargestFirst : Applying snapshot bonus");
                    currentVolumeWithScore.setScore(currentVolumeWithScore.applyBonus(currentVolumeWithScore.getScore(), SNAPSHOT_ON_SAME_FLEXVOL_BONUS, SNAPSHOT_BONUS));
                }else if (AncestorRelationship.SNAPSHOT_OF.equals(ancestorRelationship)){
                    logger.debug("getFlexvolsWithScoreByLargestFirst : Applying snapshot bonus");
                    currentVolumeWithScore.setScore(currentVolumeWithScore.applyBonus(currentVolumeWithScore.getScore(), SNAPSHOT_ON_SAME_FLEXVOL_BONUS, SNAPSHOT_BONUS));
                }else {
                    logger.debug("getFlexvolsWithScoreByLargestFirst : Applying clone bonus");
                    currentVolumeWithScore.setScore(currentVolumeWithScore.applyBonus(currentVolumeWithScore.getScore(), CLONE_ON_SAME_FLEXVOL_BONUS, "Clone Bonus"));
                }
            }

            //flexclone penalty
            if (currentFlexVolume.getClone().getIsFlexclone()){
                // A flexclone flexvol loses a flat 50 points.
                logger.debug("getFlexvolsWithScoreByLargestFirst : Applying flexClonePenalty");
                currentVolumeWithScore.setScore(currentVolumeWithScore.applyPenalty(currentVolumeWithScore.getScore(), FLEXCLONE_PENALTY, "Flex Clone Penalty"));
                logger.debug("getFlexvolsWithScoreByLargestFirst : Score for flexVolume {} is {}", currentFlexVolume , currentVolumeWithScore.getScore());
            }

            //dedupe overcommitment penalty
            if (vvolConfig.getDedupeThreshold() > 0) {
                logger.debug("getFlexvolsWithScoreByLargestFirst : calculating dedupeThreshold ");
                // Ratio of used space to size; only values above 1 count as overcommitted, and the
                // check runs only when the dedupe threshold is positive.
                double overcommitmentRatio = currentFlexVolume.getCapacity().getUsed() / (currentFlexVolume.getCapacity().getSize());
                if (overcommitmentRatio > 1){
                    // Example: a ratio of 1.5 with a threshold of 2 gives 1.5 / 2 × 50 = 37.5,
                    // truncated to 37. The penalty is capped at 50.
                    int penalty = ((int) ((overcommitmentRatio / vvolConfig.getDedupeThreshold()) * MAX_DEDUPE_OVERCOMMITMENT_PENALTY));
                    if (penalty > MAX_DEDUPE_OVERCOMMITMENT_PENALTY) penalty = MAX_DEDUPE_OVERCOMMITMENT_PENALTY;
                    currentVolumeWithScore.setScore(currentVolumeWithScore.applyPenalty(currentVolumeWithScore.getScore(), penalty, "Dedupe Overcommitment Penalty"));
                    logger.debug("getFlexvolsWithScoreByLargestFirst : Score for flexVolume {} is {}", currentFlexVolume , currentVolumeWithScore.getScore());
                }
            }


            //bail very early if any of these conditions are met
            ClusterNode currentNode = null;
            if (! "true".equalsIgnoreCase(enableDirectSvmVvols)) { // will stop from NPE for SVM
                logger.debug("getFlexvolsWithScoreByLargestFirst: nodeMap: "+nodeMap);
                logger.debug("getFlexvolsWithScoreByLargestFirst: currentFlexVolume: "+currentFlexVolume);
                logger.debug("getFlexvolsWithScoreByLargestFirst: currentFlexVolume.getNode(): "+currentFlexVolume.getNode());
                // A flexvol without a node leaves currentNode null here and goes straight to
                // findNodeByUUID.
                if (null!= currentFlexVolume.getNode()) {
                    currentNode = nodeMap.get(currentFlexVolume.getNode().getUuid());
                }
                if (currentNode == null){
                    currentNode = storageClientService.findNodeByUUID(currentFlexVolume);
                    if (currentNode != null) {
                        // Only successful lookups are cached, so a node that cannot be found is
                        // looked up again for each flexvol that refers to it.
                        nodeMap.put(currentFlexVolume.getNode().getUuid(), currentNode);
                    }
                }
            }

            // Per-flexvol vvol count, used both by the data LUN discard check and by the SAN and
            // NFS data vvol penalties below.
            int vvolCountOnFlexVol = Long.valueOf(vvolRepository.countByFlexVolUUID(currentFlexVolume.getUuid())).intValue();
            // The hard checks run after the bonuses and early penalties, so a discarded flexvol
            // still carries those score changes before discard is applied.
            if (discardOnVariousErrorConditions(svm, currentNode, vvolCountOnFlexVol, container, currentFlexVolume, currentVolumeWithScore, vmStorageProfile, cloneFrom, reasonsWeDiscarded, ancestorRelationship, metadata, vvolType, sizeInMB)) {
                logger.debug("getFlexvolsWithScoreByLargestFirst : discardOnVariousErrorConditions check");
                // Discarded flexvols are still added to the result, keeping their reasons
                // available to the caller.
                currentVolumeWithScore.setScore(
                        currentVolumeWithScore.discard(currentVolumeWithScore.getScore(),
                                Utils.join(reasonsWeDiscarded, ", ")));
                flexvolsWithScore.add(currentVolumeWithScore);

                logger.debug("getFlexvolsWithScoreByLargestFirst : Score for flexVolume {} is {}", currentFlexVolume, currentVolumeWithScore.getScore());
                continue;
            }

            //the following may be turned on/off via a config property
            if (vvolConfig.shouldAwardMaxLunsOnNodePenalty() && isSANContainer && !"true".equalsIgnoreCase(enableDirectSvmVvols)) {
                // Node-level penalty: it needs the config switch, a SAN container, direct SVM
                // support off, and a resolved node.
                logger.debug("getFlexvolsWithScoreByLargestFirst : MaxLunsOnNodePenalty check");
                if (currentFlexVolume.getNode() != null) {
                        if (currentNode != null) {
                            // A null current count is treated as 0. A null or zero maximum leaves
                            // maxAllowed at 0, which skips the penalty entirely.
                            double foundCount = 0;
                            double maxAllowed = 0;
                            if (currentNode.getCurrentLunCount() != null) {
                                foundCount = currentNode.getCurrentLunCount();
                            }else{
                                logger.debug("getFlexvolsWithScoreByLargestFirst : Current lun Count fetched is null. Hence defaulting to 0.0");
                            }
                            if (currentNode.getMaxLunCount() != null) {
                                maxAllowed = currentNode.getMaxLunCount();
                            }else{
                                logger.debug("getFlexvolsWithScoreByLargestFirst : Maximum lun Countfetched is null. Hence defaulting to 0.0");
                            }
                            if (maxAllowed > 0) {
                                // Example: 300 LUNs on a node allowing 1000 gives 0.3 × 20 = 6,
                                // capped at 20.
                                int penalty = (int) ((foundCount / maxAllowed) * MAX_LUN_ON_NODE_PENALTY);
                                if (penalty > MAX_LUN_ON_NODE_PENALTY) penalty = MAX_LUN_ON_NODE_PENALTY;
                                // The warning is logged only; it does not change the score beyond
                                // the penalty. With a warning threshold of 0.8 it fires above 16
                                // points.
                                if (penalty > (vvolConfig.getMaxLunsWarningThreshold() * MAX_LUN_ON_NODE_PENALTY)) {
                                    logger.debug(Messages.get("volume.manager.max.lun.on.node.warning", currentFlexVolume.getName(), vvolConfig.getMaxLunsWarningThreshold(), maxAllowed));
                                }
                                currentVolumeWithScore.setScore(currentVolumeWithScore.applyPenalty(currentVolumeWithScore.getScore(), penalty, "Max Luns On Node Penalty"));
                            }
                        }

                    logger.debug("getFlexvolsWithScoreByLargestFirst : Score for flexVolume {} after MaxLunsOnNodePenalty check is {}", currentFlexVolume, currentVolumeWithScore.getScore());

                }
            }



            if (isSANContainer) {
                logger.debug("getFlexvolsWithScoreByLargestFirst : MaxLunPenalty check");
                // Counts every LUN on the flexvol, not only vvol LUNs.
                long foundCount = currentFlexVolume.getLunCount().longValue();
                int maxAllowed = vvolConfig.getMaxLunsPerFlexvol();
                // A configured maximum of 0 or less turns this penalty off.
                if (maxAllowed > 0) {
                    // Example: 256 LUNs of 512 allowed gives 0.5 × 50 = 25 points, capped at 50.
                    int penalty = (int) (((double) foundCount / (double) maxAllowed) * MAX_LUN_IN_FLEXVOL_PENALTY);
                    if (penalty > MAX_LUN_IN_FLEXVOL_PENALTY) penalty = MAX_LUN_IN_FLEXVOL_PENALTY;
                    // Passing the warning share of the cap flags the flexvol as provisionable
                    // except for LUNs; the flag is for the caller and does not discard the
                    // flexvol.
                    if (penalty > (vvolConfig.getMaxLunsWarningThreshold() * MAX_LUN_IN_FLEXVOL_PENALTY)) {
                        currentVolumeWithScore.setCouldProvisionButFailedOnLuns(true);
                        logger.debug(Messages.get("volume.manager.max.lun.warning", currentFlexVolume.getName(), vvolConfig.getMaxLunsWarningThreshold(), maxAllowed));
                    }
                    currentVolumeWithScore.setScore(currentVolumeWithScore.applyPenalty(currentVolumeWithScore.getScore(), penalty, "Max Luns Penalty"));
                }
                logger.debug("getFlexvolsWithScoreByLargestFirst : Score for flexVolume {} after MaxLunPenalty is {}", currentFlexVolume, currentVolumeWithScore.getScore());
            }

            // Penalize FlexVol with highest number of block vvols
            if (isSANContainer) {
                logger.debug("getFlexvolsWithScoreByLargestFirst : MaxDataVVolLunsPenalty check");
                // Same proportional form, but based on the repository's vvol count for this
                // flexvol rather than the array's LUN count.
                long maxAllowed = vvolConfig.getMaxDataLunsPerFlexvol();
                if (maxAllowed > 0) {
                    // Example: 30 vvols against a maximum of 100 gives 0.3 × 50 = 15.
                    int penalty = (int) (((double) vvolCountOnFlexVol / (double) maxAllowed) * MAX_DATA_VVOL_LUN_IN_FLEXVOL_PENALTY);
                    if (penalty > MAX_DATA_VVOL_LUN_IN_FLEXVOL_PENALTY)
                        penalty = MAX_DATA_VVOL_LUN_IN_FLEXVOL_PENALTY;
                    // The LUN flag is raised here only when discarding on the data vvol limit is
                    // also enabled in config.
                    if (penalty > (vvolConfig.getMaxLunsWarningThreshold() * MAX_DATA_VVOL_LUN_IN_FLEXVOL_PENALTY)
                            && vvolConfig.shouldDiscardFlexvolOnDataVvolLunLimit()) {
                        logger.debug(Messages.get("volume.manager.max.data.vvol.lun.warning", currentFlexVolume.getName(),
                                vvolConfig.getMaxLunsWarningThreshold(), maxAllowed));
                        currentVolumeWithScore.setCouldProvisionButFailedOnLuns(true);
                    }
                    currentVolumeWithScore.setScore(
                            currentVolumeWithScore.applyPenalty(currentVolumeWithScore.getScore(), penalty, "Max Data Vvols Luns Penalty"));
                }
                logger.info("getFlexvolsWithScoreByLargestFirst : Score for flexVolume {} after MaxDataVVolLunsPenalty check is {}", currentFlexVolume, currentVolumeWithScore.getScore());
            }

            // Penalize FlexVol with highest number of nfs vvols
            if (!isSANContainer) {
                logger.debug("getFlexvolsWithScoreByLargestFirst : MaxDataVVolFilesPenalty check");
                // Skipped when the container has no vvols yet, which also avoids dividing by zero.
                if (vvolCountForCurrentContainer > 0) {
                    // Example: 40 of the container's 100 vvols on this flexvol gives 0.4 × 50 =
                    // 20, so flexvols holding a larger share of the container's vvols sink in the
                    // ranking.
                    int penalty = (int) (((double) vvolCountOnFlexVol / (double)vvolCountForCurrentContainer) *
                            MAX_DATA_VVOL_FILE_IN_FLEXVOL_PENALTY);
                    if (penalty > MAX_DATA_VVOL_FILE_IN_FLEXVOL_PENALTY)
                        penalty = MAX_DATA_VVOL_FILE_IN_FLEXVOL_PENALTY;
                    currentVolumeWithScore.setScore(
                            currentVolumeWithScore.applyPenalty(currentVolumeWithScore.getScore(),
                                    penalty, "Max Data Vvol Files Penalty"));
                }
                logger.debug("getFlexvolsWithScoreByLargestFirst : Score for flexVolume {} after MaxDataVVolFilesPenalty is {}", currentFlexVolume, currentVolumeWithScore.getScore());
            }

            //if we get here, we could provision but it's a matter of whether free space is available
            currentVolumeWithScore.setCouldProvisionOtherThanSpace(true);
            // Runs last, so space can still discard a flexvol that passed every other check, or
            // add up to 20 points.
            rankVolumeForSpace(vvolType, vmStorageProfile, sizeInMB, currentFlexVolume, currentVolumeWithScore);
            flexvolsWithScore.add(currentVolumeWithScore);
            logger.debug("getFlexvolsWithScoreByLargestFirst : Score calculated successfully for flexVol:  "+currentFlexVolume.getUuid());
        }


        // The returned list is the sorter's result and replaces the local list built in the loop.
        flexvolsWithScore = sorter.flexvolsByLargestScoreFirst(flexvolsWithScore);
        logger.info("getFlexvolsWithScoreByLargestFirst completed. Flexvol score is "+flexvolsWithScore);
        return flexvolsWithScore;
    }



    /**
     * Throws VMManagementException when the flexvol is null, when a SAN flexvol has reached its
     * LUN limit, or when the flexvol lacks the space a non-thin or non-data vvol needs; returning
     * normally means the flexvol passed. It mirrors rankVolumeForSpace but fails outright instead
     * of scoring.
     */
    public void validateForSnapshotOrFastcloneVolume(boolean isSanContainer,
                                           long sizeInMB,
                                           String vVolType,
                                           VMStorageProfile vmStorageProfile,
                                           Volume flexvol) throws Exception {
        // A missing flexvol is reported as not found before any other check.
        if (flexvol == null) {
            logger.error("validateSnapshotVolume : Flexvol is null");
            throw new VMManagementException(Messages.get("volume.manager.volume.not.found"));
        }

        logger.info("validateSnapshotVolume : starting for Flexvol with uuid: {}", flexvol.getUuid());
        String message = null;
        // Only SAN containers are checked for LUNs, and only against the hard limit; the warning
        // threshold is not applied here.
        if (isSanContainer) {
            int foundCount = flexvol.getLunCount();
            int thresholdValue = vvolConfig.getMaxLunsPerFlexvolNonSnapshotLimit();
            int maxLimit = vvolConfig.getMaxLunsPerFlexvol();
            // Example: 512 LUNs with a limit of 512 gives a ratio of 1, which is rejected.
            double ratio = (double) foundCount / (double) maxLimit;
            if (ratio >= 1){
                String errorMsg = Messages.get("volume.manager.volume.lun.limit.hit", flexvol.getName(), maxLimit, foundCount);
                logger.error("Snapshot operation failed, reason: {}", errorMsg);
                throw new VMManagementException(errorMsg);

            }
        }
        VVolType vvolType = VVolType.valueOf(vVolType.toUpperCase());
        // Thin is assumed unless the profile carries a Space Efficiency tuple in the vvol
        // namespace.
        String spaceEfficiency = "Thin";
        // When the profile has no tuples, the thin early return is not reached, so the space check
        // always runs.
        if (vmStorageProfile.getProfileTuples() != null) {
            Optional<String> spaceEfficiencyOptional = vmStorageProfile.getProfileTuples().stream().filter(p -> p.getFieldNamespace().equalsIgnoreCase("NetApp.clustered.Data.ONTAP.VP.vvol")).filter(p -> p.getFieldName().equalsIgnoreCase("Space Efficiency"))
                    .map(complexVal -> complexVal.getFieldValue()).findFirst();
            if (spaceEfficiencyOptional.isPresent()) {
                spaceEfficiency = spaceEfficiencyOptional.get();
            }
            // A thin data vvol needs no space at creation, so the space check is skipped.
            if (VVolType.DATA.equals(vvolType) && "Thin".equalsIgnoreCase(spaceEfficiency)) {
                //user wants thin and space allocation is done on demand, there is no overhead at the time of creation
                return;
            }
        }
        // Available capacity is in the flexvol's own unit; it is converted to bytes below so it
        // can be compared with the request.
        long effectiveSizeAvailable = flexvol.getCapacity().getAvailable().longValue();

        long totalReservedSpace = 0L;
        long requiredSize = Utils.convertSizeInMBToBytes(sizeInMB);
        // Both sides are now in bytes: the request converted from MB and the available space from
        // the capacity's unit.
        effectiveSizeAvailable = Utils.convertSizeToBytes(flexvol.getCapacity().getUnit(), effectiveSizeAvailable);
        logger.debug("validateSnap\u030bshotVolume : effectiveSizeAvailable is: " + effectiveSizeAvailable);
        logger.debug("validateSnap\u030bshotVolume : requiredSize is: " + requiredSize);
        // An exact match between available and required space passes; only a strictly smaller
        // amount fails.
        if (effectiveSizeAvailable < requiredSize) {
            message = Messages.get("volume.manager.no.space.maybe.reserved", flexvol.getName(), "" + effectiveSizeAvailable, "" + totalReservedSpace, ""+requiredSize);
            logger.error("Snapshot operation failed, reason: {}", message);
            throw new VMManagementException(message);
        }
    }

    /**
     * A flexvol is more likely to be considered "good" if when you provison the VM that will live on it, the
     * flexvol will still have quite a bit of effectiveSizeAvailable available.
     * <p>
     * This way, a trade-off between allotting the VM to a volume and the amount of space 'left over' in that
     * volume is rewarded.
     */
    private void rankVolumeForSpace(VVolType vvolType, VMStorageProfile vmStorageProfile, long sizeInMB, Volume currentFlexVolume, FlexVolumeWithScore currentVolumeWithScore) {
        // Reused for both the discard reason and the bonus reason, depending on the branch taken.
        String message = "";
        // Config vvols are neither space-checked nor given a space bonus.
        if (VVolType.CONFIG.equals(vvolType)) {
            return;
        }
        // Thin is the default, but the thin early return below only happens when a profile with
        // tuples is present; a null profile therefore always gets the space check.
        String spaceEfficiency = "Thin";
        // Looks up the first tuple named Space Efficiency in the vvol namespace, matching both
        // names case-insensitively.
        if (vmStorageProfile != null && vmStorageProfile.getProfileTuples() != null) {
            Optional<String> spaceEfficiencyOptional = vmStorageProfile.getProfileTuples().stream().filter(p -> p.getFieldNamespace().equalsIgnoreCase("NetApp.clustered.Data.ONTAP.VP.vvol")).filter(p -> p.getFieldName().equalsIgnoreCase("Space Efficiency"))
                    .map(complexVal -> complexVal.getFieldValue()).findFirst();
            if (spaceEfficiencyOptional.isPresent()) {
                spaceEfficiency = spaceEfficiencyOptional.get();
            }
            if (VVolType.DATA.equals(vvolType) && "Thin".equalsIgnoreCase(spaceEfficiency)) {
                //user wants thin and space allocation is done on demand, there is no overhead at the time of creation
                return;
            }
        }
        // Available capacity, converted from the capacity unit to bytes before the comparison.
        long effectiveSizeAvailable = currentFlexVolume.getCapacity().getAvailable().longValue();

        // Reported as reserved space in the message; it is always 0 here.
        long totalReservedSpace = 0L;
        long requiredSize = Utils.convertSizeInMBToBytes(sizeInMB);
        effectiveSizeAvailable = Utils.convertSizeToBytes(currentFlexVolume.getCapacity().getUnit(), effectiveSizeAvailable);
        logger.debug("getFlexvolsWithScoreByLargestFirst : effectiveSizeAvailable is: " + effectiveSizeAvailable);
        logger.debug("getFlexvolsWithScoreByLargestFirst : requiredSize is: " + requiredSize);
        // Example: 5 GB available against a 10 GB request discards the flexvol with the no-space
        // message.
        if (effectiveSizeAvailable < requiredSize) {
            logger.info("getFlexvolsWithScoreByLargestFirst : effectiveSizeAvailable is less thanrequiredSize");
            if (effectiveSizeAvailable <= 0) {
                message = Messages.get("volume.manager.no.space.maybe.reserved", currentFlexVolume.getName(), "" + effectiveSizeAvailable, "" + totalReservedSpace, ""+requiredSize);
            } else {
                message = Messages.get("volume.manager.no.space.maybe.reserved", currentFlexVolume.getName(), "" + effectiveSizeAvailable, "" + totalReservedSpace, ""+requiredSize);
            }
            // The discard reason is the localized no-space message, which includes the available,
            // reserved and required byte counts.
            currentVolumeWithScore.setScore(currentVolumeWithScore.discard(currentVolumeWithScore.getScore(), message));
            logger.debug("getFlexvolsWithScoreByLargestFirst : Score for flexVolume {} after effectiveSizeAvailable evaluation is {}", currentFlexVolume, currentVolumeWithScore.getScore());
            return;
        } else {

            //we can provision on this volume!  add "space left over" bonus
            long leftOver = effectiveSizeAvailable - requiredSize;

            //convert the flexvol size to bytes so both sides use the same unit
            long totalSizeOfFlexVol = Utils.convertSizeToBytes(currentFlexVolume.getCapacity().getUnit(), currentFlexVolume.getCapacity().getSize().longValue());

            // When the space exactly matches the request, leftOver is 0 and no bonus is added.
            if (leftOver > 0) {
                logger.debug("getFlexvolsWithScoreByLargestFirst : Adding leftOver bonus");
                // The leftover in bytes is divided by the flexvol size converted to bytes, so the
                // bonus runs from 0 up to 20. Example: 200 GB left on a 1000 GB flexvol gives 0.2
                // * 20 = 4.
                int efectiveSizeLeftBonus = ((int) (((double) leftOver / (double) totalSizeOfFlexVol) * FLEXVOL_EFFECTIVE_SPACE_LEFT_BONUS));
                message = Messages.get("volume.manager.effective.space.calculation", "" + efectiveSizeLeftBonus, "" + requiredSize, "" + effectiveSizeAvailable);
                currentVolumeWithScore.setScore(currentVolumeWithScore.applyBonus(currentVolumeWithScore.getScore(), efectiveSizeLeftBonus, message));
            }
        }
    }


    /**
     * Checks if current volume is SAN or not
     */
    public boolean isSanContainer(String protocol) {
        // A null or empty protocol counts as not SAN.
        if (Utils.isEmpty(protocol)) return false;
        // Matching is on the lower-cased value, so "ISCSI" and "FCP" are SAN and "nfs" is not.
        return Utils.toList(new String[]{"iscsi", "fcp"}).contains(protocol.toLowerCase());
    }


    /**
     * Check if Volume is DP volume type and sets score accordingly
     */
    public void checkDPVolumeScore(Volume flexvol, FlexVolumeWithScore curr) {
        // On a DP match the accumulated score is overwritten rather than adjusted, so any bonuses
        // and penalties already applied are lost.
        if (flexvol.getType().equalsIgnoreCase(DP_VOLUME_TYPE)) {
            curr.setScore(DP_VOLUME_TYPE_SCORE);
        }
    }

    //returns 'true' if we should discard the flexvol; the reasons are added to reasonsWeDiscarded
    public boolean discardOnVariousErrorConditions(Svm svm, ClusterNode currentNode, int dataLUNCountOnFlexVol, Container container, Volume flexVolume, FlexVolumeWithScore curr, VMStorageProfile vmStorageProfile, VVolCollection cloneFrom, List<String> reasonsWeDiscarded, AncestorRelationship ancestorRelationship, List<VVolMetadata> metadata, VVolType vvolType, long sizeInMB) throws Exception {
        logger.debug("getFlexvolsWithScoreByLargestFirst : discardOnVariousErrorConditions : starting... ");
        // Recomputed from the container, independent of the value the caller derived.
        boolean isSANContainer  = this.isSanContainer(container.getProtocol().getValue());
        // Checks run in a fixed order and stop at the first that discards, so reasonsWeDiscarded
        // gets at most one entry from this method.
        if (discardOnNFSWithNonExportedFlexvol(isSANContainer, flexVolume, reasonsWeDiscarded )) { logger.debug("discardOnVariousErrorConditions: discardOnNFSWithNonExportedFlexvol is true"); return true; }
        if (discardOnCloneFromOnWrongFlexvolumeFastClone(cloneFrom, flexVolume, ancestorRelationship, reasonsWeDiscarded )) { logger.debug("discardOnVariousErrorConditions: discardOnCloneFromOnWrongFlexvolumeFastClone is true"); return true; }
        if (discardOnRequiredFlexvolParameter(flexVolume, metadata, ancestorRelationship, reasonsWeDiscarded )) { logger.debug("discardOnVariousErrorConditions: discardOnRequiredFlexvolParameter is true"); return true; }
        if (discardOnRequiredFlexvolOnSnapshotParameter(flexVolume, metadata, ancestorRelationship, reasonsWeDiscarded )) { logger.debug("discardOnVariousErrorConditions: discardOnRequiredFlexvolOnSnapshotParameter is true"); return true; }
        // The LUN flag is set for the flexvol LUN check and the data vvol LUN check, but not for
        // the node LUN check.
        if (discardOnTooManyLunsInAVolume(isSANContainer, flexVolume, ancestorRelationship, reasonsWeDiscarded, vvolType )) { curr.setCouldProvisionButFailedOnLuns(true); logger.debug("discardOnVariousErrorConditions: discardOnTooManyLunsInAVolume is true"); return true; }
        // With direct SVM support on, currentNode is null and the node check is skipped here as
        // well.
        if (!"true".equalsIgnoreCase(enableDirectSvmVvols) && discardOnTooManyLunsOnANode(currentNode, isSANContainer, flexVolume, ancestorRelationship, reasonsWeDiscarded, vvolType )) {  logger.debug("discardOnVariousErrorConditions: discardOnTooManyLunsOnANode is true"); return true; }
        if (discardOnTooManyDataVvolLunsInAVolume(dataLUNCountOnFlexVol, isSANContainer, flexVolume, vvolType, reasonsWeDiscarded)) { curr.setCouldProvisionButFailedOnLuns(true);  logger.debug("discardOnVariousErrorConditions: discardOnTooManyDataVvolLunsInAVolume is true"); return true; }

        // Returning false lets the caller go on to the remaining penalties and the space ranking.
        return false;
    }

    /**
     * For NFS, a flexvol without an export path is discarded because it has no junction.
     */
    private boolean discardOnNFSWithNonExportedFlexvol(boolean isSAN, Volume flexvol, List<String> reasonsWeDiscarded) {
        if (!isSAN) {
            if (Utils.isEmpty(flexvol.getExport().getPath())) {
                reasonsWeDiscarded.add(Messages.get("volume.manager.missing.junction", flexvol.getName()));
                return true;
            }
        }
        return false;
    }

    //for fast clone, can only be on the same flexvol
    private boolean discardOnCloneFromOnWrongFlexvolumeFastClone(VVolCollection cloneFrom, Volume flexvol, AncestorRelationship ancestorRelationship, List<String> reasonsWeDiscarded) {
        // Applies only to fast clones with a source; every flexvol except the source's is
        // discarded.
        if (AncestorRelationship.FAST_CLONE_OF.equals(ancestorRelationship)
            && cloneFrom != null) {
            if (!flexvol.getUuid().equals(cloneFrom.getFlexVolUUID())) {
                reasonsWeDiscarded.add(Messages.get("volume.manager.fast.clone.wrong.flexvol", flexvol.getName()));
                return true;
            }
        }
        return false;
    }

    //we support a request parameter called requiredFlexvol that if present will result in the discarding of every single flexvol other than the
    //supplied flexvol
    private boolean discardOnRequiredFlexvolParameter(Volume flexvol, List<VVolMetadata> metadata, AncestorRelationship ancestorRelationship, List<String> reasonsWeDiscarded) {
        // The required-flexvol key is ignored whenever an ancestor relationship is given,
        // including snapshots and clones.
        if (ancestorRelationship != null) {  //this is evaluated elsewhere, now
            return false;
        }
        // Every pair is scanned, so the first matching key whose value differs from the flexvol's
        // name causes the discard.
        if (metadata != null) {
            for (VVolMetadata pair : metadata) {
                if (PUBLIC_KEY_REQUIRED_FLEXVOL.equals(pair.getKey())) {
                    // Names are compared exactly and case-sensitively.
                    if (!(flexvol.getName().equals(pair.getValue()))) {
                        reasonsWeDiscarded.add(Messages.get("volume.manager.evaluating.volume", flexvol.getName(), pair.getValue()));
                        return true;
                    }
                }
            }
        }
        return false;
    }

    //we support a request parameter called "snapshotRequiredFlexvol" that if present will result in the discarding of every single flexvol other than the
    //supplied flexvol for a snapshot operation
    private boolean discardOnRequiredFlexvolOnSnapshotParameter(Volume flexvol, List<VVolMetadata> metadata, AncestorRelationship ancestorRelationship, List<String> reasonsWeDiscarded) {
        // Only snapshots honor this key; every other relationship, and a null relationship,
        // returns false.
        if (!AncestorRelationship.SNAPSHOT_OF.equals(ancestorRelationship)) {  //this is evaluated elsewhere, now
            return false;
        }
        if (metadata != null) {
            for (VVolMetadata pair : metadata) {
                // Same matching as the required-flexvol key, but against the snapshot key, with
                // its own message.
                if (PUBLIC_KEY_SNAPSHOT_REQUIRED_FLEXVOL.equals(pair.getKey())) {
                    if (!(flexvol.getName().equals(pair.getValue()))) {
                        reasonsWeDiscarded.add(Messages.get("volume.manager.snapshot.flexvol", flexvol.getName(), pair.getValue()));
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Discards a SAN flexvol at its LUN limit, and also above the warning threshold unless the
     * request is a snapshot or a memory, other or swap vvol.
     */
    private boolean discardOnTooManyLunsInAVolume(boolean isSan, Volume flexvol, AncestorRelationship ancestorRelationship, List<String> reasonsWeDiscarded, VVolType vvolType) {
        if (isSan == false) {
            return false;
        }
        try {
            // Snapshots and memory, other or swap vvols may use the space between the warning
            // threshold and the limit; data and config vvols may not.
            boolean isAcceptableForLast20Percent = false;
            if (AncestorRelationship.SNAPSHOT_OF.equals(ancestorRelationship)) {
                isAcceptableForLast20Percent = true;
            }
            if (VVolType.MEMORY.equals(vvolType) ||
                    VVolType.OTHER.equals(vvolType) ||
                    VVolType.SWAP.equals(vvolType)) {
                isAcceptableForLast20Percent = true;
            }

            // The non-snapshot limit below is used only as a number in the discard message.
            int foundCount = flexvol.getLunCount();
            int thresholdValue = vvolConfig.getMaxLunsPerFlexvolNonSnapshotLimit();
            int maxLimit = vvolConfig.getMaxLunsPerFlexvol();
            // Example: 450 of 512 gives about 0.88. With a warning threshold of 0.8 a data vvol is
            // discarded while a swap vvol is kept.
            double ratio = (double) foundCount / (double) maxLimit;
            // At or over the limit, every vvol type is discarded, snapshots included.
            if (ratio >= 1) {
                reasonsWeDiscarded.add(Messages.get("volume.manager.volume.lun.limit.hit", flexvol.getName(), maxLimit, foundCount));
                return true;
            } else if (ratio >= vvolConfig.getMaxLunsWarningThreshold()) {
                if (isAcceptableForLast20Percent) {
                    return false;
                } else {
                    reasonsWeDiscarded.add(Messages.get("volume.manager.too.many.luns.in.volume", flexvol.getName(), thresholdValue, foundCount));
                    return true;
                }
            } else {
                return false;
            }

        } catch (Throwable t) {
            // Any failure here is logged and the flexvol is kept, because the method then returns
            // false.
            logger.error("discardOnTooManyLunsInAVolume : Failed with {}", t.getMessage());
            t.printStackTrace();
        }
        return false;
    }

    /**
     * Discards the flexvol when its node has reached its LUN limit, or has passed the warning threshold
     * for vvols other than snapshots and memory, swap or other vvols.
     */
    private boolean discardOnTooManyLunsOnANode(ClusterNode currentNode, boolean isSan, Volume flexvol, AncestorRelationship ancestorRelationship, List<String> reasonsWeDiscarded, VVolType vvolType) {
        if (isSan == false) {
            return false;
        }
        try {
            // These logs run before the null check below, so a null node throws here and ends in
            // the catch, which also returns false.
            logger.debug("discardOnTooManyLunsOnANode : currentNode.getCurrentLunCount(): {}", currentNode.getCurrentLunCount());
            logger.debug("discardOnTooManyLunsOnANode : currentNode.getMaxLunCount(): {}", currentNode.getMaxLunCount());
            boolean isAcceptableForLast20Percent = false;
            if (AncestorRelationship.SNAPSHOT_OF.equals(ancestorRelationship)) {
                isAcceptableForLast20Percent = true;
            }
            if (VVolType.MEMORY.equals(vvolType) ||
                    VVolType.OTHER.equals(vvolType) ||
                    VVolType.SWAP.equals(vvolType)) {
                isAcceptableForLast20Percent = true;
            }
            // No resolved node means the node cannot be judged, so it does not cause a discard.
            if (currentNode == null) return false;

            // A null maximum makes the division below throw, which the catch turns into no
            // discard.
            Integer maxLunsOnThisNode = currentNode.getMaxLunCount();
            Integer foundCount = 0;

            if(currentNode.getCurrentLunCount()!=null) {
                foundCount = currentNode.getCurrentLunCount();
            }

            // Threshold derived from the node's maximum; it is used only in the message for the
            // warning-level discard.
            int thresholdValue = vvolConfig.getMaxLunsPerNodeNonSnapshotLimit(maxLunsOnThisNode);
            // Example: 900 LUNs on a node allowing 1000 gives 0.9; at a warning threshold of 0.8
            // only snapshots and memory, other or swap vvols pass.
            double ratio = (double) foundCount / ((double) maxLunsOnThisNode * 1.0D);
            logger.debug("discardOnTooManyLunsOnANode : ratio: {}", ratio);
            // Both branches use the same message key, with the maximum or the threshold as the
            // limit shown.
            if (ratio >= 1) {
                reasonsWeDiscarded.add(Messages.get("volume.manager.volume.node.level.lun.limit.hit", flexvol.getName(), maxLunsOnThisNode, foundCount));
                return true;
            } else if (ratio >= vvolConfig.getMaxLunsWarningThreshold()) {
                if (isAcceptableForLast20Percent) {
                    return false;
                } else {
                    reasonsWeDiscarded.add(Messages.get("volume.manager.volume.node.level.lun.limit.hit", flexvol.getName(), thresholdValue, foundCount));
                    return true;
                }
            } else {
                return false;
            }
        } catch (Throwable t) {
            // As with the flexvol check, an exception keeps the flexvol instead of discarding it.
            logger.error("discardOnTooManyLunsOnANode : Failed with {}", t.getMessage());
            t.printStackTrace();
        }
        return false;
    }

    /**
     * Applies only to data vvols on SAN, and only when discarding on the data vvol limit is
     * enabled in config.
     */
    private boolean discardOnTooManyDataVvolLunsInAVolume(int dataLUNCountOnFlexVol, boolean isSan, Volume flexvol, VVolType vvolType, List<String> reasonsWeDiscarded) {
        if (isSan == false) {
            return false;
        }
        // The comparison is by enum identity, so only DATA reaches the limit check.
        if (vvolType != VVolType.DATA) {
            return false;
        }
        try {
            long maxAllowed = vvolConfig.getMaxDataLunsPerFlexvol();
            boolean shouldDiscardFlexvolOnReachingDataVvolLimit = vvolConfig.shouldDiscardFlexvolOnDataVvolLunLimit();
            // Reaching the maximum discards, not just exceeding it: 100 vvols with a maximum of
            // 100 is discarded.
            if (shouldDiscardFlexvolOnReachingDataVvolLimit && dataLUNCountOnFlexVol >= maxAllowed) {
                reasonsWeDiscarded.add(Messages.get("volume.manager.too.many.data.vvol.luns.on.volume", flexvol.getName(), maxAllowed));
                return true;
            } else {
                return false;
            }

        } catch (Throwable t) {
            // A failure while reading config is logged, and the flexvol is kept.
            logger.error("discardOnTooManyDataVvolLunsInAVolume : Failed with {}", t.getMessage());
            t.printStackTrace();
        }
        return false;
    }

    /**
     * Tells whether a flexvol path lies under a protocol-endpoint path by string prefix, after
     * removing one leading slash from each.
     */
    public static boolean isVisible(String pePath, String flexvolPath) {
        // Only one leading slash is removed, so "/vol1" and "vol1" compare the same.
        if (pePath.startsWith("/")) {
            pePath = pePath.substring(1);
        }
        if (flexvolPath.startsWith("/")) {
            flexvolPath = flexvolPath.substring(1);
        }
        // Example: pePath "vol1" with flexvolPath "/vol1/a" gives true. Because the test is a
        // plain prefix, "vol10" also starts with "vol1" and also gives true.
        return flexvolPath.startsWith(pePath);
    }
}
