/*
 * Mongo document in VCENTER_SVM_ASSOCIATION that links one vCenter guid to a list of Svm entries.
 * updateSvmsByUuid merges incoming entries into the stored list, matching them by ontap UUID.
 */
package com.soltevo.vcenter.persistense;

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
	 * Starts as an empty list, so a merge on a new document leaves the list empty.
	 */
	private List<Svm> svms = new ArrayList<Svm>();

	public List<Svm> getSvms() {
		return svms;
	}

	public void setSvms(List<Svm> svms) {
		this.svms = svms;
	}

	/**
	 * For each stored SVM in order, the first match by ontap UUID wins. It is replaced by the
	 * first incoming SVM with the same UUID, or kept unchanged when none matches. Incoming SVMs
	 * with new UUIDs are not added, and stored duplicates collapse into one entry. Example: stored
	 * A, B with incoming B', C gives {A, B'}.
	 */
	public void updateSvmsByUuid(List<Svm> svms) {
		List<String> svmUuidsToUpdate = svms.stream().map(s -> s.getOntapSvmUUID()).collect(Collectors.toList());
		logger.info("We have {} number of svms in db", svms.size());
		Map<String, Svm> finalSvmMap = new HashMap<String, Svm>();

		for (Svm dbSvm : this.svms) {
			// Skips later stored entries that repeat a UUID already placed in the map.
			if (!finalSvmMap.containsKey(dbSvm.getOntapSvmUUID())) {
				if (svmUuidsToUpdate.contains(dbSvm.getOntapSvmUUID())) {
					finalSvmMap.put(dbSvm.getOntapSvmUUID(),
							svms.stream().filter(x -> x.getOntapSvmUUID().equals(dbSvm.getOntapSvmUUID())).findFirst()
									.get());

					logger.info("Updating user input svm details for uuid {}", dbSvm.getOntapSvmUUID());
				} else {
					finalSvmMap.put(dbSvm.getOntapSvmUUID(), dbSvm);
					logger.info("Retaining existing svm details for uuid {}", dbSvm.getOntapSvmUUID());
				}
			}
		}

		// The new list follows HashMap iteration order, not the order of the stored list.
		this.svms = new ArrayList<Svm>(finalSvmMap.values());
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
