package com.soltevo.vasa.vvol.support;

import com.soltevo.vasa.provider.externalservice.provisioning.model.NasPEBean;
import com.soltevo.vasa.provider.externalservice.provisioning.model.ProtocolEndPointBean;
import com.soltevo.vasa.provider.externalservice.storage.model.Igroup;
import com.soltevo.vasa.provider.externalservice.storage.model.LogicalInterface;
import com.soltevo.vasa.provider.externalservice.storage.model.Lun;
import com.soltevo.vasa.provider.externalservice.storage.model.Svm;
import com.soltevo.vasa.provider.externalservice.storage.service.StorageClientService;
import com.soltevo.vasa.provider.util.VvolConfig;
import com.soltevo.vasa.vvol.api.SpringWrapper;
import com.soltevo.vasa.vvol.data.HostInitiatorInfoBean;
import com.soltevo.vasa.vvol.data.MountInfoBean;
import com.soltevo.vasa.vvol.data.StorageEventBean;
import com.soltevo.vasa.vvol.data.UsageContextBean;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.persistence.beans.VasaSession;
import com.soltevo.vasa.vvol.persistence.exposed.Finder;
import com.soltevo.vasa.vvol.util.IPAddressUtil;
import com.soltevo.vasa.vvol.util.Messages;
import com.soltevo.vasa.vvol.util.Misc;
import com.soltevo.vasa.vvol.util.StringUtils;
import com.soltevo.vasa.vvol.util.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * <p>
 * <b>General description</b>
 * <p>
 * The class acts as a capability broker for {@link Finder} in case Vasas are deployed as multitenant vasa.
 * In that case entity visibility rules are controlled by vasa usage context {@link UsageContextBean}.
 *<p>
 *<p>
 */
@Component("multiVCenterManager")
@Scope("prototype")
public class MultiVCenterManager extends VMWareFacingManager {

	@Autowired
	VvolConfig vvolConfig;

	@Autowired
	VasaSessionManager vasaSessionManager;

	@Autowired
	Finder finder;

	@Autowired
	private StorageClientService storageClientService;
	/**Log4j2 Logger object*/
	private static Logger logger = LogManager.getLogger(MultiVCenterManager.class);

	/**
	 * <p>
	 * Restrict controllers for the usage context.
	 *
	 * @param incoming
	 * @see VvolConfig
	 * @return a new list containing restricted controllers
	 */
	public List<Svm> restrictStorageControllerByUsageContext(Collection<Svm> incoming)
			throws InvalidSessionException, StorageFaultException, NotFoundException {

		// When multi-vCenter filtering is off, the caller gets a fresh copy, so changes to the
		// result never touch the incoming collection. With filtering off but a null collection,
		// control falls through to the session branch.
		if (!vvolConfig.filterForMultiVCenter() && incoming != null) {
			ArrayList retVal = new ArrayList();
			retVal.addAll(incoming);
			return retVal;
		} else {
			// The usage context comes from the session bound to the current thread, so this
			// overload only works on a thread that has one. With no session it raises
			// InvalidSessionException rather than returning an unfiltered list.
			VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
			if (session == null) {
				logger.error("Vasa session is null method restrictStorageControllerByUsageContext");
				throw new com.soltevo.vasa.vvol.exceptions.InvalidSessionException(Messages.get("session.interceptor.null.session"));
			}

			UsageContextBean uc = session.getUsageContext();

			List retVal = restrictStorageControllerByUsageContext(incoming, uc);
			return retVal;
		}

	}

