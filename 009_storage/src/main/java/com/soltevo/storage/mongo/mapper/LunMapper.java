/*
 * Converts LUN records between the Mongo document model and the service model in both directions.
 * toServiceModel copies identifiers and nested concise objects, each only when it is present in
 * the source. toDbModel does more than copy. It reads QoS throughput from a policy lookup and
 * derives available space, display size, unit and percentage used from byte counts. It also pulls
 * zone space from the availability-zone repository and replaces the cluster UUID with the one on
 * the stored SVM. Any exception inside either method is logged and rethrown as
 * StorageMappingException built from a message key, so callers see one failure type.
 */
package com.soltevo.storage.mongo.mapper;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.StorageMappingException;
import com.soltevo.storage.mongo.model.Lun;
import com.soltevo.storage.mongo.model.LunLocation;
import com.soltevo.storage.mongo.model.LunQos;
import com.soltevo.storage.mongo.model.LunVolume;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.model.QosPolicy;
import com.soltevo.storage.repositories.StorageAvailabilityZoneRepository;
import com.soltevo.storage.service.model.ConsistencyGroupConcise;
import com.soltevo.storage.service.model.LunCapacity;
import com.soltevo.storage.service.model.LunMap;
import com.soltevo.storage.service.model.QoS;
import com.soltevo.storage.service.model.StorageAvailabilityZoneSpace;
import com.soltevo.storage.service.model.SvmConcise;
import com.soltevo.storage.service.model.VolumeConcise;
import com.soltevo.storage.util.AuthHeaderUtil;
import com.soltevo.storage.util.Constants;
import com.soltevo.storage.util.QOSPolicyUtil;
import com.soltevo.storage.util.SvmUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registered under the bean name DbLunMapper; the two constructor collaborators are final, while
 * the QoS and SVM helpers are field-injected and stay null if the class is built with new outside
 * Spring.
 */
@Component(value = "DbLunMapper")
public class LunMapper implements DbMapper<Lun, com.soltevo.storage.service.model.Lun> {

	private static final Logger logger = LogManager.getLogger(LunMapper.class);
	/**
	 * Supplies the text of the mapping.error.failure message used in both catch blocks.
	 */
	private final MessagesLoadConfig messagesLoadConfig;
	/**
	 * Read only in toDbModel, to fetch the stored availability zone whose space is copied onto the
	 * LUN.
	 */
	private final StorageAvailabilityZoneRepository storageAvailabilityZoneRepository;
	@Autowired
	QOSPolicyUtil policyUtil;

	@Autowired
	SvmUtility svmUtility;

	@Autowired
	public LunMapper(MessagesLoadConfig messagesLoadConfig, StorageAvailabilityZoneRepository storageAvailabilityZoneRepository) {
		this.messagesLoadConfig = messagesLoadConfig;
		this.storageAvailabilityZoneRepository = storageAvailabilityZoneRepository;
	}

