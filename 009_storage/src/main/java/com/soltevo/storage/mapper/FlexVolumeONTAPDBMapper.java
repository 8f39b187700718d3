/*
 * Maps volume data between the storage REST model (ontap.model.Volume) and the Mongo FlexVolume
 * document, in both directions, and also maps clone details and volume list responses for the API.
 * The forward path copies each present field from a Volume record onto a new or existing
 * FlexVolume. It turns byte counts into two-decimal MB, GB or TB figures, finds the home node
 * through the aggregate repository and a uuid-keyed node map, and counts LUNs in Mongo. The
 * reverse path turns those unit-scaled figures back into bytes and strings back into enums,
 * throwing on an unknown unit or type. The injected beans are the only shared state, so one
 * instance can serve many calls.
 */
package com.soltevo.storage.mapper;

import com.google.common.collect.Maps;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.DataNotFoundException;
import com.soltevo.storage.exception.InvalidPropertyException;
import com.soltevo.storage.model.VolumeResponse;
import com.soltevo.storage.mongo.model.Aggr;
import com.soltevo.storage.mongo.model.Aggregate;
import com.soltevo.storage.mongo.model.AutoSize;
import com.soltevo.storage.mongo.model.Clone;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.ClusterConcise;
import com.soltevo.storage.mongo.model.ClusterNode;
import com.soltevo.storage.mongo.model.ConsistencyGroupConcise;
import com.soltevo.storage.mongo.model.FlexVolExport;
import com.soltevo.storage.mongo.model.FlexVolQos;
import com.soltevo.storage.mongo.model.FlexVolume;
import com.soltevo.storage.mongo.model.FlexVolumeAntiRansomware;
import com.soltevo.storage.mongo.model.FlexVolumeCapacity;
import com.soltevo.storage.mongo.model.FlexVolumeLogicalCapacity;
import com.soltevo.storage.mongo.model.Lun;
import com.soltevo.storage.mongo.model.NodeConcise;
import com.soltevo.storage.mongo.model.SnapMirror;
import com.soltevo.storage.mongo.model.Snapshot;
import com.soltevo.storage.mongo.model.SnapshotPolicy;
import com.soltevo.storage.mongo.model.SvmConcise;
import com.soltevo.storage.ontap.model.AuditSvm;
import com.soltevo.storage.ontap.model.CifsShareVolume;
import com.soltevo.storage.ontap.model.DiskAggregates;
import com.soltevo.storage.ontap.model.NasExportPolicy;
import com.soltevo.storage.ontap.model.SnapshotPolicyScheduleSnapshotPolicy;
import com.soltevo.storage.ontap.model.SnapshotReference;
import com.soltevo.storage.ontap.model.Volume;
import com.soltevo.storage.ontap.model.VolumeAntiRansomware;
import com.soltevo.storage.ontap.model.VolumeAutosize;
import com.soltevo.storage.ontap.model.VolumeClone;
import com.soltevo.storage.ontap.model.VolumeEfficiency;
import com.soltevo.storage.ontap.model.VolumeEncryption;
import com.soltevo.storage.ontap.model.VolumeGuarantee;
import com.soltevo.storage.ontap.model.VolumeNas;
import com.soltevo.storage.ontap.model.VolumeQos;
import com.soltevo.storage.ontap.model.VolumeQosPolicy;
import com.soltevo.storage.ontap.model.VolumeSnapmirror;
import com.soltevo.storage.ontap.model.VolumeSpace;
import com.soltevo.storage.ontap.model.VolumeSpaceSnapshot;
import com.soltevo.storage.ontap.model.VolumeSvm;
import com.soltevo.storage.ontap.model.VolumeTiering;
import com.soltevo.storage.repositories.AggregateRepository;
import com.soltevo.storage.util.AuthHeaderUtil;
import com.soltevo.storage.util.Constants;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * DB to ONTAP mapper and ONTAP to DB mapper
 *
 */

@Component
public class FlexVolumeONTAPDBMapper {

	private static final Logger logger = LogManager.getLogger(FlexVolumeONTAPDBMapper.class);
	/**
	 * Resolves the error message text for the unit and type checks in dbToOntapMapper.
	 */
	@Autowired
	MessagesLoadConfig messagesLoadConfig;

	/**
	 * Used only by lunCountByVolumeUuid to count Lun documents for a volume.
	 */
	@Autowired
	private MongoTemplate mongoTemplate;
	
	/**
	 * Looks up the volume's first aggregate so the forward mapper can reach that aggregate's home
	 * node.
	 */
	@Autowired
	private AggregateRepository aggrRepository;
	
	/**
	 * Converting ONTAP volume to storageapi Flex vol Model class mapping
	 * 
	 * @param clusterEntity,volumeRecords,FlexVolume
	 * @return FlexVolume
	 */
	public FlexVolume flexVolumeMapper(Cluster clusterEntity, Volume record, FlexVolume ontapFlexVol) {
		
		// The try block only logs the failure with the volume name and then rethrows the same
		// exception, so callers still see the original error.
		try {
			// With no cluster nodes this stays an empty map, so the delegate finds no home node
			// and sets no node on the volume.
			Map<String, ClusterNode> nodeMap = new HashMap<>();
			if (!CollectionUtils.isEmpty(clusterEntity.getNodes())) {
				// Maps.uniqueIndex returns an immutable map and throws if two nodes share a uuid
				// or a uuid is null; that error is logged below and rethrown.
				nodeMap = Maps.uniqueIndex(clusterEntity.getNodes(), ClusterNode::getUuid);
			}
			return flexVolumeMapper(clusterEntity, record, ontapFlexVol,nodeMap);
			
		} catch(Exception e) {
			logger.error("flexVolumeMapper: mapping flexvol information failed for volume: "+record.getName()+ " reason:" + e.getLocalizedMessage(), e);
			throw e;
		}
	}

