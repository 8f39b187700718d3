/*
 * Translates LUN data between three shapes: ONTAP REST records, the Mongo documents stored by this
 * service, and the storage-layer request model, including ONTAP CLI LUN and vVol binding forms.
 * The ONTAP-to-DB direction (lunMapper) also consults the LUN, volume, aggregate and
 * availability-zone repositories and the SVM, volume and QoS helpers to fill in identifiers,
 * placement and throughput limits that the record lacks. The DB-to-ONTAP directions convert human
 * units, state strings, OS types and LUN classes into ONTAP enums, and reject unknown values with
 * InvalidPropertyException. Each public method builds and returns a new object and keeps no
 * per-call state in the component.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.InvalidPropertyException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.model.Capacity;
import com.soltevo.storage.model.LunBind;
import com.soltevo.storage.mongo.model.Aggregate;
import com.soltevo.storage.mongo.model.ConsistencyGroupConcise;
import com.soltevo.storage.mongo.model.FlexVolume;
import com.soltevo.storage.mongo.model.Lun;
import com.soltevo.storage.mongo.model.LunCapacity;
import com.soltevo.storage.mongo.model.LunClone;
import com.soltevo.storage.mongo.model.LunLocation;
import com.soltevo.storage.mongo.model.LunMap;
import com.soltevo.storage.mongo.model.LunQos;
import com.soltevo.storage.mongo.model.LunVolume;
import com.soltevo.storage.mongo.model.Snapshot;
import com.soltevo.storage.mongo.model.StorageAvailabilityZone;
import com.soltevo.storage.mongo.model.StorageUnitCloneSource;
import com.soltevo.storage.mongo.model.StorageUnitConcise;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.mongo.model.SvmConcise;
import com.soltevo.storage.ontap.model.LunCli;
import com.soltevo.storage.ontap.model.LunCloneSource;
import com.soltevo.storage.ontap.model.LunLocationVolume;
import com.soltevo.storage.ontap.model.LunLunMaps;
import com.soltevo.storage.ontap.model.LunQosPolicy;
import com.soltevo.storage.ontap.model.LunSpace;
import com.soltevo.storage.ontap.model.LunSpaceGuarantee;
import com.soltevo.storage.ontap.model.LunStatus;
import com.soltevo.storage.ontap.model.LunSvm;
import com.soltevo.storage.ontap.model.QosPolicy;
import com.soltevo.storage.ontap.model.StorageUnit;
import com.soltevo.storage.ontap.model.VvolBinding;
import com.soltevo.storage.ontap.model.VvolBindingCli;
import com.soltevo.storage.ontap.model.VvolBindingProtocolEndpoint;
import com.soltevo.storage.ontap.model.VvolBindingSvm;
import com.soltevo.storage.ontap.model.VvolBindingVvol;
import com.soltevo.storage.repositories.AggregateRepository;
import com.soltevo.storage.repositories.ClusterRepository;
import com.soltevo.storage.repositories.FlexVolRepository;
import com.soltevo.storage.repositories.LunRepository;
import com.soltevo.storage.repositories.StorageAvailabilityZoneRepository;
import com.soltevo.storage.util.AuthHeaderUtil;
import com.soltevo.storage.util.Constants;
import com.soltevo.storage.util.QOSPolicyUtil;
import com.soltevo.storage.util.SerialNumberToNAAFormatUtil;
import com.soltevo.storage.util.SvmUtility;
import com.soltevo.storage.util.VolumeUtil;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * Mapper class to map the ONTAP response to storage DB response.
 * 
 */
@Component
public class LunONTAPDBMapper {

    private static final Logger logger = LogManager.getLogger(LunONTAPDBMapper.class);

    /**
     * Source of localized error text for the missing-unit and invalid-LUN-type failures thrown
     * below.
     */
    @Autowired
    MessagesLoadConfig messagesLoadConfig;

    /**
     * Fetches a single QoS policy on demand when lunMapper is told to refresh QoS rather than
     * match it from a supplied list.
     */
    @Autowired
    QOSPolicyUtil policyUtil;

    /**
     * Used to find an already-stored LUN by uuid plus SVM uuid (lunMapper) or by name plus SVM
     * uuid (vVol bind mapping).
     */
    @Autowired
    LunRepository lunRepository;
    
    /**
     * Looked up by cluster, volume uuid and SVM uuid so lunMapper can reach the volume's
     * aggregate.
     */
    @Autowired
    FlexVolRepository flexVolRepository;

    /**
     * Resolves the aggregate found on the stored volume so the LUN location can carry the
     * aggregate's home node.
     */
    @Autowired
    AggregateRepository aggregateRepository;

    @Autowired
    ClusterRepository clusterRepository;
    
    /**
     * Supplies the stored space figures of an availability zone, which are copied onto the LUN
     * location.
     */
    @Autowired
    StorageAvailabilityZoneRepository storageAvailabilityZoneRepository;
    
