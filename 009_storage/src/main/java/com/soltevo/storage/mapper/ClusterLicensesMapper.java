/*
 * Filters an ONTAP cluster licence listing down to the licence names the caller enables by flag.
 * For each kept record it copies the name and state string into a new Licenses entry.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.model.Licenses;
import com.soltevo.storage.ontap.model.ClusterLicenses;
import com.soltevo.storage.ontap.model.ClusterLicensesResponse;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ClusterLicensesMapper {

	public List<Licenses> clusterLicensesMapper(ClusterLicensesResponse clusterLicensesResponse, Boolean isNfs,
			Boolean isIscsi, Boolean isFcp, Boolean isFlexclone, Boolean isSnapmirror) {
		List<Licenses> licensesList = new ArrayList<>();

		// A null response yields an empty list rather than null.
		if (clusterLicensesResponse != null) {
			for (ClusterLicenses record : clusterLicensesResponse.getRecords()) {
				Licenses licenses = new Licenses();
				// && binds tighter than ||, so each name is paired with its own flag. The Boolean
				// flags are unboxed, which means a null flag fails once a matching name is tested.
				// Records with duplicate names each produce their own entry.
				if (record.getName().equals("nfs") && isNfs || record.getName().equals("iscsi") && isIscsi
						|| record.getName().equals("fcp") && isFcp || record.getName().equals("flexclone") && isFlexclone || record.getName().equals("snapmirror") && isSnapmirror) {
					licenses.setName(record.getName());
					licenses.setState(record.getState().getValue());
					licensesList.add(licenses);
				}
			}
		}

		return licensesList;

	}

}
