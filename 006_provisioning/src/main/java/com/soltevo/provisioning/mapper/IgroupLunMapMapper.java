/*
 * Copies a task that describes initiator-group creation and LUN mapping into a new IgroupLunMap,
 * one field at a time. A source value is copied only when it is non-null, so any default the
 * target sets for itself is kept when that value is absent. The LUN and host lists are rebuilt
 * from new element objects, while every other value is passed to its setter as it is.
 */
package com.soltevo.provisioning.mapper;

import com.soltevo.provisioning.model.HostDetail;
import com.soltevo.provisioning.model.IgroupLunMap;
import com.soltevo.provisioning.model.LunConcise;
import com.soltevo.vasa.commons.task.model.CreateIgroupAndLunMapInProtectionTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class IgroupLunMapMapper {

	// Initialize the logger.
	private static Logger logger = LogManager.getLogger(IgroupLunMapMapper.class);

	/**
	 * Returns null for a null task; otherwise it returns the new IgroupLunMap, even when every
	 * source field is null and the result is therefore empty.
	 */
	public IgroupLunMap mapProtectionCreateIgroupToStorage(CreateIgroupAndLunMapInProtectionTask createIgroupAndLunMapTask) {

		// This line runs before the null check, so a null input still produces a debug line
		// showing null.
		logger.debug("IgroupLunMapMapper: mapProtectionCreateIgroupToStorageInitiator input object is {}", createIgroupAndLunMapTask);
		IgroupLunMap igroupAndLunMap = new IgroupLunMap();

		if (createIgroupAndLunMapTask == null) {
			return null;
		}
		if (createIgroupAndLunMapTask.getDatacenterMoref() != null) {
			igroupAndLunMap.setDatacenterMoref(createIgroupAndLunMapTask.getDatacenterMoref());
		}
		if (createIgroupAndLunMapTask.getDsName() != null) {
			igroupAndLunMap.setDsName(createIgroupAndLunMapTask.getDsName());
		}
		if (createIgroupAndLunMapTask.getVcguid() != null) {
			igroupAndLunMap.setVcguid(createIgroupAndLunMapTask.getVcguid());
		}
		if (createIgroupAndLunMapTask.getStorageArrayUUID() != null) {
			igroupAndLunMap.setStorageArrayUUID(createIgroupAndLunMapTask.getStorageArrayUUID());
		}
		// Builds new LunConcise objects that carry only uuid and path, so any other LunConcise
		// data is dropped. An empty source list yields an empty, non-null list, and a null element
		// in the list throws NullPointerException.
		if (createIgroupAndLunMapTask.getLunsConcise() != null) {
			List<LunConcise> lunList = new ArrayList<>();
			createIgroupAndLunMapTask.getLunsConcise().forEach(lunConcise -> {
				LunConcise lun = new LunConcise();
				if (lunConcise.getUuid() != null) {
					lun.setUuid(lunConcise.getUuid());
				}
				if (lunConcise.getPath() != null) {
					lun.setPath(lunConcise.getPath());
				}
				lunList.add(lun);
			});
			igroupAndLunMap.setLunsConcise(lunList);
		}
		if (createIgroupAndLunMapTask.getCompletedRoutingKey() != null) {
			igroupAndLunMap.setCompletedRoutingKey(createIgroupAndLunMapTask.getCompletedRoutingKey());
		}
		if (createIgroupAndLunMapTask.getFailedRoutingKey() != null) {
			igroupAndLunMap.setFailedRoutingKey(createIgroupAndLunMapTask.getFailedRoutingKey());
		}
		// Each host is rebuilt with five values only: IP, moref, name, parent moref and target
		// IQNs; any other HostDetail data is not carried over, and a null element throws
		// NullPointerException.
		if (createIgroupAndLunMapTask.getHostDetails() != null) {
			List<HostDetail> hostDetailsList = new ArrayList<>();
			createIgroupAndLunMapTask.getHostDetails().forEach(host -> {
				HostDetail hostDetail = new HostDetail();
				if (host.getHostIP() != null) {
					hostDetail.setHostIP(host.getHostIP());
				}
				if (host.getHostMoref() != null) {
					hostDetail.setHostMoref(host.getHostMoref());
				}
				if (host.getHostName() != null) {
					hostDetail.setHostName(host.getHostName());
				}
				if (host.getParentMoref() != null) {
					hostDetail.setParentMoref(host.getParentMoref());
				}
				if (host.getTargetIQNs() != null) {
					hostDetail.setTargetIQNs(host.getTargetIQNs());
				}
				hostDetailsList.add(hostDetail);
			});
			igroupAndLunMap.setHostDetails(hostDetailsList);
		}
		if (createIgroupAndLunMapTask.getIGroupName() != null) {
			igroupAndLunMap.setIGroupName(createIgroupAndLunMapTask.getIGroupName());
		}
		logger.debug("IgroupLunMapMapper: mapProtectionCreateIgroupToStorage output object is {}", igroupAndLunMap);
		return igroupAndLunMap;
	}
}