    /**
     * Resolves an SVM uuid from its name when the ONTAP record names the SVM but gives no uuid.
     */
    @Autowired
    SvmUtility svmUtility;
   
    /**
     * Resolves a volume uuid from its name when the ONTAP record's location volume has no uuid.
     */
    @Autowired
    VolumeUtil volumeUtil;

    /**
     * Map the ONTAP lun response to storage DB lun response.
     *
     * @param ontapClusterUuid
     * @param record
     * @param dbLun
     * @param qosList
     * @return
     * @throws URISyntaxException
     * @throws StorageServiceGenericException 
     */
    public Lun lunMapper(String ontapClusterUuid, com.soltevo.storage.ontap.model.Lun record, Lun dbLun,
            boolean isQosToUpdate, List<QosPolicy> qosList, ConsistencyGroupConcise parentCgConcise, StorageUnit storageUnit) throws URISyntaxException, StorageServiceGenericException, Exception {
        // Always starts from a fresh entity; only the id, uuid and serial number are carried over
        // from the stored LUN, everything else comes from the ONTAP record.
        Lun lunEntity = new Lun();
        logger.info("populating lun data for lunName: " + record.getName());
        logger.debug("dbLun: " + dbLun);
        logger.debug("lunMapper : record: " + record);
        // When the record has both a LUN uuid and an SVM uuid, the stored LUN is re-read and
        // replaces the dbLun argument, even when the lookup returns null, so the caller's dbLun is
        // only used when the record lacks those uuids.
        if(record.getUuid() != null && record.getSvm() != null && record.getSvm().getUuid() != null) {
        	dbLun = lunRepository.findByuuidAndSvmUuid(record.getUuid(), record.getSvm().getUuid());
        	if (dbLun !=null) {
        		logger.debug("lunMapper: Lun already exist in DB, hence updating the lun: {}", dbLun.toString());
        	}
        }
        // Reusing the stored id makes a later save update the existing document instead of
        // inserting a duplicate.
        if (null != dbLun && null != dbLun.getId()) {
        	lunEntity.setId(dbLun.getId());
        }
        // A uuid already stored wins over the record's uuid; a new LUN takes the uuid reported by
        // ONTAP.
        if (null != dbLun && null != dbLun.getUuid()) {
            lunEntity.setUuid(dbLun.getUuid());
        } else {
            lunEntity.setUuid(record.getUuid());
        }
        if (null != record.getPropertyClass()) {
        	lunEntity.setLunType(record.getPropertyClass().getValue());
        }
        if (null != parentCgConcise) {
        	lunEntity.setParentConsistencyGroup(parentCgConcise);
        }
        // Clone details come from the separately supplied storage unit, not from the LUN record;
        // the source block is attached only when the storage unit reports a clone source, copying
        // whichever of storage unit, SVM and snapshot are present.
        if(null != storageUnit &&  null != storageUnit.getClone())  {
	        LunClone clone = new LunClone();
	    	clone.setFlexclone(storageUnit.getClone().isIsFlexclone());
	    	StorageUnitCloneSource source = new StorageUnitCloneSource();
	    	com.soltevo.storage.ontap.model.StorageUnitCloneSource cloneSource = storageUnit.getClone().getSource();
	    	if(null != cloneSource) {
	    		if (null != cloneSource.getStorageUnit()) {
	    			StorageUnitConcise storageUnitConcise = new StorageUnitConcise();
	    			storageUnitConcise.setName(cloneSource.getStorageUnit().getName());
	    			storageUnitConcise.setUuid(cloneSource.getStorageUnit().getUuid());
	    			source.setStorageUnit(storageUnitConcise);
	    		}
	    		
	    		if (null != cloneSource.getSvm()) {
	    			SvmConcise svmConcise = new SvmConcise();
	    			svmConcise.setName(cloneSource.getSvm().getName());
	    			svmConcise.setUuid(cloneSource.getSvm().getUuid());
	    			source.setSvm(svmConcise);
	    		}
	    		
	    		if (null != cloneSource.getSnapshot()) {
	    			Snapshot snapshot = new Snapshot();
	    			snapshot.setName(cloneSource.getSnapshot().getName());
	    			snapshot.setUuid(cloneSource.getSnapshot().getUuid());
	    			source.setSnapshot(snapshot);
	    		}
	    		clone.setSource(source);
	    	}
	    	lunEntity.setClone(clone);
        }
        
        
        // State is copied only when ONTAP reports both a status and a state, so an absent status
        // leaves the state unset.
        if (null != record.getStatus() && null != record.getStatus().getState()) {
        	lunEntity.setState(record.getStatus().getState().getValue());
        }

        // The serial number prefers the record's value and falls back to the stored one, so a
        // response that omits it does not erase a known serial.
        if (record.getSerialNumber() != null || (dbLun != null && dbLun.getSerialNumber() != null)) {
        	lunEntity.setSerialNumber(record.getSerialNumber()!=null? record.getSerialNumber() : dbLun.getSerialNumber());
        }
        lunEntity.setName(record.getName());
        if (null != record.getPropertyClass()) {
        	lunEntity.setLunType(record.getPropertyClass().getValue());
        } 
        // The SVM uuid falls back to a lookup by SVM name, which reads the cluster uuid from
        // dbLun.
        if (record.getSvm() != null) {
        	SvmConcise svmConcise = new SvmConcise();
            svmConcise.setName(record.getSvm().getName());
            String svmUuid = null;
            if (record.getSvm().getUuid() != null) {
            	svmUuid = record.getSvm().getUuid();
            } else {
                Svm svm = null;
            	svm = svmUtility.getSvmByNameFromDB(dbLun.getClusterUuid(), record.getSvm().getName(), svm);
            	svmUuid = svm.getUuid();
            }
            svmConcise.setUuid(svmUuid);
            lunEntity.setSvm(svmConcise);
        }
        if (null != record.getConsistencyGroup()) {
        	ConsistencyGroupConcise consistencyGroup = new ConsistencyGroupConcise();
        	consistencyGroup.setName(record.getConsistencyGroup().getName());
        	consistencyGroup.setUuid(record.getConsistencyGroup().getUuid());
        	lunEntity.setConsistencyGroup(consistencyGroup);
        }
        // The cluster uuid always comes from the argument, overriding any value on the stored LUN.
        lunEntity.setClusterUuid(ontapClusterUuid);
        // Each LUN map contributes only its igroup name and uuid; a null or empty map list leaves
        // the LUN's maps unset.
        if (!CollectionUtils.isEmpty(record.getLunMaps())) {
            List<LunMap> listLunMap = new ArrayList<>();
            for (LunLunMaps lunmapRecord : record.getLunMaps()) {
                LunMap lunMap = new LunMap();
                lunMap.setIgroupName(lunmapRecord.getIgroup().getName());
                lunMap.setIgroupUuid(lunmapRecord.getIgroup().getUuid());
                listLunMap.add(lunMap);
            }
            lunEntity.setLunMap(listLunMap);
        }
        // With isQosToUpdate false the throughput limits are matched from the caller's preloaded
        // policy list; with it true the policy is fetched individually. In both cases the policy
        // uuid and name come straight from the record.
        if (null != record.getQosPolicy()) {
            LunQos qos = new LunQos();
            
            if (!isQosToUpdate) {
                updateQosDetailsForAllQosPolicies(record, qosList, qos);           	
	        } else {
	        	updateQosPolicyDetails(record, qos);
	        }
            qos.setPolicyGroupUuid(record.getQosPolicy().getUuid());
            qos.setPolicyGroupName(record.getQosPolicy().getName());
            lunEntity.setQos(qos);
        }
        // The capacity object is attached even when the record has no space data, in which case it
        // stays empty.
        LunCapacity capacity = new LunCapacity();
        // Scales byte counts to the largest of TB, GB or MB whose size quotient is at least 1,
        // rounding size and used to two decimals.
        if (null != record.getSpace() && null != record.getSpace().getUsed() && null != record.getSpace().getSize()) {
            double used = (double) record.getSpace()
                    .getUsed() / Constants.TB.longValue();
            double size = (double) record.getSpace()
                    .getSize() / Constants.TB.longValue();
            // For example, 536870912 bytes whose TB quotient is below 1 gives 0.5 in GB, still
            // below 1, so it is reported as 512.00 MB.
            if (size < 1.0) {
            	 size = (double) record.getSpace().getSize()/(1024.0 * 1024.0 * 1024.0);
                 used = (double) record.getSpace().getUsed()/(1024.0 * 1024.0 * 1024.0);
                 
                 if (size < 1.0) {
                 	 size = (double) record.getSpace().getSize()/(1024.0 * 1024.0);
                     used = (double) record.getSpace().getUsed()/(1024.0 * 1024.0);
                     capacity.setUsed(Double.parseDouble(String.format("%.2f", used)));
                     capacity.setSize(Double.parseDouble(String.format("%.2f",size)));
                     capacity.setUnit("MB");
                 }
                 else {
	                 capacity.setUsed(Double.parseDouble(String.format("%.2f", used)));
	                 capacity.setSize(Double.parseDouble(String.format("%.2f",size)));
	                 capacity.setUnit("GB");
                 }
            }
            else {
                capacity.setUsed(Double.parseDouble(String.format("%.2f", used)));
                capacity.setSize(Double.parseDouble(String.format("%.2f",size)));
                capacity.setUnit("TB");
            }
            // The percentage is computed in whole numbers with long arithmetic: used 300 of 1000
            // gives 30.0, used 1 of 3 gives 33.0, and used above size is capped at the size so the
            // result stays at 100.0.
            if (null != record.getSpace().getSize() && null != record.getSpace().getUsed()) {
                Long minVal = Long.min(record.getSpace().getSize(), record.getSpace().getUsed());
                Double percentage = (double) ((minVal * 100) / record.getSpace().getSize());
                capacity.setPercentageUsed(percentage);
            }
            // Available space in the chosen unit is the difference of the already rounded size and
            // used, rounded again to two decimals.
            capacity.setAvailable(AuthHeaderUtil.converTwoPrecision(capacity.getSize() - capacity.getUsed()));
            if (null != record.getSpace() && null != record.getSpace().getGuarantee()
                    && record.getSpace().getGuarantee().isReserved() != null) {
                // A reserved space guarantee means the LUN is thick, so thin provisioning is the
                // negation of the reserved flag.
                capacity.setThinProvisioned(!record.getSpace().getGuarantee().isReserved());

            }
            // The byte fields keep the unscaled ONTAP values alongside the rounded unit figures;
            // available bytes is size minus used.
            capacity.setSizeInBytes(record.getSpace().getSize());
            capacity.setUsedInBytes(record.getSpace().getUsed());
            capacity.setPhysicalUsedInBytes(record.getSpace().getPhysicalUsed());
            capacity.setPhysicalUsedBySnapshotsInBytes(record.getSpace().getPhysicalUsedBySnapshots());
            capacity.setAvailableInBytes(record.getSpace().getSize() - record.getSpace().getUsed());
            capacity.setSpaceAllocation(record.getSpace().isScsiThinProvisioningSupportEnabled());
           
        }
        if (null != record.getOsType()) {
        	lunEntity.setOsType(record.getOsType().getValue());
        }
        lunEntity.setCapacity(capacity);
        logger.debug("Setting volume in Lun "+ record.getLocation());
        // A location is attached only when the stored volume has an aggregate uuid or when the
        // record names an availability zone; the volume itself is attached whenever the record
        // gives one.
        if (null != record.getLocation()) {
        	LunLocation location = new LunLocation();
        	if(record.getLocation().getVolume()!=null) {
        		LunVolume volume = new LunVolume();
        		volume.setName(record.getLocation().getVolume().getName());
        		String volumeUuid = null;
        		if (record.getLocation().getVolume().getUuid() != null) {
        			volumeUuid = record.getLocation().getVolume().getUuid();
                } else {
 				    // Falls back to a lookup by volume name within the record's SVM, using the
 				    // cluster uuid of the stored LUN.
 				    volumeUuid = volumeUtil.getVolumeByNameFromDB(dbLun.getClusterUuid(), record.getLocation().getVolume().getName(), record.getSvm().getName()).getUuid();
                }
        		volume.setUuid(volumeUuid);
        		logger.debug("Volume after setting  " + volume);
        		FlexVolume dbVolume = flexVolRepository.findByClusterUuidAndUuidAndSvmUuid(ontapClusterUuid, volumeUuid, record.getSvm().getUuid());
        		logger.debug("dbVolume  "+ dbVolume);
        		// Placement is derived from the stored volume's aggregate rather than from the
        		// record, so a volume not yet in the DB leaves the aggregate and node unset.
        		if (null != dbVolume && null != dbVolume.getAggr() && null != dbVolume.getAggr().getUuid()) {
        			Aggregate aggregate = aggregateRepository.findByUuid(dbVolume.getAggr().getUuid());
        			// When the aggregate document has node data, its home node uuid is used;
        			// otherwise the volume's aggregate uuid is kept and the node is taken from the
        			// record if present.
        			if (null != aggregate &&  null != aggregate.getNode()) { 
        				location.setAggrUuid(aggregate.getUuid());
        				location.setNodeUuid(aggregate.getNode().getHomeUuid());
        			} else {
        				location.setAggrUuid(dbVolume.getAggr().getUuid());
        				if (null != record.getLocation().getNode()) {
        					location.setNodeUuid(record.getLocation().getNode().getUuid());
        				}
        			}
    			    lunEntity.setLocation(location);
        	    }
        		lunEntity.setVolume(volume);
        	}
        	// Name and uuid come from the record; the zone's space data is copied only when the
        	// zone is already stored.
        	if (record.getLocation().getStorageAvailabilityZone()!=null) {
        		 StorageAvailabilityZone storageAvailabilityZoneFromDB = storageAvailabilityZoneRepository
     					.findByUuid(record.getLocation().getStorageAvailabilityZone().getUuid());
     			StorageAvailabilityZone storageAvailabilityZoneDB = new StorageAvailabilityZone();
     			storageAvailabilityZoneDB.setName(record.getLocation().getStorageAvailabilityZone().getName());
     			storageAvailabilityZoneDB.setUuid(record.getLocation().getStorageAvailabilityZone().getUuid());
     			if (storageAvailabilityZoneFromDB != null) {
     				storageAvailabilityZoneDB.setSpace(storageAvailabilityZoneFromDB.getSpace());
     			}
     			location.setStorageAvailabilityZone(storageAvailabilityZoneDB);
     			lunEntity.setLocation(location);
     			logger.debug("storageAvailabilityZone after setting: {} ", lunEntity);
        	}
        }

        logger.debug("lunMapper response : " + lunEntity.toString());
        return lunEntity;
    }
    