	@Override
	public com.soltevo.storage.service.model.Lun toServiceModel(Lun dbLun) throws StorageMappingException {
		com.soltevo.storage.service.model.Lun lun = new com.soltevo.storage.service.model.Lun();
		// Every step below runs inside the try, so a runtime failure in any getter, including a
		// NullPointerException on a nested object, reaches the catch and becomes
		// StorageMappingException.
		try {
			lun.setUuid(dbLun.getUuid());
			lun.setName(dbLun.getName());
			lun.setLunType(dbLun.getLunType());
			lun.setClusterUuid(dbLun.getClusterUuid());

			if (null != dbLun.getSvm()) {
				SvmConcise svm = new SvmConcise();
				svm.setUuid(dbLun.getSvm().getUuid());
				svm.setName(dbLun.getSvm().getName());
				lun.setSvm(svm);
			}

			lun.setState(dbLun.getState());
			lun.setOsType(dbLun.getOsType());
			lun.setSerialNumber(dbLun.getSerialNumber());
			
			if (null != dbLun.getVolume()) {
				VolumeConcise volume = new VolumeConcise();
				volume.setUuid(dbLun.getVolume().getUuid());
				volume.setName(dbLun.getVolume().getName());
				lun.setVolume(volume);
			}

			if (null != dbLun.getQos()) {
				QoS qos = new QoS();
				qos.setPolicyGroupUuid(dbLun.getQos().getPolicyGroupUuid());
				qos.setPolicyGroupName(dbLun.getQos().getPolicyGroupName());
				// toDbModel writes these bounds with doubleValue, so longValue here drops any
				// fraction, turning 1500.7 into 1500; a null bound is left unset rather than
				// becoming 0.
				if(null != dbLun.getQos().getMinThroughput()){
					qos.setMinThroughput(dbLun.getQos().getMinThroughput().longValue());
				}
				if(null != dbLun.getQos().getMaxThroughput()){
					qos.setMaxThroughput(dbLun.getQos().getMaxThroughput().longValue());
				}
				lun.setQos(qos);
			}

			// Only size, used, space allocation and thin provisioning come back; the derived
			// fields that toDbModel computes are not copied to the service model.
			if (null != dbLun.getCapacity()) {
				LunCapacity capacity = new LunCapacity();
				capacity.setSize(dbLun.getCapacity().getSizeInBytes());
				capacity.setUsed(dbLun.getCapacity().getUsedInBytes());
				capacity.setSpaceAllocation(dbLun.getCapacity().getSpaceAllocation());
				capacity.setThinProvisioned(dbLun.getCapacity().getThinProvisioned());
				lun.setCapacity(capacity);
			}
			
			//Lun Maps
			if(CollectionUtils.isNotEmpty(dbLun.getLunMap())){
                List<LunMap> lunMapList = new ArrayList<>();
                for(com.soltevo.storage.mongo.model.LunMap dbLunMap : dbLun.getLunMap()){
                    LunMap lunMap = new LunMap();
                    lunMap.setIgroupUuid(dbLunMap.getIgroupUuid());
                    lunMap.setIgroupName(dbLunMap.getIgroupName());
                    lunMapList.add(lunMap);
                }
                lun.setLunMaps(lunMapList);
            }

            if(null != dbLun.getConsistencyGroup()){
                ConsistencyGroupConcise cg = new ConsistencyGroupConcise();
                cg.setUuid(dbLun.getConsistencyGroup().getUuid());
                cg.setName(dbLun.getConsistencyGroup().getName());
				lun.setConsistencyGroup(cg);
			}

			if(null != dbLun.getParentConsistencyGroup()){
				ConsistencyGroupConcise lunParentCg = new ConsistencyGroupConcise();
				lunParentCg.setUuid(dbLun.getParentConsistencyGroup().getUuid());
				lunParentCg.setName(dbLun.getParentConsistencyGroup().getName());
				lunParentCg.setTags(dbLun.getParentConsistencyGroup().getTags());
				lun.setConsistencyGroup(lunParentCg);
			}

		} catch (Exception ex) {
			logger.error("error while mapping db lun model to service model: Exception {0}", ex);
			throw new StorageMappingException(
					messagesLoadConfig.getMessage("mapping.error.failure", ex.getMessage()), "lun");
		}
		return lun;
	}

