/*
 * Copies an NVMe namespace read from the cluster into the stored document model, either updating a
 * passed document or creating one when none is given. Most nested parts are rebuilt as fresh
 * objects, so a section present on the cluster side replaces the stored section as a whole, while
 * sections absent there leave stored values alone. The availability zone is the one place that
 * reads the database. Its space figures come from the zone already stored under the same uuid
 * rather than from the cluster.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.mongo.model.NvmeNamespace;
import com.soltevo.storage.mongo.model.NvmeNamespaceLocation;
import com.soltevo.storage.mongo.model.NvmeNamespaceSpace;
import com.soltevo.storage.mongo.model.NvmeNamespaceSpaceGuarantee;
import com.soltevo.storage.mongo.model.NvmeNamespaceSubsystemMap;
import com.soltevo.storage.mongo.model.NvmeNamespaceSubsystemMapSubsystem;
import com.soltevo.storage.mongo.model.Qos;
import com.soltevo.storage.mongo.model.StorageAvailabilityZone;
import com.soltevo.storage.mongo.model.SvmConcise;
import com.soltevo.storage.mongo.model.VolumeConcise;
import com.soltevo.storage.repositories.StorageAvailabilityZoneRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class NvmeNamespaceMapper {

	/**
	 * Used only to look up the stored zone whose space is copied into the namespace's location.
	 */
	@Autowired
	StorageAvailabilityZoneRepository storageAvailabilityZoneRepository;
	
	/**
	 * Returns null for a null cluster namespace without touching dbNvmeNamespace; otherwise it
	 * returns the same document it was given, or a new one.
	 */
	public NvmeNamespace mapToDbModel(
			com.soltevo.storage.ontap.model.NvmeNamespace ontapNvmeNamespace, NvmeNamespace dbNvmeNamespace) {

		if(null==ontapNvmeNamespace) {
			return null;
		}
		if (dbNvmeNamespace == null) {
			dbNvmeNamespace = new NvmeNamespace();
		}
		// Set fields

		if (null != ontapNvmeNamespace.getUuid()) {
			dbNvmeNamespace.setUuid(ontapNvmeNamespace.getUuid());
		}
		
		if (null != ontapNvmeNamespace.getName()) {
			dbNvmeNamespace.setName(ontapNvmeNamespace.getName());
		}
				
		// The volume reference is kept only when the location carries a volume, and it goes onto
		// the namespace itself rather than into the stored location.
		if (null != ontapNvmeNamespace.getLocation() && null != ontapNvmeNamespace.getLocation().getVolume()) {
			VolumeConcise volume = new VolumeConcise();
			volume.setUuid(ontapNvmeNamespace.getLocation().getVolume().getUuid());
			volume.setName(ontapNvmeNamespace.getLocation().getVolume().getName());
			dbNvmeNamespace.setVolume(volume);
		}

		if (null != ontapNvmeNamespace.getSvm()) {
			SvmConcise svmConcise = new SvmConcise();
			svmConcise.setName(ontapNvmeNamespace.getSvm().getName());
			if (null != ontapNvmeNamespace.getSvm().getUuid()) {
				svmConcise.setUuid(ontapNvmeNamespace.getSvm().getUuid());
			}
			dbNvmeNamespace.setSvm(svmConcise);
		}

		if (null != ontapNvmeNamespace.getOsType()) {
			dbNvmeNamespace.setOsType(ontapNvmeNamespace.getOsType().toString());
		}

		// Space of the zone is taken from the stored zone, if present
		if (null != ontapNvmeNamespace.getLocation() && null != ontapNvmeNamespace.getLocation().getStorageAvailabilityZone()) {
			// The lookup may find nothing, in which case the zone is stored with its uuid and name
			// but no space.
			StorageAvailabilityZone storageAvailabilityZoneFromDB = storageAvailabilityZoneRepository.findByUuid(ontapNvmeNamespace.getLocation().getStorageAvailabilityZone().getUuid());
			StorageAvailabilityZone storageAvailabilityZoneDB = new StorageAvailabilityZone();
			storageAvailabilityZoneDB.setUuid(ontapNvmeNamespace.getLocation().getStorageAvailabilityZone().getUuid());
			storageAvailabilityZoneDB.setName(ontapNvmeNamespace.getLocation().getStorageAvailabilityZone().getName());
			if (storageAvailabilityZoneFromDB != null) {
				storageAvailabilityZoneDB.setSpace(storageAvailabilityZoneFromDB.getSpace());
			}
			// A new location is built holding only the zone, replacing any location stored before.
			NvmeNamespaceLocation nvmeNamespaceLocation = new NvmeNamespaceLocation();
			nvmeNamespaceLocation.setStorageAvailabilityZone(storageAvailabilityZoneDB);
			dbNvmeNamespace.setLocation(nvmeNamespaceLocation);
		}
		
		if (null != ontapNvmeNamespace.getSpace()) {
			NvmeNamespaceSpace nvmeNamespaceSpace = new NvmeNamespaceSpace();
			if (null != ontapNvmeNamespace.getSpace().getSize()) {
				nvmeNamespaceSpace.setSizeInBytes(ontapNvmeNamespace.getSpace().getSize());
			}
			if (null != ontapNvmeNamespace.getSpace().getUsed()) {
				nvmeNamespaceSpace.setUsedInBytes(ontapNvmeNamespace.getSpace().getUsed());
			}
			// Available space is derived only when both numbers exist. For example, size
			// 1073741824 and used 268435456 give 805306368 available bytes.
			if (null != ontapNvmeNamespace.getSpace().getSize() && null != ontapNvmeNamespace.getSpace().getUsed()) {
				nvmeNamespaceSpace.setAvailableInBytes(ontapNvmeNamespace.getSpace().getSize() - ontapNvmeNamespace.getSpace().getUsed());
			}
			if (null != ontapNvmeNamespace.getSpace().getBlockSize()) {
				nvmeNamespaceSpace.setBlockSize(ontapNvmeNamespace.getSpace().getBlockSize());
			}
			if (null != ontapNvmeNamespace.getSpace().getGuarantee()) {
				NvmeNamespaceSpaceGuarantee nvmeNamespaceSpaceGuarantee = new NvmeNamespaceSpaceGuarantee();
				if (null != ontapNvmeNamespace.getSpace().getGuarantee().isReserved()) {
					nvmeNamespaceSpaceGuarantee.setReserved(ontapNvmeNamespace.getSpace().getGuarantee().isReserved());
				}
				if (null != ontapNvmeNamespace.getSpace().getGuarantee().isRequested()) {
					nvmeNamespaceSpaceGuarantee.setRequested(ontapNvmeNamespace.getSpace().getGuarantee().isRequested());
				}
				nvmeNamespaceSpace.setGuarantee(nvmeNamespaceSpaceGuarantee);
			}
			dbNvmeNamespace.setSpace(nvmeNamespaceSpace);
		}	

		if (null != ontapNvmeNamespace.getSubsystemMap()) {
			NvmeNamespaceSubsystemMap nvmeNamespaceSubsystemMap = new NvmeNamespaceSubsystemMap();
			if (null != ontapNvmeNamespace.getSubsystemMap().getAnagrpid()) {
				nvmeNamespaceSubsystemMap.setAnagrpid(ontapNvmeNamespace.getSubsystemMap().getAnagrpid());
			}
			if (null != ontapNvmeNamespace.getSubsystemMap().getNsid()) {
				nvmeNamespaceSubsystemMap.setNsid(ontapNvmeNamespace.getSubsystemMap().getNsid());
			}
			if (null != ontapNvmeNamespace.getSubsystemMap().getSubsystem()) {
				NvmeNamespaceSubsystemMapSubsystem nvmeNamespaceSubsystemMapSubsystem = new NvmeNamespaceSubsystemMapSubsystem();
				if (null != ontapNvmeNamespace.getSubsystemMap().getSubsystem().getName()) {
					nvmeNamespaceSubsystemMapSubsystem.setName(ontapNvmeNamespace.getSubsystemMap().getSubsystem().getName());
				}
				if (null != ontapNvmeNamespace.getSubsystemMap().getSubsystem().getUuid()) {
					nvmeNamespaceSubsystemMapSubsystem.setUuid(ontapNvmeNamespace.getSubsystemMap().getSubsystem().getUuid());
				}
				nvmeNamespaceSubsystemMap.setSubsystem(nvmeNamespaceSubsystemMapSubsystem);
			}
			dbNvmeNamespace.setSubsystemMap(nvmeNamespaceSubsystemMap);
		}
		
		if (null != ontapNvmeNamespace.getStatus()) {
			// Only the state inside status is kept, in its string form; other status fields are
			// not stored.
			dbNvmeNamespace.setStatus(ontapNvmeNamespace.getStatus().getState().toString());
		}		
		
		// QoS keeps only the policy's name and uuid, as policy group fields.
		if(null!= ontapNvmeNamespace.getQosPolicy()) {
			Qos dbQos = new Qos();
			dbQos.setPolicyGroupName(ontapNvmeNamespace.getQosPolicy().getName());
			dbQos.setPolicyGroupUuid(ontapNvmeNamespace.getQosPolicy().getUuid());
			dbNvmeNamespace.setQos(dbQos);
		}
		return dbNvmeNamespace;
	}

}