    /**
     * Looks up the policy by name, SVM uuid and policy uuid; a null result leaves throughput
     * unset. A missing minimum IOPS becomes 0.0, while the maximum is copied as is.
     */
    private void updateQosPolicyDetails(com.soltevo.storage.ontap.model.Lun record, LunQos qos) throws Exception  {
        QosPolicy policy = policyUtil.getQosPolicy(record.getQosPolicy().getName(), record.getSvm().getUuid(),
                record.getQosPolicy().getUuid());
        if (null != policy) {
        	qos.setMinThroughput(
        			null != policy.getFixed().getMinThroughputIops() ? policy.getFixed().getMinThroughputIops().doubleValue() : 0.0);
        	qos.setMaxThroughput(policy.getFixed().getMaxThroughputIops().doubleValue());
        }		
    }
    
    /**
     * Scans the whole list without stopping at the first match, so if several policies share the
     * record's uuid the last one decides the limits; a null or empty list leaves throughput unset.
     */
    private void updateQosDetailsForAllQosPolicies(com.soltevo.storage.ontap.model.Lun record, List<QosPolicy> qosList,
			LunQos qos) {
		if (null != qosList && qosList.size() > 0) {
		    for (QosPolicy ontapQos : qosList) {
		        if (record.getQosPolicy().getUuid().equals(ontapQos.getUuid())) {

		            qos.setMinThroughput(
		                    null != ontapQos.getFixed().getMinThroughputIops() ?
		                            ontapQos.getFixed().getMinThroughputIops().doubleValue() : 0.0);

		            qos.setMaxThroughput(ontapQos.getFixed().getMaxThroughputIops().doubleValue());
		        }
		    }
		}		
	}