	@Override
	public Lun toDbModel(com.soltevo.storage.service.model.Lun lun) throws StorageMappingException {
		Lun dbLun = new Lun();
		try {
			dbLun.setUuid(lun.getUuid());
			dbLun.setName(lun.getName());
			// This cluster UUID is provisional: the SVM lookup at the end of the method replaces
			// it whenever a stored SVM is found.
			dbLun.setClusterUuid(lun.getClusterUuid());
			dbLun.setOsType(lun.getOsType());
			dbLun.setState(lun.getState());
			dbLun.setLunType(lun.getLunType());
			dbLun.setSerialNumber(lun.getSerialNumber());

			if (lun.getSvm() != null) {
				com.soltevo.storage.mongo.model.SvmConcise svm = new com.soltevo.storage.mongo.model.SvmConcise();
				svm.setUuid(lun.getSvm().getUuid());
				svm.setName(lun.getSvm().getName());
				dbLun.setSvm(svm);
			}

			if(null != lun.getConsistencyGroup()){
				com.soltevo.storage.mongo.model.ConsistencyGroupConcise consistencyGroup = new com.soltevo.storage.mongo.model.ConsistencyGroupConcise();
				consistencyGroup.setName(lun.getConsistencyGroup().getName());
				consistencyGroup.setUuid(lun.getConsistencyGroup().getUuid());
				dbLun.setConsistencyGroup(consistencyGroup);
			}

			if(null != lun.getParentConsistencyGroup()){
				com.soltevo.storage.mongo.model.ConsistencyGroupConcise dbLunParentCg = new com.soltevo.storage.mongo.model.ConsistencyGroupConcise();
				dbLunParentCg.setUuid(lun.getParentConsistencyGroup().getUuid());
				dbLunParentCg.setName(lun.getParentConsistencyGroup().getName());
				dbLunParentCg.setTags(lun.getParentConsistencyGroup().getTags());
				dbLun.setParentConsistencyGroup(dbLunParentCg);
			}

			//Lun Maps
			if(!CollectionUtils.isEmpty(lun.getLunMaps())){
				List<com.soltevo.storage.mongo.model.LunMap> lunMapList = new ArrayList<>();
				for(LunMap lunmap : lun.getLunMaps()){
					com.soltevo.storage.mongo.model.LunMap lunMap = new com.soltevo.storage.mongo.model.LunMap();
					lunMap.setIgroupName(lunmap.getIgroupName());
					lunMap.setIgroupUuid(lunmap.getIgroupUuid());
					lunMapList.add(lunMap);
				}
				dbLun.setLunMap(lunMapList);
			}

			// The throughput values are not copied from the request; updateQosPolicyDetails reads
			// them from the looked-up policy, and that lookup needs the LUN's SVM.
			if (null != lun.getQos()) {
				LunQos qos = new LunQos();
				updateQosPolicyDetails(lun, qos);
				dbLun.setQos(qos);
			}

			if (null != lun.getCapacity()) {
				com.soltevo.storage.mongo.model.LunCapacity capacity = new com.soltevo.storage.mongo.model.LunCapacity();
				capacity.setSizeInBytes(lun.getCapacity().getSize());
				capacity.setUsedInBytes(lun.getCapacity().getUsed());
				capacity.setPhysicalUsedInBytes(lun.getCapacity().getPhysicalUsed());
				capacity.setPhysicalUsedBySnapshotsInBytes(lun.getCapacity().getPhysicalUsedBySnapshot());
				capacity.setSpaceAllocation(lun.getCapacity().getSpaceAllocation());
				capacity.setThinProvisioned(lun.getCapacity().getThinProvisioned());
				// Every derived field below needs both byte counts; if either is null they stay
				// unset and only the raw copies above are stored.
				if(null != lun.getCapacity().getSize() && null != lun.getCapacity().getUsed()) {
					// Kept in raw bytes, unlike size, used and available below, which are
					// expressed in the chosen unit.
					capacity.setAvailableInBytes(lun.getCapacity().getSize() - lun.getCapacity().getUsed());
					// Picks the largest unit in which the size is at least 1 and expresses used in
					// that same unit so the two stay comparable; Constants.TB is the first divisor
					// tried.
					double size = (double) lun.getCapacity().getSize() / Constants.TB;
					double used = (double) lun.getCapacity().getUsed() / Constants.TB;
					if (size < 1) {
						// The GB step divides by 1024^3 bytes. Once the TB test fails, 524288000
						// bytes gives 0.49 here, which is below 1, so it drops to MB: 524288000 /
						// 1048576 = 500.00 MB.
						size = lun.getCapacity().getSize() / 1.073741824E09;
						used = lun.getCapacity().getUsed() / 1.073741824E09;
						if (size < 1) {
							size = lun.getCapacity().getSize() / 1.048576E06;
							used = lun.getCapacity().getUsed() / 1.048576E06;
							// Rounding goes through a %.2f string and back, so each stored value
							// has at most two decimals.
							capacity.setUsed(Double.parseDouble(String.format("%.2f", used)));
							capacity.setSize(Double.parseDouble(String.format("%.2f", size)));
							capacity.setUnit("MB");
						} else {
							capacity.setUsed(Double.parseDouble(String.format("%.2f", used)));
							capacity.setSize(Double.parseDouble(String.format("%.2f", size)));
							capacity.setUnit("GB");
						}
					} else {
						capacity.setUsed(Double.parseDouble(String.format("%.2f", used)));
						capacity.setSize(Double.parseDouble(String.format("%.2f", size)));
						capacity.setUnit("TB");
					}

					// Capping at size keeps the percentage at 100 or below. The multiply and
					// divide run in double arithmetic, so 333 of 1000 gives 33.3. A
					// size of zero gives NaN.
					Long minVal = Long.min(lun.getCapacity().getSize(), lun.getCapacity().getUsed());
					Double percentage = (double) minVal * 100 / lun.getCapacity().getSize();
					capacity.setPercentageUsed(percentage);
					// Taken from the rounded unit values rather than from bytes, so it is in the
					// same unit as size and used.
					capacity.setAvailable(AuthHeaderUtil.converTwoPrecision(capacity.getSize() - capacity.getUsed()));
				}

				dbLun.setCapacity(capacity);
			}

			if (null != lun.getVolume()) {
				LunVolume volume = new LunVolume();
				volume.setUuid(lun.getVolume().getUuid());
				volume.setName(lun.getVolume().getName());
				dbLun.setVolume(volume);
			}
			if (null != lun.getLocation()) {
				LunLocation location = new LunLocation();
				location.setNodeUuid(lun.getLocation().getNodeUuid());
				location.setAggrUuid(lun.getLocation().getAggrUuid());

				// The zone is optional; without one the location holds only node and aggregate
				// UUIDs.
				Optional.ofNullable(lun.getLocation().getStorageAvailabilityZone())
						.ifPresent(storageAvailabilityZone -> {
							logger.info("toDBModel: Storage Availability Zone: {}", storageAvailabilityZone.toString());
							com.soltevo.storage.mongo.model.StorageAvailabilityZone availabilityZone = new com.soltevo.storage.mongo.model.StorageAvailabilityZone();
							availabilityZone.setUuid(storageAvailabilityZone.getUuid());
							availabilityZone.setName(storageAvailabilityZone.getName());
							// When no zone with this UUID is stored, the document keeps only uuid
							// and name, and the request object's zone space is left as it was.
							com.soltevo.storage.mongo.model.StorageAvailabilityZone dbStorageAvailabilityZone = storageAvailabilityZoneRepository.findByUuid(storageAvailabilityZone.getUuid());
							if (Objects.nonNull(dbStorageAvailabilityZone)) {
								availabilityZone.setSpace(dbStorageAvailabilityZone.getSpace());
								// Also writes the stored space back into the service-model LUN
								// passed in, so the caller's object changes as a side effect of
								// building the document.
								setAvailabilityZoneSpaceToLunResponse(lun, dbStorageAvailabilityZone);
							}
							location.setStorageAvailabilityZone(availabilityZone);
						});
				dbLun.setLocation(location);
			}

			// Runs last so the stored SVM's cluster UUID wins over the one copied from the
			// request; with no stored SVM the copied value stays.
			if (null != lun.getSvm()) {
				Svm dbSVM = null;
				dbSVM = svmUtility.getSvmFromDB(lun.getSvm().getUuid(), dbSVM);
				if (null != dbSVM) {
					dbLun.setClusterUuid(dbSVM.getClusterUuid());
				}
			}
		} catch (Exception ex) {
			logger.error("error while mapping service model to db lun model: Exception {0}", ex);
			throw new StorageMappingException(
					messagesLoadConfig.getMessage("mapping.error.failure", ex.getMessage()), "lun");
		}
		logger.info("LunMapper: DB Lun: {}", dbLun.toString());
		return dbLun;
	}