	/**
	 * Converting ONTAP volume to storageapi Flex vol Model class mapping
	 * 
	 * @param ontapCluster,volume,FlexVolume,nodeMap
	 * @return FlexVolume
	 */
	public FlexVolume flexVolumeMapper(Cluster ontapCluster, Volume record, FlexVolume ontapFlexVolDB, Map<String, ClusterNode> nodeMap) {

		// A null target gets a new document; otherwise the existing document is updated in place,
		// and fields whose source is absent keep their old values. Name, uuid, capacity, snapshot
		// directory access and LUN count are overwritten every time.
		if (null == ontapFlexVolDB) {
			ontapFlexVolDB = new FlexVolume();
		}
		
		// autosize mapping
		AutoSize autosize = new AutoSize();
		// Autosize is attached only when a mode is reported; without one, any autosize already on
		// the target stays unchanged.
		if (null != record.getAutosize() && null != record.getAutosize().getMode()) {
			autosize.setMode( null != record.getAutosize().getMode().getValue()? record.getAutosize().getMode().getValue() : null);
			if (null != record.getAutosize().getShrinkThreshold()) {
				// Thresholds pass through intValue before becoming Double, so any fractional part
				// is dropped.
				autosize.setShrinkThreshold( new Double(record.getAutosize().getShrinkThreshold().intValue()));
			}
			if (null != record.getAutosize().getGrowThreshold()) {
				autosize.setGrowThreshold( new Double(record.getAutosize().getGrowThreshold().intValue()));
			}
			//autoSize maximum value setting
			if (null != record.getAutosize().getMaximum()) {
				autosize.setMaximumInBytes( record.getAutosize().getMaximum());
			}
			//autoSize minimum value setting
			if (null != record.getAutosize().getMinimum()) {
				autosize.setMinimumInBytes(record.getAutosize().getMinimum());
				// The display unit comes from the minimum, and the maximum is shown in that same
				// unit. Integer division decides the case: a minimum of 536870912 bytes gives 512,
				// which is below 1024, so the unit is MB. A maximum of 2147483648 bytes then shows
				// as 2048.0 MB, not 2 GB.
				if ((record.getAutosize().getMinimum()/1048576L) < 1024) {
					autosize.setUnit("MB");
					//autoSize maximum value setting
					if (null != record.getAutosize().getMaximum()) {
						autosize.setMaximum(AuthHeaderUtil.converTwoPrecision((record.getAutosize().getMaximum()*1.0)/1048576.0));
					}
					//autoSize minimum value setting
					if (null != record.getAutosize().getMinimum()) {
						autosize.setMinimum(AuthHeaderUtil.converTwoPrecision((record.getAutosize().getMinimum()*1.0)/1048576.0));
					}
				}else if ((record.getAutosize().getMinimum()/1073741824L) < 1024) {
					autosize.setUnit("GB");
					//autoSize maximum value setting
					if (null != record.getAutosize().getMaximum()) {
						autosize.setMaximum(AuthHeaderUtil.converTwoPrecision((record.getAutosize().getMaximum()*1.0)/1073741824.0));
					}
					//autoSize minimum value setting
					if (null != record.getAutosize().getMinimum()) {
						autosize.setMinimum(AuthHeaderUtil.converTwoPrecision((record.getAutosize().getMinimum()*1.0)/1073741824.0));
					}
				}else {
					// Minimums of 1024 GiB or more are divided by the shared TB constant.
					autosize.setUnit("TB");
					//autoSize maximum value setting
					if (null != record.getAutosize().getMaximum()) {
						autosize.setMaximum(AuthHeaderUtil.converTwoPrecision((double)(record.getAutosize().getMaximum())/Constants.TB.doubleValue()));
					}
					//autoSize minimum value setting
					if (null != record.getAutosize().getMinimum()) {
						autosize.setMinimum(AuthHeaderUtil.converTwoPrecision((double)(record.getAutosize().getMinimum())/Constants.TB.doubleValue()));
					}
				}
			}
			// Only the byte values are set when the minimum is missing; the unit and the scaled
			// maximum and minimum stay unset.
			ontapFlexVolDB.setAutoSize(autosize);
		}

		// If the is_svm_root exists, then mapping is applied
		if (null != record.isIsSvmRoot()) {
			// Uses the boxed Boolean, so a missing flag leaves the previous value on an existing
			// document.
			ontapFlexVolDB.setIsSvmRoot(record.isIsSvmRoot());
		}

		// If the state exists, then state is derived from that
		if (null != record.getState() && null != record.getState().getValue()) {
			ontapFlexVolDB.setState(record.getState().getValue());
		}

		// If the type exists, then mapping is applied
		if (null != record.getType() && null != record.getType().getValue()) {
			ontapFlexVolDB.setType(record.getType().getValue());
		}

		// If the IsProtected exists, then mapping is applied
		if (null != record.getSnapmirror() && null != record.getSnapmirror().isIsProtected()) {
			// Only the isProtected flag is carried over; a new SnapMirror object replaces any
			// previous one.
			SnapMirror snapMirror = new SnapMirror();
			snapMirror.setIsProtected(record.getSnapmirror().isIsProtected());
			ontapFlexVolDB.setSnapmirror(snapMirror);
		}

		// name
		ontapFlexVolDB.setName(record.getName());

		// uuid
		ontapFlexVolDB.setUuid(record.getUuid());

		// Qos will only be Quality of Service policy for fixed max and min throughput limits
		if (null != record.getQos() && null != record.getQos().getPolicy()) {
			FlexVolQos flexVolQos = new FlexVolQos();
			if (null != record.getQos().getPolicy().getMaxThroughputIops()) {
				// The IOPS limits are stored as Double; intValue then multiplying by 1.0 converts
				// the number.
				flexVolQos.setMaxThroughput(record.getQos().getPolicy().getMaxThroughputIops().intValue() * 1.0);
			}
			if (null != record.getQos().getPolicy().getMinThroughputIops()) {
				flexVolQos.setMinThroughput(record.getQos().getPolicy().getMinThroughputIops().intValue() * 1.0);
			}
			flexVolQos.setPolicyName(record.getQos().getPolicy().getName());
			flexVolQos.setPolicyUuid(record.getQos().getPolicy().getUuid());
			ontapFlexVolDB.setQos(flexVolQos);
		}

		// Capacity
		FlexVolumeCapacity capacity = new FlexVolumeCapacity();
		
		// Logical capacity
		FlexVolumeLogicalCapacity logicalCapacity = new FlexVolumeLogicalCapacity();

		// With no space section, capacity stays empty apart from the thin-provisioning flag set
		// below.
		if (null != record.getSpace()) {
			// Snapshot autodelete and reserve percent
			if (null != record.getSpace().getSnapshot()) {
				// A new Snapshot object replaces the old one whenever the space section has
				// snapshot data, even if both of its values are null.
				Snapshot snapshot = new Snapshot();
				snapshot.setAutoDeleteEnabled(record.getSpace().getSnapshot().isAutodeleteEnabled());
				snapshot.setReservePercent(record.getSpace().getSnapshot().getReservePercent());
				ontapFlexVolDB.setSnapshot(snapshot);
			}
			// Byte and display capacity fields are filled only when a size is present. A missing
			// used or available value becomes 0 bytes, but its display value is then left unset.
			if (null != record.getSpace().getSize()) {
				capacity.setUsedInBytes(record.getSpace().getUsed() == null? 0L: record.getSpace().getUsed());
				capacity.setAvailableInBytes(record.getSpace().getAvailable() == null? 0L :record.getSpace().getAvailable());
				capacity.setSizeInBytes(record.getSpace().getSize());
				
				// capacity - setLogicalCapacity - start
				if (null != record.getSpace().getLogicalSpace() && null != record.getSpace().getLogicalSpace().getUsed()) {
					logicalCapacity.setUsedInBytes(record.getSpace().getLogicalSpace().getUsed());
				}
				
				//setFractionalReserve
				capacity.setFractionalReserve(record.getSpace().getFractionalReserve());
				
				//pick MB, GB or TB depending on the size
				Double size = AuthHeaderUtil.converTwoPrecision((record.getSpace().getSize()*1.0)/1048576.0) ; // precision 2 
				if (size >= 1024) {
					size=AuthHeaderUtil.converTwoPrecision((record.getSpace().getSize()*1.0)/1073741824.0) ; // precision 2 
					// Sizes of 1024 GB or more are rescaled by the shared TB constant.
					if (size >= 1024) {
						size=AuthHeaderUtil.converTwoPrecision((record.getSpace().getSize()*1.0)/Constants.TB.doubleValue()) ; // precision 2
						capacity.setSize(size);
						capacity.setUnit("TB");
						//capacity - setAvailable - start
						if (null != record.getSpace().getAvailable()) {
							capacity.setAvailable(AuthHeaderUtil.converTwoPrecision((record.getSpace().getAvailable()*1.0)/Constants.TB.doubleValue()));
						}
						
						//capacity - setUsed - start
						if (null != record.getSpace().getUsed()) {
							capacity.setUsed(AuthHeaderUtil.converTwoPrecision((record.getSpace().getUsed()*1.0)/Constants.TB.doubleValue()));
						}
						
						if (null != record.getSpace().getPhysicalUsed()) {
							capacity.setPhysicalUsed(AuthHeaderUtil.converTwoPrecision((record.getSpace().getPhysicalUsed()*1.0)/Constants.TB.doubleValue()));
						}
						
						// Logical used follows the same divisor as size so the logical and
						// physical figures can be compared directly.
						if (null != record.getSpace().getLogicalSpace() && null != record.getSpace().getLogicalSpace().getUsed()) {
							logicalCapacity.setUsed(AuthHeaderUtil.converTwoPrecision((record.getSpace().getLogicalSpace().getUsed()*1.0)/Constants.TB.doubleValue()));
						}
					} else {
						capacity.setSize(size);
						capacity.setUnit("GB");
						//capacity - setAvailable - start
						if (null != record.getSpace().getAvailable()) {
							capacity.setAvailable(AuthHeaderUtil.converTwoPrecision((record.getSpace().getAvailable()*1.0)/1073741824.0));
						}
						
						//capacity - setUsed - start
						if (null != record.getSpace().getUsed()) {
							capacity.setUsed(AuthHeaderUtil.converTwoPrecision((record.getSpace().getUsed()*1.0)/1073741824.0));
						}
						if (null != record.getSpace().getPhysicalUsed()) {
							capacity.setPhysicalUsed(AuthHeaderUtil.converTwoPrecision((record.getSpace().getPhysicalUsed()*1.0)/1073741824.0));
						}
						
						if (null != record.getSpace().getLogicalSpace() && null != record.getSpace().getLogicalSpace().getUsed()) {
							logicalCapacity.setUsed(AuthHeaderUtil.converTwoPrecision((record.getSpace().getLogicalSpace().getUsed()*1.0)/1073741824.0));
						}
					}
				} else {
					// Sizes under 1024 MB keep the MB value that was computed first.
					capacity.setSize(size);
					capacity.setUnit("MB");
					
					//capacity - setAvailable - start
					if (null != record.getSpace().getAvailable()) {
						capacity.setAvailable(AuthHeaderUtil.converTwoPrecision((record.getSpace().getAvailable()*1.0)/1048576.0));
					}
					
					//capacity - setUsed - start
					if (null != record.getSpace().getUsed()) {
						capacity.setUsed(AuthHeaderUtil.converTwoPrecision((record.getSpace().getUsed()*1.0)/1048576.0));
					}
					if (null != record.getSpace().getPhysicalUsed()) {
						capacity.setPhysicalUsed(AuthHeaderUtil.converTwoPrecision((record.getSpace().getPhysicalUsed()*1.0)/1048576.0));
					}
					
					// capacity - setLogicalCapacity - start
					if (null != record.getSpace().getLogicalSpace() && null != record.getSpace().getLogicalSpace().getUsed()) {
						logicalCapacity.setUsed(AuthHeaderUtil.converTwoPrecision((record.getSpace().getLogicalSpace().getUsed()*1.0)/1048576.0));
					}
				}
				
				//setLogicalCapacity
				capacity.setLogicalCapacity(logicalCapacity);
			}
			
			// The size check guards the division below: a Long size divided by a nonzero double is
			// 0.0 only when the size is 0.
			if (null != record.getSpace().getSize() && null != record.getSpace().getUsed() && record.getSpace().getSize()/1073741824.0 != 0.0) {

				//calculate percentage used value
				Long percentage = (long) (record.getSpace().getUsed() * 1.0 / record.getSpace().getSize() * 100);
				capacity.setPercentageUsed(percentage);
			}
		}
		
		//check thin/thick provisioned value
		if (null != record.getGuarantee() && null != record.getGuarantee().getType() && record.getGuarantee().getType().equals(VolumeGuarantee.TypeEnum.none)) {
			capacity.setThinProvisioned(true);
		} else {
			capacity.setThinProvisioned(false);
		}
		// Capacity is always replaced, even when it holds nothing but the thin-provisioning flag.
		ontapFlexVolDB.setCapacity(capacity);

		// Cluster
		if (ontapCluster != null) {
			ClusterConcise clusterConcise = new ClusterConcise();
			clusterConcise.setName(ontapCluster.getName());
			clusterConcise.setUuid(ontapCluster.getUuid());
			ontapFlexVolDB.setCluster(clusterConcise);
		}
		
		if (null != record.getEfficiency() && null != record.getEfficiency().getCompression()) {
			// Compression and dedupe are stored as the enum's string value, which dbToOntapMapper
			// later turns back into an enum.
			ontapFlexVolDB.setCompression(record.getEfficiency().getCompression().getValue());
		}

		if (null != record.getEfficiency() && null != record.getEfficiency().getDedupe()) {
			ontapFlexVolDB.setDedupe(record.getEfficiency().getDedupe().getValue());
		}

		if (null != record.getEncryption() && null != record.getEncryption().isEnabled()) {
			ontapFlexVolDB.setEncryption(record.getEncryption().isEnabled());
		}
		
		if (null != record.getNas()) {
			// The numeric export policy id is stored as a decimal string in policyUuid. The
			// reverse mapper parses it back with new BigInteger, so that field must stay a plain
			// integer.
			FlexVolExport export = new FlexVolExport();
			if (null != record.getNas().getExportPolicy()) {
				if (null != record.getNas().getExportPolicy().getName()) {
					export.setPolicyName(record.getNas().getExportPolicy().getName());
				}
				if(null != record.getNas().getExportPolicy().getId()) {
					export.setPolicyUuid(record.getNas().getExportPolicy().getId().toString());
				}
			}
			if(null != record.getNas().getPath()) {
				export.setPath(record.getNas().getPath());
			}
			if(null != record.getNas().getSecurityStyle()) {
				export.setSecurityStyle(record.getNas().getSecurityStyle().getValue());
			}
			if(null != record.getNas().getUnixPermissions()) {
				export.setUnixPermission(record.getNas().getUnixPermissions());
			}
			ontapFlexVolDB.setExport(export);
		}
		
		if(null != record.getSnapshotPolicy()) {
			SnapshotPolicy snapshotPolicy = new SnapshotPolicy();
			snapshotPolicy.setName(record.getSnapshotPolicy().getName());
			snapshotPolicy.setUuid(record.getSnapshotPolicy().getUuid());
			ontapFlexVolDB.setSnapshotPolicy(snapshotPolicy);
		}

		
		Aggr aggr = new Aggr();
		// Only the first listed aggregate is recorded; any others are ignored.
		if (!CollectionUtils.isEmpty(record.getAggregates())) {
			aggr.setName(record.getAggregates().get(0).getName());
			aggr.setUuid(record.getAggregates().get(0).getUuid());
			ontapFlexVolDB.setAggr(aggr);
			if (ontapCluster != null) {
				// Each mapped volume with aggregates and a cluster costs one repository query.
				Aggregate aggrEntity =	aggrRepository.findByclusterUuidAndUuid(ontapCluster.getUuid(), record.getAggregates().get(0).getUuid());
				// A node is set only when the aggregate record exists and its home uuid is in
				// nodeMap; otherwise any node already on an existing document is kept.
				if (nodeMap != null && ifAggrHomeNodeContainsLuns(aggrEntity, nodeMap)) {
					NodeConcise nodeConcise = new NodeConcise();
					ClusterNode clusterNode = nodeMap.get(aggrEntity.getNode().getHomeUuid());
					nodeConcise.setUuid(clusterNode.getUuid());
					nodeConcise.setName(clusterNode.getName());
					nodeConcise.setIsAFF(clusterNode.getIsAFF());
					ontapFlexVolDB.setNode(nodeConcise);
				}
			}
		}

		if (null != record.getTiering() && null != record.getTiering().getPolicy()) {
			ontapFlexVolDB.setTieringPolicy(record.getTiering().getPolicy().getValue());
		}

		if(null != record.getClone()) {
			Clone clone = new Clone();
			clone.setIs_flexclone(record.getClone().isIsFlexclone());
			// Parent volume and parent SVM are copied only for FlexClones; the parent snapshot is
			// not read in this direction.
			if(record.getClone().isIsFlexclone()) {
				if( null != record.getClone().getParentVolume()) {
					com.soltevo.storage.mongo.model.Volume parentVolume = new com.soltevo.storage.mongo.model.Volume();
					parentVolume.setName(record.getClone().getParentVolume().getName());
					parentVolume.setUuid(record.getClone().getParentVolume().getUuid());
					clone.setParent_volume(parentVolume);
				}
				if( null != record.getClone().getParentSvm()) {
					SvmConcise svm = new SvmConcise();
					svm.setName(record.getClone().getParentSvm().getName());
					svm.setUuid(record.getClone().getParentSvm().getUuid());
					clone.setParent_svm(svm);
				}
			}
			ontapFlexVolDB.setClone(clone);
		}
		
		if(null != record.getSvm()) {
			SvmConcise svm = new SvmConcise();
			if (null != record.getSvm().getName()) {
				svm.setName(record.getSvm().getName());
			}
			if (null != record.getSvm().getUuid()) {
				svm.setUuid(record.getSvm().getUuid());
			}
			ontapFlexVolDB.setSvm(svm);
		}
		
		// Copied even when null, so a missing value clears the stored one.
		ontapFlexVolDB.setSnapshotDirectoryAccess(record.getSnapdirAccess());
		
		if (null!= record.getStyle()) {
			ontapFlexVolDB.setStyle(record.getStyle().getValue());
		}
		
		if (null!= record.getAntiRansomware()) {
			FlexVolumeAntiRansomware antiRansomware = new FlexVolumeAntiRansomware();
			if (null!= record.getAntiRansomware().getState()) {
				antiRansomware.setState(record.getAntiRansomware().getState().getValue());
			}
			ontapFlexVolDB.setAntiRansomware(antiRansomware);
		}
		
		//this is for fetching lun count
		ontapFlexVolDB.setLunCount(lunCountByVolumeUuid(record.getUuid()));
		
		//For consistency group
		if (null!= record.getConsistencyGroup()) {
			ConsistencyGroupConcise consistencyGroup = new ConsistencyGroupConcise();
			consistencyGroup.setName(record.getConsistencyGroup().getName());
			consistencyGroup.setUuid(record.getConsistencyGroup().getUuid());
			ontapFlexVolDB.setConsistencyGroup(consistencyGroup);
		}

		return ontapFlexVolDB;
	}