    /**
     * Map the storage layer lun entity to ONTAP entity
     *
     * @param lun
     * @param clusterUuid
     * @return
     */
    public com.soltevo.storage.ontap.model.Lun dbToOntapLunMapper(com.soltevo.storage.model.Lun lun,
            String clusterUuid) {
        // Builds the ONTAP request field by field, setting only what the storage model provides so
        // that absent fields are left out of the request.
        com.soltevo.storage.ontap.model.Lun ontapLun = new com.soltevo.storage.ontap.model.Lun();
        ontapLun.setName(lun.getName());
        // Only the clone source name and uuid are forwarded, and only when a source object is
        // present.
        if (null != lun.getLunClone() && null != lun.getLunClone().getLunCloneSource()) {
            com.soltevo.storage.ontap.model.LunClone clone = new com.soltevo.storage.ontap.model.LunClone();
            LunCloneSource source = new LunCloneSource();
            if (null != lun.getLunClone().getLunCloneSource().getName()) {
                source.setName(lun.getLunClone().getLunCloneSource().getName());
            }
            if (null != lun.getLunClone().getLunCloneSource().getUuid()) {
                source.setUuid(lun.getLunClone().getLunCloneSource().getUuid());
            }
            clone.setSource(source);
            ontapLun.setClone(clone);
        }

        if (null != lun.getOsType()) {
            ontapLun.setOsType(this.findOsType(lun.getOsType()));
        }

        if (null != lun.getVolume()) {
            com.soltevo.storage.ontap.model.LunLocation location = new com.soltevo.storage.ontap.model.LunLocation();
            LunLocationVolume volume = new LunLocationVolume();
            if (null != lun.getVolume().getName())
                volume.setName(lun.getVolume().getName());
            if (null != lun.getVolume().getUuid()) 
                volume.setUuid(lun.getVolume().getUuid());
            
            location.setVolume(volume);
            ontapLun.setLocation(location);
        }

        if (null != lun.getCapacity()) {
            LunSpace space = new LunSpace();
            // A size without a unit cannot be converted to bytes, so it is rejected before any
            // conversion.
            if (null != lun.getCapacity().getSize() && null == lun.getCapacity().getUnit()) {
                throw new InvalidPropertyException(messagesLoadConfig.getMessage("lun.map.unit"), "Unit");
            }

            if (null != lun.getCapacity().getSize()) {
                // The unit is matched case-insensitively; for example size 2 with unit "gb"
                // becomes 2 * 1024^3 = 2147483648 bytes, while TB uses Constants.TB and anything
                // else throws.
                switch (lun.getCapacity().getUnit().toUpperCase()) {
                    case "MB":
                        space.setSize((long) (lun.getCapacity().getSize() * 1024 * 1024));
                        break;
                    case "GB":
                        space.setSize((long) ((lun.getCapacity().getSize() * 1024 * 1024 * 1024)));
                        break;
                    case "TB":
                        space.setSize((long) (lun.getCapacity().getSize() * Constants.TB.longValue()));
                        break;
                    default:
                        throw new InvalidPropertyException("Invalid Unit " + lun.getCapacity().getUnit(),
                                "capacity.unit");
                }
                ontapLun.setSpace(space);
            }

            // Thin provisioning maps to the inverse of a requested space guarantee, mirroring the
            // reserved flag read in lunMapper.
            if (null != lun.getCapacity().getThinProvisioned()) {
                LunSpaceGuarantee spaceGuarantee = new LunSpaceGuarantee();
                spaceGuarantee.setRequested(!lun.getCapacity().getThinProvisioned());
                space.setGuarantee(spaceGuarantee);
            }

            if (null != lun.getCapacity().getSpaceAllocation()) {
                space.setScsiThinProvisioningSupportEnabled(lun.getCapacity().getSpaceAllocation());
            }
            // The space object is attached whenever capacity is present, even when only the
            // guarantee or allocation flag was set.
            ontapLun.setSpace(space);
        }

        // Only the policy group's name and uuid are sent; throughput limits stay on the policy
        // itself.
        if (null != lun.getQos()) {
            LunQosPolicy lunQosPolicy = new LunQosPolicy();
            lunQosPolicy.setName(lun.getQos().getPolicyGroupName());
            lunQosPolicy.setUuid(lun.getQos().getPolicyGroupUuid());
            ontapLun.setQosPolicy(lunQosPolicy);
        }

        if (null != lun.getLunType()) {
            ontapLun.setPropertyClass(this.findLunType(lun.getLunType()));
        }

        if (null != lun.getSvm()) {
            LunSvm lunSvm = new LunSvm();
            lunSvm.setName(lun.getSvm().getName());
            lunSvm.setUuid(lun.getSvm().getUuid());
            ontapLun.setSvm(lunSvm);
        }

        if (null != lun.getState()) {
            LunStatus status = new LunStatus();
            // State strings must match ONTAP's lowercase values exactly; any other value,
            // including a different case, throws InvalidPropertyException.
            switch (lun.getState()) {
                case "foreign_lun_error":
                    status.setState(LunStatus.StateEnum.foreign_lun_error);
                    break;
                case "nvfail":
                    status.setState(LunStatus.StateEnum.nvfail);
                    break;
                case "offline":
                    status.setState(LunStatus.StateEnum.offline);
                    break;
                case "online":
                    status.setState(LunStatus.StateEnum.online);
                    break;
                case "space_error":
                    status.setState(LunStatus.StateEnum.space_error);
                    break;
                default:
                    throw new InvalidPropertyException("invalid value for state: " + lun.getState(), "state");
            }
            ontapLun.setStatus(status);
        }
        if (null != lun.getEnabled())
            ontapLun.setEnabled(lun.getEnabled());
        logger.debug("dbToOntapLunMapper response : " + ontapLun.toString());
        return ontapLun;
    }