	/**
	 * <p>
	 * Restrict controllers for the usage context.
	 *
	 * @param svmList
	 * @param uc
	 * @see VvolConfig
	 * @return a new list containing restricted controllers
	 */
	public List restrictStorageControllerByUsageContext(Collection<Svm> svmList, UsageContextBean uc) throws StorageFaultException, NotFoundException  {
		  List retVal = new ArrayList();
		  int removalCount = 0;
		  Set<String> desiredMountPoints = new HashSet<String>();
		  Set<String> iscsiInitiators = new HashSet<String>();
		  Set<String> fcpInitiators = new HashSet<String>();

		  // Filtering applies only when there is a usage context and the config flag is set.
		  // Otherwise every SVM passes through unchanged, in incoming order.
		  if (uc != null && SpringWrapper.getVvolConfig().filterForMultiVCenter()) {

			  // The mount and initiator sets are declared outside this loop, so they build up
			  // across SVMs. Duplicates collapse because they are sets.
			  for (Svm svmTemp : svmList) {
				  boolean found = false;

				  // loop 1
				  // when vcenter knows about IP addressed based fileservers and VVOL datastores try to find svm for them
				  if (uc.getMountPoint() != null) {

					  // The label lets one matching logical interface end the scan of all mount
					  // points for this SVM. Later mounts are then not recorded for this SVM, but
					  // they are recorded again when the next SVM is scanned.
					  SVMLoop:
					  for (MountInfoBean mi : uc.getMountPoint())  {
						  // Each mount is stored as "server:path". It is used only in the warning
						  // logged when every SVM is filtered out.
						  desiredMountPoints.add(mi.getServerName() + ":" + mi.getFilePath());

						  String ip = mi.getServerName();
							  // An SVM counts as visible when any of its logical interfaces
							  // matches a mount's server, either by IP or by equivalent hostname.
							  for (LogicalInterface currInterface : finder.findLogicalInterfacesByController(svmTemp)) {
								  if (Utils.areIPOrHostnameEquivalent(ip, currInterface.getIpAddress())) {
									  found = true;
									  break SVMLoop;
								  }
							  }

					  }

				  }

				  // loop 2
				  // when no mount point matched, collect the host initiators and walk the igroups of the svm
				  if (!found) {
					  if (uc.getHostInitiator() != null) {
						  for (HostInitiatorInfoBean currHost : uc.getHostInitiator()) {

							  // Only real identifiers are kept, so a host may add an iSCSI name, a
							  // WWPN, both or neither.
							  if (Utils.isReal(currHost.getIscsiIdentifier())) {
								  iscsiInitiators.add(currHost.getIscsiIdentifier());
							  }

							  if (Utils.isReal(currHost.getPortWwn())) {
								  fcpInitiators.add(currHost.getPortWwn());
							  }

						  }

					  }

					  // if there are ISCSI or FCP initiators, wade through the igroups of the svm
					  if (Utils.isReal(iscsiInitiators) || Utils.isReal(fcpInitiators)) {
						  // get all igroups in the controller
						  for (Igroup igroup : findIgroupBeansByController(svmTemp)) {
							  for (String s : iscsiInitiators) {
							  }
						  }
					  }
				  }

				  // now we decided whether to add to our filter list or not
				   if (found == true) {
					   // Kept SVMs stay in their incoming order.
					   retVal.add(svmTemp);
				   } else {
					   removalCount++;
				   }

			  }
		  } else {
			  retVal.addAll(svmList);
		  }

		  // This warning fires only when there was input and every SVM was dropped. It lists the
		  // mounts, sorted, and the iSCSI initiators that vCenter reported.
		  if (Utils.isReal(svmList) && !Utils.isReal(retVal)) {
			  logger.error("All controllers filtered out - ensure that vCenter is actually mounting things on storage and that cluster is properly discovered.  " +
					  "vCenter passed in details of mounts=" + Utils.getSortedList(desiredMountPoints) + " and initiators=" + iscsiInitiators +
					  ".  None of that corresponded to values found on cluster");
		  }

		  return retVal;

	}

	public List<Igroup> findIgroupBeansByController(Svm controller)
			throws StorageFaultException, NotFoundException {
		// Duplicate igroups returned by the storage service are collapsed through a HashSet. That
		// relies on Igroup equals and hashCode, and the service's order is lost.
		List<Igroup> igroupList = storageClientService.getIgroupBySvmUuid(controller.getUuid());
		return new ArrayList<>(new HashSet<>(igroupList));
	}

	/**
	 * <p>
	 * Restrict luns for the usage context.
	 *
	 * @param incoming
	 * @see VvolConfig
	 * @return a new list containing restricted luns
	 */
	public List<Lun> restrictLunBeansByUsageContext(Collection<Lun> incoming)
			throws InvalidSessionException {

		if (!vvolConfig.filterForMultiVCenter() && incoming != null) {
			ArrayList retVal = new ArrayList();
			retVal.addAll(incoming);
			return retVal;
		} else {
			VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
			if (session == null) {
				logger.error("Vasa session is null method restrictLunBeansByUsageContext");
				throw new com.soltevo.vasa.vvol.exceptions.InvalidSessionException(Messages.get("session.interceptor.null.session"));
			}

			UsageContextBean uc = session.getUsageContext();

			List retVal = restrictLunBeansByUsageContext(incoming, uc);
			return retVal;
		}

	}

	/**
	 * <p>
	 * Restrict NFS PEs for the usage context.
	 *
	 * @param incoming
	 * @see VvolConfig
	 * @return a new list containing restricted NasPEs
	 */
	public List<NasPEBean> restrictNasPEByUsageContext(Collection<ProtocolEndPointBean> incoming) {

		// Returns a copy of the incoming list, so callers can change it freely.
		if (!vvolConfig.filterForMultiVCenter() && incoming != null) {
			// return a copy of the incoming list
			ArrayList retVal = new ArrayList();
			retVal.addAll(incoming);
			return retVal;
		} else {
			return null;
		}

	}

	public static String getEffectiveFileServerPath(String ip, String mountPath) {
		return null;
	}

