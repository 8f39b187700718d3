/*
 * Maps one VCENTER_SVM_ASSOCIATION document that ties a vCenter GUID to a list of SvmMigration
 * entries. updateSvmsByUuid merges caller-supplied entries into that stored list, matching them by
 * getOntapSvmUUID.
 */
package com.soltevo.migration.mongo.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "VCENTER_SVM_ASSOCIATION")
public class VcenterSvmAssociation {
	private static final Logger logger = LogManager.getLogger(VcenterSvmAssociation.class);

	@Id
	public String uuid;
	private String vcGuid;
	
	/**
	 * Starts empty, so updateSvmsByUuid on a new object yields an empty list.
	 */
	private List<SvmMigration> svms = new ArrayList<SvmMigration>();


	public List<SvmMigration> getSvms() {
		return svms;
	}

	public void setSvms(List<SvmMigration> svms) {
		this.svms = svms;
	}

	/**
	 * Walks the stored list, not the argument. A stored UUID that also appears in the argument
	 * takes the first argument entry with that UUID, other stored entries are kept, and argument
	 * UUIDs absent from the stored list are dropped. Repeated stored UUIDs collapse to one. For
	 * example, stored A, B, A with argument A2 (UUID A) and C yields A2 and B, in HashMap order
	 * rather than stored order.
	 */
	public void updateSvmsByUuid(List<SvmMigration>svms)
	{
		List<String> svmUuidsToUpdate = svms.stream()
				.map(s -> s.getOntapSvmUUID())
				.collect(Collectors.toList());
			logger.info("We have {} number of svms in db", svms.size());
		
		Map<String,SvmMigration> finalSvmMap = new HashMap<String, SvmMigration>();

		for (SvmMigration dbSvm:this.svms)
		{
			if(!finalSvmMap.containsKey(dbSvm.getOntapSvmUUID())) {
				if (svmUuidsToUpdate.contains(dbSvm.getOntapSvmUUID())) {
					finalSvmMap.put(dbSvm.getOntapSvmUUID(),svms.stream().filter(x->x.getOntapSvmUUID().equals(dbSvm.getOntapSvmUUID())).findFirst().get());
					logger.info("Updating user input svm details for uuid {}",dbSvm.getOntapSvmUUID());
				} else {
					finalSvmMap.put(dbSvm.getOntapSvmUUID(),dbSvm);
					logger.info("Retaining existing svm details for uuid {}",dbSvm.getOntapSvmUUID());
				}
			}
		}
		this.svms = new ArrayList<>(finalSvmMap.values());
		logger.info("Final SVM size to update {}", finalSvmMap.values().size());
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getVcGuid() {
		return vcGuid;
	}

	public void setVcGuid(String vcGuid) {
		this.vcGuid = vcGuid;
	}

	@Override
	public String toString() {
		return "VcenterSvmAssociation [uuid=" + uuid + ", vcGuid=" + vcGuid + ", svms=" + svms + "]";
	}
}