	/**
	 * Builds the CLI binding request from the two paths and the SVM name; the SVM uuid is not part
	 * of this form.
	 */
	public VvolBindingCli mapLunBindFromStorageToOntap(LunBind lunBind, Svm svm) {
		VvolBindingCli vvolBindingCli = new VvolBindingCli();
		vvolBindingCli.setProtocol_endpoint_path(lunBind.getProtocolEndpointPath());
		vvolBindingCli.setVvol_path(lunBind.getVvolPath());
		vvolBindingCli.setVserver(svm.getName());
		return vvolBindingCli;
	}
	
	/**
	 * Copies both paths from the request and adds the protocol endpoint identifier and the
	 * secondary LUN id.
	 */
	public LunBind ontapToStorageLunBindMapper(LunBind lunBindRequest, Svm svm, String secondaryId) {
		logger.debug("Lun Service: ontapToStorageLunBindMapper: lunBindRequest  - " + lunBindRequest);
		logger.debug("Lun Service: ontapToStorageLunBindMapper: secondaryId - " + secondaryId);
		LunBind lunBind = new LunBind();
		lunBind.setProtocolEndpointPath(lunBindRequest.getProtocolEndpointPath());
		lunBind.setVvolPath(lunBindRequest.getVvolPath());
		// Set protocol endpoint identifier from the serial number
		Lun dbLun = lunRepository.findByNameAndSvmUuid(lunBindRequest.getProtocolEndpointPath(), svm.getUuid());
		logger.debug("Lun Service:bindLun Service Layer : dbLun  - " + dbLun);
		// The identifier is set only when the stored LUN exists and has a non-empty serial number;
		// otherwise it stays unset.
		if (null != dbLun && StringUtils.isNotEmpty(dbLun.getSerialNumber())) {
			String protocolEndpointIdentifier = SerialNumberToNAAFormatUtil.convertLunSerialToNaaFormat(dbLun.getSerialNumber());
			lunBind.setProtocolEndpointIdentifier(protocolEndpointIdentifier);
		}
		lunBind.setSecondaryLun(secondaryId);
		logger.debug("ontapToStorageLunBindMapper: lunBind: " + lunBind);
		return lunBind;
	}
	