	public static String getEffectiveFileServerName(String ip, String mountPath) {
		return null;
	}

	/**
	 * A mount path without a leading slash gets one, so "vol1" compares equal to a PE path
	 * "/vol1". A null path stays null.
	 */
	private static String getEffectiveMountPath(MountInfoBean mi) {
		String path = mi.getFilePath();
		if (path != null && !path.startsWith("/")) {
			path = "/" + path;
		}
		return path;
	}

	/**
	 * A WWPN without colons is parsed as a decimal number and turned into hex, and the igroup
	 * entries have their colons stripped before a case-insensitive compare. For example,
	 * "2309737967" becomes "89abcdef", which matches the entry "89:ab:cd:ef". A WWPN that contains
	 * colons is compared as sent.
	 */
	private boolean isVcenterSentWWPNInIgroup(String incoming, List<String> list) {
		String hex = incoming;
		if (!incoming.contains(":")) {
			long temp = Utils.parseLong(incoming);
			hex = Long.toHexString(temp);
		}

		for (String initiator : list) {
			if (!incoming.contains(":")) {
				initiator = initiator.replaceAll(":", "");
			}
			if (initiator.equalsIgnoreCase(hex)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * <p>
	 * Restrict NFS PEs for the usage context.
	 *
	 * @param incoming
	 * @param uc
	 * @return a new list containing restricted NasPEs
	 * @see VvolConfig
	 */
	public List restrictNasPEByUsageContext(Collection<ProtocolEndPointBean> incoming, UsageContextBean uc) {
		List retVal = new ArrayList();
		int removalCount = 0;

		if (uc != null && SpringWrapper.getVvolConfig().filterForMultiVCenter()) {
			// Endpoints that are not NAS PEs are skipped here, so block endpoints never appear in
			// a filtered result. The unfiltered branch below keeps them.
			for (ProtocolEndPointBean currBean : incoming) {

				if (currBean instanceof NasPEBean) {
					NasPEBean naspe = (NasPEBean) currBean;
					boolean found = false;

					if (naspe == null) {
						retVal.add(naspe);
					} else {
						// when vcenter knows about IP addressed based fileservers and VVOL datastores try to find naspe
						// in the usage context
						if (uc.getMountPoint() != null) {
							for (MountInfoBean mi : uc.getMountPoint()) {

								String ip = mi.getServerName();
								String path = getEffectiveMountPath(mi);

								// A NAS PE is kept only when its path equals the normalized mount
								// path exactly and its IP matches the mount server.
								if (naspe.getPath().equals(path) && IPAddressUtil.areIPOrHostnameEquivalent(naspe.getIpAddress(), ip)) {
									found = true;
									break;
								}

							}
						}
						// now we decided whether to add to our filter list or not
						if (found == true) {
							retVal.add(naspe);
						} else {
							logger.debug("Filtered " + naspe + " based on vcenter visibility");
							removalCount++;
						}

					}

				}
			}
		} else {
			retVal.addAll(incoming);
		}

		return retVal;
	}

	/**
	 * <p>
	 * Restrict luns for the usage context.
	 *
	 * @param incoming
	 * @param uc
	 * @return a new list containing restricted luns
	 * @see VvolConfig
	 */
	public List restrictLunBeansByUsageContext(Collection<Lun> incoming, UsageContextBean uc) {
		List retVal = new ArrayList();
		Set<String> iscsiInitiators = new HashSet<String>();
		Set<String> fcpInitiators = new HashSet<String>();

		if (uc != null && SpringWrapper.getVvolConfig().filterForMultiVCenter()) {


			if (uc.getHostInitiator() != null) {
				for (HostInitiatorInfoBean curr : uc.getHostInitiator()) {
					if (StringUtils.isReal(curr.getIscsiIdentifier())) {
						iscsiInitiators.add(curr.getIscsiIdentifier());
					}
					if (StringUtils.isReal(curr.getPortWwn())) {
						fcpInitiators.add(curr.getPortWwn());
					}
				}
			}

		} else {
			retVal.addAll(incoming);
		}

		return retVal;
	}

	public List<StorageEventBean> filterEventsForMultiVCenter(List<StorageEventBean> events) {
		if (!vvolConfig.filterForMultiVCenter() && events != null) {
			ArrayList retVal = new ArrayList();
			for (StorageEventBean bean : events) {

			}

			retVal.addAll(events);
			return retVal;
		} else {
			List<StorageEventBean> retVal = new ArrayList<StorageEventBean>();
			for (StorageEventBean curr : events) {

				try {
					// A malformed object id is only printed. It does not stop the loop over the
					// remaining events.
					Misc.convertGuidToLong(curr.getObjectId());
				} catch (Throwable t) {
					t.printStackTrace();
				}

			}
			return retVal;
		}
	}

}
