/*
 * Converts a single LUN between its REST and service representations field by field, copying only
 * values that are present so absent fields stay unset on the target. Nested SVM, volume, location
 * and consistency group references are rebuilt as new concise objects holding names and UUIDs. The
 * inbound direction also turns the requested capacity into bytes using the given unit. The
 * outbound direction adds enabled state, used capacity and igroup mappings.
 */
package com.soltevo.storage.controller.mapper;

import com.soltevo.storage.exception.InvalidPropertyException;
import com.soltevo.storage.exception.StorageMappingException;
import com.soltevo.storage.model.Capacity;
import com.soltevo.storage.model.Lun;
import com.soltevo.storage.model.LunMap;
import com.soltevo.storage.model.LunVolume;
import com.soltevo.storage.service.model.ConsistencyGroupConcise;
import com.soltevo.storage.service.model.LunCapacity;
import com.soltevo.storage.service.model.LunLocation;
import com.soltevo.storage.service.model.SvmConcise;
import com.soltevo.storage.service.model.VolumeConcise;
import com.soltevo.storage.util.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;

@Component("RestLunMapper")
public class LunMapper implements RestMapper<Lun, com.soltevo.storage.service.model.Lun>{

	private static final Logger logger = LogManager.getLogger(LunMapper.class);

	@Override
	public com.soltevo.storage.service.model.Lun toServiceModel(Lun lun) {
		// A null REST LUN maps to null rather than to an empty service object.
		if(lun == null) {
			return null;
		}
		logger.debug("toServiceModel - lun details:  " + lun.toString());
		com.soltevo.storage.service.model.Lun serviceLun = new com.soltevo.storage.service.model.Lun();

		if(lun.getName() != null) {
			serviceLun.setName(lun.getName());
		}

		if(lun.getUuid() != null) {
			serviceLun.setUuid(lun.getUuid());
		}
		
		if(lun.getClusterUuid() != null) {
			// The cluster UUID is a UUID object on the REST side and a string on the service side;
			// toRestModel parses it back with UUID.fromString.
			serviceLun.setClusterUuid(lun.getClusterUuid().toString());
		}
		
		if(lun.getState() != null) {
			serviceLun.setState(lun.getState());
		}

		if(lun.getSerialNumber() != null) {
			serviceLun.setSerialNumber(lun.getSerialNumber());
		}

		if(lun.getOsType() != null) {
			serviceLun.setOsType(lun.getOsType());
		}

		if(lun.getSvm() != null) {
			SvmConcise lunSvm = new SvmConcise();
			lunSvm.setName(lun.getSvm().getName());
			lunSvm.setUuid(lun.getSvm().getUuid());
			serviceLun.setSvm(lunSvm);
		}

		if(lun.getVolume() != null) {
			VolumeConcise volume = new VolumeConcise();
			if (lun.getVolume().getName() != null) {
				volume.setName(lun.getVolume().getName());
			}

			if (lun.getVolume().getUuid() != null) {
				volume.setUuid(lun.getVolume().getUuid());
			}
			serviceLun.setVolume(volume);
		}

		if(lun.getLocation() != null) {
			LunLocation location = new LunLocation();			
			location.setNodeUuid(lun.getLocation().getNodeUuid());
			location.setAggrUuid(lun.getLocation().getAggrUuid());
			serviceLun.setLocation(location);			
		}

		if(lun.getCapacity() != null) {
			LunCapacity capacity = new LunCapacity();
			if (lun.getCapacity().getSize() != null) {
				// Without a unit the size is taken as bytes and truncated to a whole number, e.g.
				// 10.9 becomes 10.
				capacity.setSize(Double.valueOf(lun.getCapacity().getSize()).longValue());
			}
			// size is given in the stated unit and stored in bytes
			if (null != lun.getCapacity().getSize() && null != lun.getCapacity().getUnit()) {
				// Unit matching is case-insensitive, so "gb" and "GB" both match. The multipliers
				// are binary, e.g. size 2 with unit "GB" gives 2 × 1073741824 = 2147483648 bytes,
				// replacing the truncated value set above. Any other unit, such as "KB", aborts
				// the whole mapping with InvalidPropertyException naming the capacity.unit
				// property.
				switch (lun.getCapacity().getUnit().toUpperCase()) {
					case "MB":
						// 1048576 is 1024 × 1024, so 1.5 MB becomes 1572864 bytes; the cast to
						// long drops any fractional byte.
						capacity.setSize((long) (lun.getCapacity().getSize() * 1048576.0));
						break;
					case "GB":
						capacity.setSize((long) (lun.getCapacity().getSize() * 1073741824.0));
						break;
					case "TB":
						// The terabyte multiplier comes from Constants.TB as a long, and the
						// product is computed as a double before the cast.
						capacity.setSize((long) (lun.getCapacity().getSize() * Constants.TB.longValue()));
						break;
					default:
						throw new InvalidPropertyException("Invalid Unit " + lun.getCapacity().getUnit(), "capacity.unit");
				}
			}
			// Space allocation is copied even when null, unlike thin provisioning, which is copied
			// only when set.
			capacity.setSpaceAllocation(lun.getCapacity().getSpaceAllocation());			
			if(lun.getCapacity().getThinProvisioned() != null) {
				capacity.setThinProvisioned(lun.getCapacity().getThinProvisioned());
			}
			serviceLun.setCapacity(capacity);			
		}

		if(lun.getOsType() != null) {
			serviceLun.setOsType(lun.getOsType());
		}

		if(lun.getConsistencyGroup() != null) {
			ConsistencyGroupConcise consistencyGroup = new ConsistencyGroupConcise();
			consistencyGroup.setName(lun.getConsistencyGroup().getName());
			consistencyGroup.setUuid(lun.getConsistencyGroup().getUuid());
			serviceLun.setConsistencyGroup(consistencyGroup);
		}

		if(lun.getLunType() != null) {
			serviceLun.setLunType(lun.getLunType());
		}

		logger.debug("toServiceModel - service lun details: " + serviceLun.toString());
		return serviceLun;
	}