	/**
	 * Empty or null paths are left out of the REST binding, while the SVM name and uuid are always
	 * attached.
	 */
	public VvolBinding mapStoragevVolBindToOntap(Svm svm, LunBind lunBind) {
		logger.debug("Lun Service:mapStoragevVolBindToOntap : lunBind: " + lunBind);
		VvolBinding ontapvVolBind = new VvolBinding();
		if (StringUtils.isNotEmpty(lunBind.getProtocolEndpointPath())) {
			VvolBindingProtocolEndpoint pe = new VvolBindingProtocolEndpoint();
			pe.setName(lunBind.getProtocolEndpointPath());
			ontapvVolBind.setProtocolEndpoint(pe);
		}
		if (StringUtils.isNotEmpty(lunBind.getVvolPath())) {
			VvolBindingVvol vvol = new VvolBindingVvol();
			vvol.setName(lunBind.getVvolPath());
			ontapvVolBind.setVvol(vvol);
		}
		VvolBindingSvm vvolSvm = new VvolBindingSvm();
		vvolSvm.setName(svm.getName());
		vvolSvm.setUuid(svm.getUuid());
		ontapvVolBind.setSvm(vvolSvm);
		logger.debug("Lun Service: mapStoragevVolBindToOntap: ontapvVolBind:  " + ontapvVolBind);
		return ontapvVolBind;
	}
	