	/**
	 * Converting storageapi Flex vol DB model to ONTAP volume mapping
	 * 
	 * @param dbVolume
	 * @return Volume
	 */
	public Volume dbToOntapMapper(FlexVolume dbVolume) throws Exception {

		// A fresh Volume is built each time, and any field whose source is blank or null stays
		// null.
		Volume volume = new Volume();
		
		// Name of the volume
		if (StringUtils.isNotBlank(dbVolume.getName())) {
			volume.setName(dbVolume.getName());
		}
		
		if (null != dbVolume.getSvm()) {
			VolumeSvm svm = new VolumeSvm();
			if (StringUtils.isNotBlank(dbVolume.getSvm().getName())) {
				svm.setName(dbVolume.getSvm().getName());
			}
			if (StringUtils.isNotBlank(dbVolume.getSvm().getUuid())) {
				svm.setUuid(dbVolume.getSvm().getUuid());
			}
			volume.setSvm(svm);
		}
		
		// State of the volume
		if (StringUtils.isNotBlank(dbVolume.getState())) {
			// String matching is case-sensitive, and an unrecognised state leaves the state unset
			// without raising an error.
			switch (dbVolume.getState()) {
			case "error":  
				volume.setState(Volume.StateEnum.error);
				break;
				
			case "mixed":  
				volume.setState(Volume.StateEnum.mixed);
				break;
				
			case "online":  
				volume.setState(Volume.StateEnum.online);
				break;
				
			case "offline":  
				volume.setState(Volume.StateEnum.offline);
				break;
				
			case "restricted":  
				volume.setState(Volume.StateEnum.restricted);         
				break;
			}
		}
		
		// anti Ransomware
		if (null != dbVolume.getAntiRansomware()) {
			VolumeAntiRansomware antiRansomware = new VolumeAntiRansomware();
			if (StringUtils.isNotBlank(dbVolume.getAntiRansomware().getState())) {
				// Enum valueOf throws IllegalArgumentException unless the stored text matches a
				// constant name exactly.
				antiRansomware.setState(VolumeAntiRansomware.StateEnum.valueOf(dbVolume.getAntiRansomware().getState()));
			}
			volume.setAntiRansomware(antiRansomware);
		}
		
		//aggr uuid and name
		if (null != dbVolume.getAggr()) {
			List<DiskAggregates> aggregatesList = new ArrayList<>();
			DiskAggregates aggregates = new DiskAggregates();
			if (StringUtils.isNotBlank(dbVolume.getAggr().getName())) {
				aggregates.setName(dbVolume.getAggr().getName());
			}
			// The uuid is copied even when blank, unlike the name.
			aggregates.setUuid(dbVolume.getAggr().getUuid());
			aggregatesList.add(aggregates);
			volume.setAggregates(aggregatesList);
		}
		
		// NAS export settings
		VolumeNas nas = new VolumeNas();
		if (null != dbVolume.getExport()) {
			if (StringUtils.isNotBlank(dbVolume.getExport().getPath())) {
				nas.setPath(dbVolume.getExport().getPath()); 
			} else {
				// set default if path is NULL and type is RW
				if(StringUtils.isNotEmpty(dbVolume.getType()) && dbVolume.getType().equalsIgnoreCase("rw")) {
					nas.setPath("/"+dbVolume.getName());
				}
			}
			NasExportPolicy exportPolicy = new NasExportPolicy();
			if (StringUtils.isNotBlank(dbVolume.getExport().getPolicyUuid())) {
				// Throws NumberFormatException unless policyUuid holds a decimal integer, which is
				// the form the forward mapper writes.
				exportPolicy.setId(new BigInteger(dbVolume.getExport().getPolicyUuid()));
			}
			if (StringUtils.isNotBlank(dbVolume.getExport().getPolicyName())) {
				exportPolicy.setName(dbVolume.getExport().getPolicyName());
			}
			nas.setExportPolicy(exportPolicy);
			nas.setUnixPermissions(dbVolume.getExport().getUnixPermission());
			if(StringUtils.isNotBlank(dbVolume.getExport().getSecurityStyle())) {
				// An unknown security style leaves it unset, while the rest of the NAS settings
				// are still sent.
				switch (dbVolume.getExport().getSecurityStyle()) {
				case "mixed":  
					nas.setSecurityStyle(VolumeNas.SecurityStyleEnum.mixed);
					break;
					
				case "ntfs":  
					nas.setSecurityStyle(VolumeNas.SecurityStyleEnum.ntfs);
					break;
					
				case "unified":  
					nas.setSecurityStyle(VolumeNas.SecurityStyleEnum.unified);
					break;
					
				case "unix":  
					nas.setSecurityStyle(VolumeNas.SecurityStyleEnum.unix);
					break;
				}
			}
			volume.setNas(nas);
		} else {
			// set default if path is NULL and type is RW
			if (StringUtils.isNotEmpty(dbVolume.getType())
					&& (dbVolume.getType().equalsIgnoreCase("rw") || (null == dbVolume.getType()))) {
				nas.setPath("/" + dbVolume.getName());
				volume.setNas(nas);
			}
			
		}

		if (null != dbVolume.getCapacity() && null != dbVolume.getCapacity().getSize()) {
			
			// A size without a unit is rejected with DataNotFoundException tied to the
			// capacity.unit field, before any conversion.
			if (null == dbVolume.getCapacity().getUnit() || dbVolume.getCapacity().getUnit().isEmpty()) {
				throw new DataNotFoundException (messagesLoadConfig.getMessage("unit.only.mb.gb.tb", "capacity.unit"), "capacity.unit");
			}
			
			//size 
			Double size = 0.0;
			// The unit is lowercased, so "GB" and "gb" both match. For example, 2.5 GB becomes 2.5
			// × 1073741824 = 2684354560 bytes, and toBigInteger drops any fraction left after the
			// multiplication.
			switch (dbVolume.getCapacity().getUnit().toLowerCase()) {
			
				case "gb":
					size = dbVolume.getCapacity().getSize() * Double.valueOf(1073741824.0);
					volume.setSize(BigDecimal.valueOf(size).toBigInteger());
					break;
					
				case "tb":
					size = dbVolume.getCapacity().getSize() * Constants.TB.doubleValue();
					volume.setSize(BigDecimal.valueOf(size).toBigInteger());
					break;
					
				case "mb":
					size = dbVolume.getCapacity().getSize() * Double.valueOf(1048576.0);
					volume.setSize(BigDecimal.valueOf(size).toBigInteger());
					break;
					
				default:  
					 // An unrecognised unit throws a plain Exception rather than
					 // DataNotFoundException.
					 throw new Exception (messagesLoadConfig.getMessage("unit.only.mb.gb.tb", "capacity.unit"));
					 
			}

		}
		//space
		VolumeSpace volumeSpace = new VolumeSpace();
		
		//FractionalReserve
		if (null != dbVolume.getCapacity() && null != dbVolume.getCapacity().getFractionalReserve()){
			volumeSpace.setFractionalReserve(dbVolume.getCapacity().getFractionalReserve());
		}
		
		//setSnapshot values
		if (null != dbVolume.getSnapshot()) {
			VolumeSpaceSnapshot volumeSpaceSnapshot = new VolumeSpaceSnapshot();
			if(null != dbVolume.getSnapshot().getReservePercent()) {
				volumeSpaceSnapshot.setReservePercent(dbVolume.getSnapshot().getReservePercent());
			}
			
			if(null != dbVolume.getSnapshot().getAutoDeleteEnabled()) {
				volumeSpaceSnapshot.setAutodeleteEnabled(dbVolume.getSnapshot().getAutoDeleteEnabled());
			}
			
			//if anti ransomware is not empty then disable the auto delete for snapshot
			if(null != dbVolume.getAntiRansomware()){
				volumeSpaceSnapshot.setAutodeleteEnabled(false);
			}	

			volumeSpace.setSnapshot(volumeSpaceSnapshot);
		}
		
		volume.setSpace(volumeSpace);
		
		// True maps to guarantee none and false maps to guarantee volume; a null flag sends no
		// guarantee.
		if (null != dbVolume.getCapacity() && null != dbVolume.getCapacity().getThinProvisioned()) {
			VolumeGuarantee guarantee = new VolumeGuarantee();
			if (dbVolume.getCapacity().getThinProvisioned()) {
				guarantee.setType(VolumeGuarantee.TypeEnum.none);
			} else {
				guarantee.setType(VolumeGuarantee.TypeEnum.volume);
			}
			volume.setGuarantee(guarantee);
		}
		
		// Holds the byte multiplier for the autosize unit, not a volume size, and stays null when
		// no unit is given. Maximum and minimum are scaled by it, so they rely on a unit being
		// set.
		Double size = null;

		//autosize
		if (null != dbVolume.getAutoSize()) {
			VolumeAutosize autosize = new VolumeAutosize();
			if(null != dbVolume.getAutoSize().getUnit()) {
				switch (dbVolume.getAutoSize().getUnit().toLowerCase()) {
			
					case "gb":
						size = BigInteger.valueOf(1073741824L).doubleValue();
						break;
						
					case "tb":
						size = Constants.TB.doubleValue();
						break;
						
					case "mb":
						size = BigInteger.valueOf(1048576L).doubleValue();
						break;
						
					default:  
						 // An unknown autosize unit is rejected before any threshold or limit is
						 // converted.
						 throw new Exception (messagesLoadConfig.getMessage("unit.only.mb.gb.tb", "autoSize.unit"));
				}
			}
			
			//growThreshold
			if (null != dbVolume.getAutoSize().getGrowThreshold()) {
				autosize.setGrowThreshold(dbVolume.getAutoSize().getGrowThreshold().intValue());
			}
			
			//maximum 
			if (null != dbVolume.getAutoSize().getMaximum() ) {
				// For example, maximum 500 with unit mb gives 500 × 1048576 = 524288000 bytes;
				// longValue drops any fraction.
				Double maxVal = dbVolume.getAutoSize().getMaximum() * size;
				autosize.setMaximum(maxVal.longValue());
			}
			
			//minimum
			if (null != dbVolume.getAutoSize().getMinimum()) {
				Double minVal = dbVolume.getAutoSize().getMinimum() * size;
				autosize.setMinimum(minVal.longValue());
			}
			
			//shrinkThreshold
			if (null != dbVolume.getAutoSize().getShrinkThreshold()) {
				autosize.setShrinkThreshold(dbVolume.getAutoSize().getShrinkThreshold().intValue());
			}
			
			//mode
			if(StringUtils.isNotBlank(dbVolume.getAutoSize().getMode())) {
				// Only off, grow and grow_shrink are recognised, case-sensitively; any other mode
				// is left unset.
				switch (dbVolume.getAutoSize().getMode()) {
					case "off":  
						autosize.setMode(VolumeAutosize.ModeEnum.off);
						break;
						
					case "grow":  
						autosize.setMode(VolumeAutosize.ModeEnum.grow);
						break;
					
					case "grow_shrink":
						autosize.setMode(VolumeAutosize.ModeEnum.grow_shrink);
						break;
				}
			}
			
			volume.setAutosize(autosize);
		}
		
		// efficiency
		VolumeEfficiency efficiency = new VolumeEfficiency();
		if (StringUtils.isNotBlank(dbVolume.getCompression())) {
			switch (dbVolume.getCompression()) {
				case "inline":
					efficiency.setCompression(VolumeEfficiency.CompressionEnum.inline);
					break;
				case "background":
					efficiency.setCompression(VolumeEfficiency.CompressionEnum.background);
					break;
				case "both":
					efficiency.setCompression(VolumeEfficiency.CompressionEnum.both);
					break;
				case "none":
					efficiency.setCompression(VolumeEfficiency.CompressionEnum.none);
					break;
				case "mixed":
					efficiency.setCompression(VolumeEfficiency.CompressionEnum.mixed);
					break;
				default:
					break;
			}
			volume.setEfficiency(efficiency);
		}
		
		if (StringUtils.isNotBlank(dbVolume.getDedupe())) {
			switch (dbVolume.getDedupe()) {
				case "inline":
					efficiency.setDedupe(VolumeEfficiency.DedupeEnum.inline);
					break;
				case "background":
					efficiency.setDedupe(VolumeEfficiency.DedupeEnum.background);
					break;
				case "both":
					efficiency.setDedupe(VolumeEfficiency.DedupeEnum.both);
					break;
				case "none":
					efficiency.setDedupe(VolumeEfficiency.DedupeEnum.none);
					break;
				case "mixed":
					efficiency.setDedupe(VolumeEfficiency.DedupeEnum.mixed);
					break;
				default:
					break;
			}
			volume.setEfficiency(efficiency);
		}
		
		//this is for type
		if (StringUtils.isNotBlank(dbVolume.getType())) {
			// Type is matched after lowercasing; anything other than rw, dp or ls throws
			// InvalidPropertyException naming the type field.
			switch(dbVolume.getType().toLowerCase()) {
			case "rw":
				volume.setType(Volume.TypeEnum.rw);
				break;
			case "dp":
				volume.setType(Volume.TypeEnum.dp);
				break;
			case "ls":
				volume.setType(Volume.TypeEnum.ls);
				break;
			default:
				throw new InvalidPropertyException(messagesLoadConfig.getMessage("volume.invalid.type")+dbVolume.getType(),"type");
			}
		} else {
			volume.setType(null);
		}

		//encryption
		if (null != dbVolume.getEncryption()) {
			VolumeEncryption encryption = new VolumeEncryption();
			encryption.setEnabled(dbVolume.getEncryption());
			volume.setEncryption(encryption);
		}
		
		//tiering
		if ( StringUtils.isNotBlank(dbVolume.getTieringPolicy())) {
			VolumeTiering tiering = new VolumeTiering();
			// An unknown tiering policy still attaches a tiering object, with its policy left
			// null.
			switch (dbVolume.getTieringPolicy()) {
			case "all":
				tiering.setPolicy(VolumeTiering.PolicyEnum.all);
				break;
			case "auto":
				tiering.setPolicy(VolumeTiering.PolicyEnum.auto);
				break;
			case "backup":
				tiering.setPolicy(VolumeTiering.PolicyEnum.backup);
				break;
			case "none":
				tiering.setPolicy(VolumeTiering.PolicyEnum.none);
				break;
			case "snapshot_only":
				tiering.setPolicy(VolumeTiering.PolicyEnum.snapshot_only);
				break;
			}
			volume.setTiering(tiering);
		}
		
		//qos policy
		if (null != dbVolume.getQos()) {
			VolumeQos qos = new VolumeQos();
			VolumeQosPolicy policy = new VolumeQosPolicy();
			// When a policy uuid is stored, the volume refers to that existing policy by uuid and
			// name, and the throughput limits are ignored. Otherwise the limits are sent, cut to
			// int.
			if(dbVolume.getQos().getPolicyUuid() != null ) {
				policy.setUuid(dbVolume.getQos().getPolicyUuid());
				policy.setName(dbVolume.getQos().getPolicyName());
			} else {
				if(dbVolume.getQos().getMaxThroughput() != null) {
					policy.setMaxThroughputIops(dbVolume.getQos().getMaxThroughput().intValue());
				}
				if(dbVolume.getQos().getMinThroughput() != null) {
					policy.setMinThroughputIops(dbVolume.getQos().getMinThroughput().intValue());
				}
			}
			qos.setPolicy(policy);
			volume.setQos(qos);
		}
		
		// is protected
		if (null != dbVolume.getSnapmirror() && null != dbVolume.getSnapmirror().getIsProtected()) {
			VolumeSnapmirror snapmirror = new VolumeSnapmirror();
			snapmirror.setIsProtected(dbVolume.getSnapmirror().getIsProtected());
			volume.setSnapmirror(snapmirror);
			
		}
		
		//snapshotPolicy
		if (null != dbVolume.getSnapshotPolicy()) {
			SnapshotPolicyScheduleSnapshotPolicy policy = new SnapshotPolicyScheduleSnapshotPolicy();
			policy.setName(dbVolume.getSnapshotPolicy().getName());
			policy.setUuid(dbVolume.getSnapshotPolicy().getUuid());
			volume.setSnapshotPolicy(policy);
		}

		//clone
		if(null != dbVolume.getClone()) {
			VolumeClone clone = new VolumeClone();
			clone.setIsFlexclone(dbVolume.getClone().getIs_flexclone());
			// The parent snapshot is copied in this direction, although the forward mapper never
			// fills it.
			if(dbVolume.getClone().getIs_flexclone()) {
				if(null != dbVolume.getClone().getParent_volume()) {
					CifsShareVolume parentVolume = new CifsShareVolume();
					parentVolume.setName(dbVolume.getClone().getParent_volume().getName());
					parentVolume.setUuid(dbVolume.getClone().getParent_volume().getUuid());
					clone.setParentVolume(parentVolume);
				}
				if(null != dbVolume.getClone().getParent_svm()) {
					AuditSvm parentSvm = new AuditSvm();
					parentSvm.setName(dbVolume.getClone().getParent_svm().getName());
					parentSvm.setUuid(dbVolume.getClone().getParent_svm().getUuid());
					clone.setParentSvm(parentSvm);
				}
				
				if(null != dbVolume.getClone().getParent_snapshot()) {
					SnapshotReference snapshot = new SnapshotReference();
					snapshot.setName(dbVolume.getClone().getParent_snapshot().getName());
					snapshot.setUuid(dbVolume.getClone().getParent_snapshot().getUuid());
					clone.setParentSnapshot(snapshot);
				}
			}
			volume.setClone(clone);
		}
		
		//snapDir Access
		logger.debug("snapDir Access " + dbVolume.getSnapshotDirectoryAccess());
		// Sent only when not null, so a missing value leaves the volume's current setting alone.
		if (dbVolume.getSnapshotDirectoryAccess() != null) {
			volume.setSnapdirAccess(dbVolume.getSnapshotDirectoryAccess());
		}

		return volume;
	}
	
