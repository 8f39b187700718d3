/*
 * Converts initiator groups in both directions between the IGroup model and the InitiatorGroup
 * storage model. The two methods mirror each other field for field, except that IGroup's
 * iGroupName maps to InitiatorGroup's name. Each copies only non-null values, copies the
 * delete-on-unmap flag without a null check, and rebuilds the child-group list from new objects.
 * Only one level of children is mapped: a child's own child groups are not copied, so the result
 * holds at most two levels.
 */
package com.soltevo.provisioning.mapper;

import com.soltevo.provisioning.model.IGroup;
import com.soltevo.vasa.commons.storage.model.InitiatorGroup;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class IgroupMapper {

	/**
	 * Null input returns null; an IGroup whose fields are all null still yields a non-null
	 * InitiatorGroup that carries only the delete-on-unmap value.
	 */
	public InitiatorGroup igroupToStorageInitiatorGroup(IGroup igroupCreate) throws Exception {
		InitiatorGroup initiatorGroup = new InitiatorGroup();

		if (igroupCreate == null) {
			return null;
		}
		if (igroupCreate.getUuid() != null) {
			initiatorGroup.setUuid(igroupCreate.getUuid());
		}
		if (igroupCreate.getIGroupName() != null) {
			initiatorGroup.setName(igroupCreate.getIGroupName());
		}
		if (igroupCreate.getOsType() != null) {
			initiatorGroup.setOsType(igroupCreate.getOsType());
		}
		if (igroupCreate.getSvmUUID() != null) {
			initiatorGroup.setSvmUUID(igroupCreate.getSvmUUID());
		}
		if (igroupCreate.getProtocol() != null) {
			initiatorGroup.setProtocol(igroupCreate.getProtocol());
		}
		if (igroupCreate.getInitiators() != null) {
			initiatorGroup.setInitiators(igroupCreate.getInitiators());
		}
		// Copied without a null check, unlike the fields above, so the target always receives the
		// source's flag.
		initiatorGroup.setDeleteOnUnmap(igroupCreate.isDeleteOnUnmap());
		// A null child list leaves the target's child list unset, while an empty list produces an
		// empty list; a null entry in the list throws NullPointerException.
		if (igroupCreate.getChildIgroups() != null) {
			List<InitiatorGroup> childIgroups = new ArrayList<>();
			igroupCreate.getChildIgroups().forEach(igroup -> {
				InitiatorGroup childIgroup = new InitiatorGroup();
				if (igroup.getUuid() != null) {
					childIgroup.setUuid(igroup.getUuid());
				}
				if (igroup.getIGroupName() != null) {
					childIgroup.setName(igroup.getIGroupName());
				}
				if (igroup.getOsType() != null) {
					childIgroup.setOsType(igroup.getOsType());
				}
				if (igroup.getSvmUUID() != null) {
					childIgroup.setSvmUUID(igroup.getSvmUUID());
				}
				if (igroup.getProtocol() != null) {
					childIgroup.setProtocol(igroup.getProtocol());
				}
				childIgroup.setDeleteOnUnmap(igroup.isDeleteOnUnmap());
				if (igroup.getInitiators() != null) {
					childIgroup.setInitiators(igroup.getInitiators());
				}
				childIgroups.add(childIgroup);
			});
			initiatorGroup.setChildIgroups(childIgroups);
		}
		return initiatorGroup;
	}

	/**
	 * Inverse of igroupToStorageInitiatorGroup: name becomes iGroupName, and uuid, osType,
	 * protocol, svmUUID, initiators, the delete-on-unmap flag and the child list keep their names,
	 * so converting one way and back keeps these values for the top group and one level of
	 * children.
	 */
	public IGroup storageInitiatorGroupToIgroup(InitiatorGroup initiatorGroup) throws Exception {

		IGroup iGroup = new IGroup();

		if (initiatorGroup == null) {
			return null;
		}
		if (initiatorGroup.getUuid() != null) {
			iGroup.setUuid(initiatorGroup.getUuid());
		}
		if (initiatorGroup.getName() != null) {
			iGroup.setIGroupName(initiatorGroup.getName());
		}
		if (initiatorGroup.getOsType() != null) {
			iGroup.setOsType(initiatorGroup.getOsType());
		}
		if (initiatorGroup.getProtocol() != null) {
			iGroup.setProtocol(initiatorGroup.getProtocol());
		}
		if (initiatorGroup.getSvmUUID() != null) {
			iGroup.setSvmUUID(initiatorGroup.getSvmUUID());
		}
		if (initiatorGroup.getInitiators() != null) {
			iGroup.setInitiators(initiatorGroup.getInitiators());
		}
		iGroup.setDeleteOnUnmap(initiatorGroup.isDeleteOnUnmap());
		if (initiatorGroup.getChildIgroups() != null) {
			List<IGroup> childIgroups = new ArrayList<>();
			// Each child is rebuilt from its own fields and initiators only; its nested child
			// groups are left unset on the new IGroup.
			initiatorGroup.getChildIgroups().forEach(igroup -> {
				IGroup childIgroup = new IGroup();
				if (igroup.getUuid() != null) {
					childIgroup.setUuid(igroup.getUuid());
				}
				if (igroup.getName() != null) {
					childIgroup.setIGroupName(igroup.getName());
				}
				if (igroup.getOsType() != null) {
					childIgroup.setOsType(igroup.getOsType());
				}
				if (igroup.getSvmUUID() != null) {
					childIgroup.setSvmUUID(igroup.getSvmUUID());
				}
				if (igroup.getProtocol() != null) {
					childIgroup.setProtocol(igroup.getProtocol());
				}
				childIgroup.setDeleteOnUnmap(igroup.isDeleteOnUnmap());
				if (igroup.getInitiators() != null) {
					childIgroup.setInitiators(igroup.getInitiators());
				}
				childIgroups.add(childIgroup);
			});
			iGroup.setChildIgroups(childIgroups);
		}
		return iGroup;
	}

}