	/**
	 * Converts a CLI LUN listing into the storage model; the CLI path becomes the LUN name and the
	 * vserver becomes the SVM name, with no uuid.
	 */
	public com.soltevo.storage.model.Lun mapLunCliToStorageLun(LunCli lunCli) {
		logger.debug("mapLunCliToStorageLun: lunCli:  " + lunCli.toString());
		com.soltevo.storage.model.Lun lun = new com.soltevo.storage.model.Lun();
		if (lunCli.getUuid()!=null)
			lun.setUuid(lunCli.getUuid().toString());
		if (lunCli.getVserver()!=null) {
			com.soltevo.storage.model.SvmConcise svm = new com.soltevo.storage.model.SvmConcise();
			svm.setName(lunCli.getVserver());
			lun.setSvm(svm);
		}
		
		if (lunCli.getVolume()!=null) {
			com.soltevo.storage.model.LunVolume lunVolume = new com.soltevo.storage.model.LunVolume();
			lunVolume.setName(lunCli.getVolume());
			lun.setVolume(lunVolume);
		}
		
		if (lunCli.getOsType()!=null)
			lun.setOsType(lunCli.getOsType());
		
		if (lunCli.getSerialNumber()!=null)
			lun.setSerialNumber(lunCli.getSerialNumber());
		
		if (lunCli.getPath()!=null)
			lun.setName(lunCli.getPath());
		
		if (lunCli.getLunType()!=null)
			lun.setLunType(lunCli.getLunType());
		
		// An empty capacity is attached even when neither flag is reported, so callers always get
		// a non-null capacity.
		Capacity capacity = new Capacity();
		if (lunCli.getSpaceAllocation()!=null) {
			capacity.setSpaceAllocation(lunCli.getSpaceAllocation());
		}
		 
		// A reserved LUN is thick, so thin provisioning is stored as the negation of the CLI
		// space-reserved flag.
		if (lunCli.getSpaceReserved()!=null) {
			capacity.setThinProvisioned(!lunCli.getSpaceReserved());
		}
		lun.setCapacity(capacity);
		logger.debug("mapLunCliToStorageLun: lunCli Response:  " + lun.toString());
		return lun;
	}
	