	@Override
	public Lun toRestModel(com.soltevo.storage.service.model.Lun serviceLun) throws StorageMappingException {

		Lun lun = new Lun();
		logger.debug("toRestModel - lun details:  " + lun.toString());
		
		// Returns null for a null service LUN, and the REST object created above is dropped in
		// that case.
		if(serviceLun == null) {
			return null;
		}

		if(serviceLun.getName() != null) {
			lun.setName(serviceLun.getName());
		}

		if(serviceLun.getUuid() != null) {
			lun.setUuid(serviceLun.getUuid());
		}
		
		if(serviceLun.getClusterUuid() != null) {
			// UUID.fromString throws IllegalArgumentException if the stored cluster UUID string is
			// not in UUID form, and that exception leaves this method.
			lun.setClusterUuid(UUID.fromString(serviceLun.getClusterUuid()));
		}
		
		if(serviceLun.getState() != null) {
			lun.setState(serviceLun.getState());
		}
		
		if(serviceLun.getEnabled() != null) {
			lun.setEnabled(serviceLun.getEnabled());
		}

		if(serviceLun.getSerialNumber() != null) {
			lun.setSerialNumber(serviceLun.getSerialNumber());
		}

		if(serviceLun.getOsType() != null) {
			lun.setOsType(serviceLun.getOsType());
		}

		if(serviceLun.getSvm() != null) {
			com.soltevo.storage.model.SvmConcise lunSvm = new com.soltevo.storage.model.SvmConcise();
			lunSvm.setName(serviceLun.getSvm().getName());
			lunSvm.setUuid(serviceLun.getSvm().getUuid());
			lun.setSvm(lunSvm);
		}

		if(serviceLun.getVolume() != null) {
			LunVolume volume = new LunVolume();
			if (serviceLun.getVolume().getName() != null) {
				volume.setName(serviceLun.getVolume().getName());
			}

			if (serviceLun.getVolume().getUuid() != null) {
				volume.setUuid(serviceLun.getVolume().getUuid());
			}
			lun.setVolume(volume);
		}

		if(serviceLun.getLocation() != null) {
			com.soltevo.storage.model.LunLocation location = new com.soltevo.storage.model.LunLocation();			
			location.setNodeUuid(serviceLun.getLocation().getNodeUuid());
			location.setAggrUuid(serviceLun.getLocation().getAggrUuid());
			lun.setLocation(location);			
		}

		// CollectionUtils.isEmpty treats null and empty lists alike, so in both cases the REST
		// lunMap stays unset rather than becoming an empty list. Each service map contributes only
		// its igroup name and UUID, in order.
		if(!CollectionUtils.isEmpty(serviceLun.getLunMaps())) {
			List<LunMap> lunMapList = new ArrayList<>();
			for( com.soltevo.storage.service.model.LunMap lunmap : serviceLun.getLunMaps()) {			
				LunMap lunMap = new LunMap();
				lunMap.setIgroupName(lunmap.getIgroupName());
				lunMap.setIgroupUuid(lunmap.getIgroupUuid());			
				lunMapList.add(lunMap);
			}			
			lun.setLunMap(lunMapList);
		}

		if(serviceLun.getCapacity() != null) {
			Capacity capacity = new Capacity();
			// Size and used space are widened from the service's byte counts to doubles for the
			// REST model, so the outbound values stay in bytes with no unit conversion.
			capacity.setSize((double) serviceLun.getCapacity().getSize());
			capacity.setUsed((double) serviceLun.getCapacity().getUsed());
			capacity.setSpaceAllocation(serviceLun.getCapacity().getSpaceAllocation());			
			if(serviceLun.getCapacity().getThinProvisioned() != null) {
				capacity.setThinProvisioned(serviceLun.getCapacity().getThinProvisioned());
			}
			
			lun.setCapacity(capacity);			
		}

		if(serviceLun.getOsType() != null) {
			lun.setOsType(serviceLun.getOsType());
		}

		// Consistency group name and UUID are copied as given, even when null.
		if(serviceLun.getConsistencyGroup() != null) {
			com.soltevo.storage.model.ConsistencyGroupConcise consistencyGroup = new com.soltevo.storage.model.ConsistencyGroupConcise();
			consistencyGroup.setName(serviceLun.getConsistencyGroup().getName());
			consistencyGroup.setUuid(serviceLun.getConsistencyGroup().getUuid());
			lun.setConsistencyGroup(consistencyGroup);
		}

		if(serviceLun.getLunType() != null) {
			lun.setLunType(serviceLun.getLunType());
		}
		
		return lun;
	}
}