	/**
	 * Converts the stored zone's space into the service type and sets it on the request LUN's
	 * zone. It is reached only from inside the ifPresent callback, so the location and its zone
	 * are non-null; a null stored space returns early and leaves the request untouched.
	 */
	private static void setAvailabilityZoneSpaceToLunResponse(com.soltevo.storage.service.model.Lun lun, com.soltevo.storage.mongo.model.StorageAvailabilityZone dbStorageAvailabilityZone) {
		if(Objects.isNull(dbStorageAvailabilityZone.getSpace())){
			return;
		}
		StorageAvailabilityZoneSpace svcStorageAvailabilityZoneSpace = new StorageAvailabilityZoneSpace();
        svcStorageAvailabilityZoneSpace.setSizeInBytes(dbStorageAvailabilityZone.getSpace().getSizeInBytes());
        svcStorageAvailabilityZoneSpace.setAvailableInBytes(dbStorageAvailabilityZone.getSpace().getAvailableInBytes());
        svcStorageAvailabilityZoneSpace.setPhysicalUsedInBytes(dbStorageAvailabilityZone.getSpace().getPhysicalUsedInBytes());
        svcStorageAvailabilityZoneSpace.setPercentageUsed(dbStorageAvailabilityZone.getSpace().getPercentageUsed());
        svcStorageAvailabilityZoneSpace.setEfficiency(dbStorageAvailabilityZone.getSpace().getEfficiency());
		lun.getLocation().getStorageAvailabilityZone().setSpace(svcStorageAvailabilityZoneSpace);
	}

	/**
	 * Declared to throw Exception, which the catch in toDbModel turns into
	 * StorageMappingException.
	 */
	private void updateQosPolicyDetails(com.soltevo.storage.service.model.Lun serviceLun, LunQos qos)
			throws Exception {
		// The policy is found by name, SVM UUID and policy UUID, so a LUN with QoS but no SVM
		// fails here with a NullPointerException that the caller wraps.
		QosPolicy policy = policyUtil.getQosPolicy(serviceLun.getQos().getPolicyGroupName(),
				serviceLun.getSvm().getUuid(), serviceLun.getQos().getPolicyGroupUuid());
		qos.setPolicyGroupUuid(serviceLun.getQos().getPolicyGroupUuid());
		qos.setPolicyGroupName(serviceLun.getQos().getPolicyGroupName());
		// With no matching policy only the name and UUID are stored and both throughput bounds
		// stay unset.
		if (null != policy) {
			// A fixed policy with no minimum stores 0 rather than leaving the minimum empty.
			qos.setMinThroughput(null != policy.getFixed().getMinThroughputIops()
					? policy.getFixed().getMinThroughputIops().doubleValue()
					: (double) 0);
			qos.setMaxThroughput(policy.getFixed().getMaxThroughputIops().doubleValue());
		}
	}

}