	/**
	 * Builds an ONTAP LUN from a storage-model LUN using names rather than uuids for the SVM, and
	 * skips QoS, state and clone.
	 */
	public com.soltevo.storage.ontap.model.Lun mapStorageLunToOntapLun(com.soltevo.storage.model.Lun lunCli) {
		logger.debug("mapStorageLunToOntapLun - lun details:  " + lunCli.toString());
		com.soltevo.storage.ontap.model.Lun ontapLun = new com.soltevo.storage.ontap.model.Lun();
		if (lunCli.getSvm()!=null) {
			LunSvm lunSvm = new LunSvm();
			lunSvm.setName(lunCli.getSvm().getName());
			ontapLun.setSvm(lunSvm);
		}
		
		if (lunCli.getVolume()!=null) {
			com.soltevo.storage.ontap.model.LunLocation location = new com.soltevo.storage.ontap.model.LunLocation();
			LunLocationVolume volume = new LunLocationVolume();
			if(lunCli.getVolume().getName()!=null)
				volume.setName(lunCli.getVolume().getName());
			if(lunCli.getVolume().getUuid()!=null)
				volume.setUuid(lunCli.getVolume().getUuid());
			location.setVolume(volume);
			ontapLun.setLocation(location);
		}
		
		if (lunCli.getName()!=null) {
			ontapLun.setName(lunCli.getName());
		}
		
		if (lunCli.getOsType()!=null)
			ontapLun.setOsType(this.findOsType(lunCli.getOsType()));
		
		// The space object is attached whenever capacity exists, and the guarantee only when thin
		// provisioning is known.
		if (lunCli.getCapacity()!=null) {
			LunSpace lunSpace = new LunSpace();
			LunSpaceGuarantee lunSpaceGuarantee = new LunSpaceGuarantee();
			if (lunCli.getCapacity().getSpaceAllocation()!=null) {
				lunSpace.setScsiThinProvisioningSupportEnabled(lunCli.getCapacity().getSpaceAllocation());
			}
			if (lunCli.getCapacity().getThinProvisioned()!=null) {
				// a space guarantee is requested only for non thin provisioned luns
				lunSpaceGuarantee.setRequested(!lunCli.getCapacity().getThinProvisioned());
				lunSpace.setGuarantee(lunSpaceGuarantee);
			}
			ontapLun.setSpace(lunSpace);
		}
		
		if (lunCli.getLunType()!=null) {
			ontapLun.setPropertyClass(this.findLunType(lunCli.getLunType()));
		}
		
		logger.debug("mapStorageLunToOntapLun - ontap lun details: " + ontapLun.toString());
		return ontapLun;
	}
    
    /**
     * Matching is case-sensitive and covers only the lowercase ONTAP OS type names listed; any
     * other string throws InvalidPropertyException naming the field osType.
     */
    private com.soltevo.storage.ontap.model.Lun.OsTypeEnum findOsType(String ostype) {
        switch (ostype) {
            case "aix":
                return com.soltevo.storage.ontap.model.Lun.OsTypeEnum.AIX;
            case "hpux":
                return com.soltevo.storage.ontap.model.Lun.OsTypeEnum.HPUX;
            case "hyper_v":
                return com.soltevo.storage.ontap.model.Lun.OsTypeEnum.HYPER_V;
            case "linux":
                return com.soltevo.storage.ontap.model.Lun.OsTypeEnum.LINUX;
            case "netware":
                return com.soltevo.storage.ontap.model.Lun.OsTypeEnum.NETWARE;
            case "openvms":
                return com.soltevo.storage.ontap.model.Lun.OsTypeEnum.OPENVMS;
            case "solaris":
                return com.soltevo.storage.ontap.model.Lun.OsTypeEnum.SOLARIS;
            case "solaris_efi":
                return com.soltevo.storage.ontap.model.Lun.OsTypeEnum.SOLARIS_EFI;
            case "vmware":
                return com.soltevo.storage.ontap.model.Lun.OsTypeEnum.VMWARE;
            case "windows":
                return com.soltevo.storage.ontap.model.Lun.OsTypeEnum.WINDOWS;
            case "windows_2008":
                return com.soltevo.storage.ontap.model.Lun.OsTypeEnum.WINDOWS_2008;
            case "windows_gpt":
                return com.soltevo.storage.ontap.model.Lun.OsTypeEnum.WINDOWS_GPT;
            case "xen":
                return com.soltevo.storage.ontap.model.Lun.OsTypeEnum.XEN;
            default:
                throw new InvalidPropertyException("Invalid OS Type " + ostype, "osType");
        }
    }

    /**
     * The input is lowercased before matching, so "VVOL" and "vvol" both map to VVOL; unknown
     * values throw with the localized invalid-type message followed by the given value.
     */
    private com.soltevo.storage.ontap.model.Lun.PropertyClassEnum findLunType(String lunType) {
        switch (lunType.toLowerCase()) {
            case "protocol_endpoint":
                return com.soltevo.storage.ontap.model.Lun.PropertyClassEnum.PROTOCOL_ENDPOINT;
            case "regular":
                return com.soltevo.storage.ontap.model.Lun.PropertyClassEnum.REGULAR;
            case "vvol":
                return com.soltevo.storage.ontap.model.Lun.PropertyClassEnum.VVOL;
            default:
                throw new InvalidPropertyException(messagesLoadConfig.getMessage("volume.invalid.type") + lunType,
                        "lunType");
        }
    }

}