	/**
	 * Returns true only when the aggregate record exists, has a node with a non-blank home uuid,
	 * and that uuid is a key in nodeMap. nodeMap must be non-null; the caller checks that before
	 * calling.
	 */
	public static boolean ifAggrHomeNodeContainsLuns(Aggregate aggrEntity, Map<String, ClusterNode> nodeMap) {
		return Objects.nonNull(aggrEntity) && Objects.nonNull(aggrEntity.getNode())
				&& StringUtils.isNotBlank(aggrEntity.getNode().getHomeUuid())
				&& nodeMap.containsKey(aggrEntity.getNode().getHomeUuid());

	}
	/**
	 * Converting DB flex vol clone to storageapi Clone model
	 * 
	 * @param FlexVolume
	 * @return Clone
	 */
	public com.soltevo.storage.model.Clone mapClone(FlexVolume flexVolume) {
		// Always returns a Clone object. It stays empty when the volume has no clone or the
		// FlexClone flag is null.
		com.soltevo.storage.model.Clone clone = new com.soltevo.storage.model.Clone();
		if(null != flexVolume.getClone() && null != flexVolume.getClone().getIs_flexclone()) {
			clone.setIsFlexclone(flexVolume.getClone().getIs_flexclone());
			if( flexVolume.getClone().getIs_flexclone()) {
				if(null != flexVolume.getClone().getParent_volume()) {
					com.soltevo.storage.model.Volume parentVolume = new com.soltevo.storage.model.Volume();
					parentVolume.setName(flexVolume.getClone().getParent_volume().getName());
					parentVolume.setUuid(flexVolume.getClone().getParent_volume().getUuid());
					clone.setParentVolume(parentVolume);
				}
				if(null != flexVolume.getClone().getParent_svm()) {
					com.soltevo.storage.model.SvmConcise svm = new com.soltevo.storage.model.SvmConcise();
					svm.setName(flexVolume.getClone().getParent_svm().getName());
					svm.setUuid(flexVolume.getClone().getParent_svm().getUuid());
					clone.setParentSvm(svm);
				}
			}
		}
		return clone;
	}
	
	
	/**
	 * Counts Lun documents whose volume.uuid field equals the given uuid; the long count is cast
	 * to int. A null uuid is passed into the query as is.
	 */
	private Integer lunCountByVolumeUuid(String uuid) {
		Query query = new Query();
		query.addCriteria(Criteria.where("volume.uuid").is(uuid));
		return (int) mongoTemplate.count(query, Lun.class);
	}


	/**
	 * Converting ONTAP volume to storageapi volume Response Model class mapping
	 * 
	 * @return VolumeResponse
	 */
	public VolumeResponse VolumeONTAPStorageMapper(
			com.soltevo.storage.ontap.model.VolumeResponse ontapVolumes) {

		// Null input gives null output, but a non-null response is expected to carry a non-null
		// records list.
		if (ontapVolumes == null) {
			return null;
		}

		VolumeResponse storageVolume = new VolumeResponse();

		List<com.soltevo.storage.model.Volume> volumeList = new ArrayList<>();

		// Only uuid and name are copied from each record; any other fields are dropped.
		ontapVolumes.getRecords().forEach(ontapVolume -> {

			com.soltevo.storage.model.Volume volume = new com.soltevo.storage.model.Volume();

			if (ontapVolume.getUuid() != null) {
				volume.setUuid(ontapVolume.getUuid());
			}

			if (ontapVolume.getName() != null) {
				volume.setName(ontapVolume.getName());
			}

			volumeList.add(volume);

		});
		storageVolume.setRecords(volumeList);
		// The record count is the size of the mapped list, not a count read from the source
		// response.
		storageVolume.setNumRecords(volumeList.size());
		return storageVolume;

	}
}
