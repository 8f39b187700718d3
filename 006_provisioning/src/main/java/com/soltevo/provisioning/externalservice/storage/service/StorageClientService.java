/*
 * Wraps calls to the storage Feign client for igroups, LUNs, LUN maps, SVMs and flexible volumes,
 * turning response wrappers into single records or lists. Lookups handle failures in different
 * ways: some return null or an empty collection when a record is absent or a call fails, while
 * others rethrow or wrap the error in StorageFaultException. getLunInitiators chains two lookups:
 * it finds a LUN by name, then resolves each igroup in the LUN's maps through
 * getIgroupBySvmUuidAndIgroupUuid and gathers their initiators. The only shared state is the
 * injected client and a logger.
 */
package com.soltevo.provisioning.externalservice.storage.service;

import com.soltevo.provisioning.exceptions.ProvisioningException;
import com.soltevo.provisioning.exceptions.StorageFaultException;
import com.soltevo.provisioning.externalservice.storage.StorageFeignClient;
import com.soltevo.provisioning.externalservice.storage.model.Igroup;
import com.soltevo.provisioning.externalservice.storage.model.IgroupResponse;
import com.soltevo.provisioning.externalservice.storage.model.Lun;
import com.soltevo.provisioning.externalservice.storage.model.LunMap;
import com.soltevo.provisioning.externalservice.storage.model.LunResponse;
import com.soltevo.provisioning.externalservice.storage.model.Svm;
import com.soltevo.provisioning.externalservice.storage.model.SvmResponse;
import com.soltevo.provisioning.externalservice.storage.model.Volume;
import com.soltevo.provisioning.externalservice.storage.model.VolumeResponse;
import com.soltevo.provisioning.util.Utils;

import feign.FeignException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Service class for fetching and updating volume, LUN, igroup and SVM details
 * through the storage feign client.
 *
 */
@Service
public class StorageClientService {

	private Logger logger = LogManager.getLogger(StorageClientService.class);

	/**
	 * Every public method reaches the storage service through this client, either directly or
	 * through another method of this class.
	 */
	@Autowired
	StorageFeignClient storageFeignClient;

	public Igroup createIGroup(String svmUuid, Igroup argIgroup) {
		return storageFeignClient.createIGroup(svmUuid, argIgroup);
	}

	public void deleteIgroup(String svmUuid, String iGroupUuid) {
		storageFeignClient.deleteIGroup(svmUuid, iGroupUuid);
	}

	/**
	 * Every id is checked with Utils.isReal before the client is called. A missing id raises
	 * ProvisioningException, which the generic catch logs and rethrows. NotFound and BadRequest
	 * are logged and rethrown unchanged, so every failure reaches the caller.
	 */
	public void deleteNestedIgroup(String svmUuid, String iGroupUuid, String nestedIgroupUuid) throws Exception {
		try {

			if (!Utils.isReal(svmUuid) || !Utils.isReal(iGroupUuid) || !Utils.isReal(nestedIgroupUuid)) {
				logger.error("Either SvmUUId or IgroupUUID or nestedIgroupUUID is not provided");
				throw new ProvisioningException("Either SvmUUId or IgroupUUID or nestedIgroupUUID is not provided");
			}
			storageFeignClient.deleteNestedIGroup(svmUuid, iGroupUuid, nestedIgroupUuid);
		} catch (FeignException.NotFound e) {
			logger.error("FeignException occured while getIgroupBySvmUuidAndIgroupUuid : " + e);
			throw e;
		} catch (FeignException.BadRequest e) {
			logger.error("FeignException occured while getIgroupBySvmUuidAndIgroupUuid" + ": " + e);
			throw e;
		} catch (Exception e) {
			logger.error("Exception occured while getIgroupBySvmUuidAndIgroupUuid : " + e);
			throw e;
		}
	}

	public List<Svm> getSvmsByClusterUuid(UUID clusterUuid) {
		SvmResponse svmResponse = storageFeignClient.getSvmsByClusterUuid(clusterUuid);
		return svmResponse.getRecords();
	}

	public Lun createLun(String svmUuid, Lun argLun) {
		return storageFeignClient.createLun(svmUuid, argLun);
	}

	public Lun createLunMap(String svmUuid, String lunId, LunMap argLunMap) {
		return storageFeignClient.createLunMap(svmUuid, lunId, argLunMap);
	}

	public Lun deleteLunMap(String svmUuid, String lunId, String igroupUuid, String parentIgroupUuuid) {
		return storageFeignClient.deleteLunMap(svmUuid, lunId, igroupUuid, parentIgroupUuuid);
	}

	public Svm getSvmByUuid(String svmUuid) {
		return storageFeignClient.getSvmByUuid(svmUuid);
	}

	/**
	 * No remote call is made when the id list is empty. A null list throws NullPointerException
	 * inside the try, and the catch-all turns that into an empty result. Because every exception
	 * is logged and swallowed, an empty list can mean no ids, no matches or a failed call.
	 */
	public List<Volume> getFlexVolBySvmUuidAndFlexvolumeUuidList(String svmUuid, List<String> flexVolumeUuids) {
		List<Volume> flexVolList = new ArrayList<>();
		try {
			if (!flexVolumeUuids.isEmpty()) {
				VolumeResponse flexVolResponse = storageFeignClient
						.getFlexVolListBySvmUuidAndFlexVolUuids(svmUuid, flexVolumeUuids);
				// A null response leaves the empty list created above, so this method never
				// returns a null reference for that case.
				if (flexVolResponse != null) {
					flexVolList = flexVolResponse.getRecords();
				}
			}
		} catch (FeignException e) {
			logger.error("Feign Exception Occured at getFlexVolBySvmUuidAndFlexvolumeUuid : ", e);
		} catch (Exception e) {
			logger.error("Exception Occured at getFlexVolBySvmUuidAndFlexvolumeUuid : ", e);
		}
		return flexVolList;
	}

	/**
	 * On any exception this returns null, so the caller's null check detects failure.
	 */
	public Volume getFlexVolBySvmUuidAndFlexvolumeUuid(String svmUuid, String flexVolumeUuid) {
		Volume volume = null;
		try {
			volume = storageFeignClient.getFlexVolBySvmUuidAndFlexVolUuid(svmUuid, flexVolumeUuid);
		} catch (FeignException e) {
			logger.error("Feign Exception Occured at getFlexVolBySvmUuidAndFlexvolumeUuid : " + e.getMessage());
			return volume;
		} catch (Exception e) {
			logger.error("Exception Occured at getFlexVolBySvmUuidAndFlexvolumeUuid : " + e.getMessage());
			return volume;
		}
		return volume;
	}

	/**
	 * The client takes a list of names, so the single name is wrapped. Only the first record is
	 * returned. null means no LUN matched, and client exceptions are not caught.
	 */
	public Lun getLunByName(String svmUuid, String lunName) {
		LunResponse lunResponse = storageFeignClient.getLunByName(svmUuid, Arrays.asList(lunName));
		if (CollectionUtils.isEmpty(lunResponse.getRecords())) {
			logger.info("StorageClientService::getLunByName : Lun " + lunName + " not present");
			return null;
		}
		return lunResponse.getRecords().get(0);
	}

	/**
	 * Returns null when no records come back. Any exception, including a NullPointerException from
	 * a null response, is rethrown as StorageFaultException carrying only the original message.
	 */
	public LunResponse getLunByUUIDs(String svmUuid, List<String> lunUUIDs) throws StorageFaultException {
		try {
			LunResponse lunResponse = storageFeignClient.getLunByUUIDs(svmUuid, lunUUIDs);
			if(CollectionUtils.isEmpty(lunResponse.getRecords())){
				logger.info("StorageClientService::Lun uuids with UUIDs {} not present " , lunUUIDs);
				return null;
			}
			return lunResponse;

		} catch(Exception e) {
			logger.error("getLunByUUIDs::Error occurred while getting lun by uuids {}", e);
            throw new StorageFaultException(e.getMessage());
		}
	}

	public void deleteLun(String svmUuid, String lunUuid) {
		storageFeignClient.deleteLun(svmUuid, lunUuid);
	}

	/**
	 * Returns the first matching igroup, or null when the response has no records.
	 */
	public Igroup getIgroupBySvmUuidAndName(String svmUuid, String igroupName) {
		IgroupResponse resp = storageFeignClient.getIgroupBySvmUuidAndName(svmUuid, igroupName);
		if (CollectionUtils.isEmpty(resp.getRecords()))
			return null;
		return resp.getRecords().get(0);
	}

	/**
	 * Missing ids raise ProvisioningException, which the generic catch rethrows. A NotFound from
	 * the client and a records list that Utils.isReal rejects both yield null, so callers treat an
	 * absent igroup as null rather than an error.
	 */
	public Igroup getIgroupBySvmUuidAndIgroupUuid(String svmUuid, String igroupUuid) throws Exception {
		Igroup igroup = null;
		try {
			if (!Utils.isReal(svmUuid) || !Utils.isReal(igroupUuid)) {
				throw new ProvisioningException("Either SvmUUId or IgroupUUID is not provided");
			}
			IgroupResponse resp = storageFeignClient.getIgroupBySvmUuidAndIgroupUuid(svmUuid, igroupUuid);
			if (!Utils.isReal(resp.getRecords())) {
				return igroup;
			}
			logger.debug("Igroup in response: " + resp.getRecords().get(0));
			return resp.getRecords().get(0);
		} catch (FeignException.NotFound e) {
			logger.error("FeignException occured while getIgroupBySvmUuidAndIgroupUuid : " + e);
			return null;
		} catch (Exception e) {
			logger.error("Exception occured while getIgroupBySvmUuidAndIgroupUuid : " + e);
			throw e;
		}
	}

	/**
	 * Returns a map from initiator to its leaf igroup. A NotFound returns null instead of an empty
	 * map, so callers must handle both. If two qualifying igroups hold the same initiator, the
	 * later one overwrites the earlier.
	 */
	public Map<String, Igroup> getLeafIgroupsByInitiators(String svmUuid, List<String> initiators) throws Exception {
		Map<String, Igroup> igroupMap = new HashMap<String, Igroup>();
		try {
			if (!Utils.isReal(svmUuid) || !Utils.isReal(initiators)) {
				throw new ProvisioningException("Either SvmUUId or Initiators are not provided");
			}
			IgroupResponse resp = storageFeignClient.getIgroupBySvmUuidAndInitiator(svmUuid, initiators);
			// Leaf igroups hold exactly one of the requested initiators and carry the "otv_" name prefix
			for (Igroup igroup : resp.getRecords()) {
				logger.debug("getLeafIgroupsByInitiators: Fetched Igroup is {}", igroup);
				// Example: for requested [a, b], "otv_x" holding [a] is stored under key a.
				// "otv_y" holding [a, b] is skipped for having two initiators, and "host1" holding
				// [b] is skipped for lacking the prefix.
				if (igroup.getInitiators() != null && igroup.getInitiators().size() == 1
						&& igroup.getName().startsWith("otv_")
						&& initiators.contains(igroup.getInitiators().get(0))) {
					igroupMap.put(igroup.getInitiators().get(0), igroup);
				}
			}
		} catch (FeignException.NotFound e) {
			logger.error("FeignException occured while getLeafIgroupsByInitiators : " + e);
			return null;
		} catch (Exception e) {
			logger.error("Exception occured while getLeafIgroupsByInitiators : " + e);
			throw e;
		}
		logger.debug("getLeafIgroupsByInitiators: igroupMap being returned = {}", igroupMap);
		return igroupMap;
	}

	/**
	 * A NotFound on the LUN lookup and an empty LUN response both yield an empty list. Other
	 * lookup errors are rethrown. Initiators are appended per LUN map without de-duplication, so
	 * maps to igroups holding [a] and [a, b] give [a, a, b].
	 */
	public List<String> getLunInitiators(String svmUuid, String lunName) throws Exception {
		List<String> initiators = new ArrayList<String>();

		LunResponse lunResponse;
		try {
			lunResponse = storageFeignClient.getLunByName(svmUuid, Arrays.asList(lunName));
		} catch (FeignException.NotFound e) {
			logger.error("StorageClientService:getLunInitiators: FeignException occured while getLunByName : " + e);
			return initiators;
		} catch (Exception e) {
			logger.error("StorageClientService:getLunInitiators: Exception occured while getLunByName : " + e);
			throw e;
		}
		if (CollectionUtils.isEmpty(lunResponse.getRecords())) {
			logger.info("StorageClientService:getLunInitiators: : Lun " + lunName + " not present");
			return initiators;
		}
		Lun lun = lunResponse.getRecords().get(0);

		// A LUN with a null map list has no igroups to resolve, so the empty list is returned.
		if (lun.getLunMap() != null) {
			for (LunMap lunMap : lun.getLunMap()) {
				String igroupUUID = lunMap.getIgroupUuid();

				Igroup igroup;
				try {
					// Each igroup is fetched separately. Any exception other than NotFound aborts
					// the whole call instead of skipping that map.
					igroup = getIgroupBySvmUuidAndIgroupUuid(svmUuid, igroupUUID);
				} catch (Exception e) {
					logger.error(
							"StorageClientService:getLunInitiators: Exception occured while getIgroupBySvmUuidAndIgroupUuid : "
									+ e);
					throw e;
				}
				// A null igroup, which the lookup returns for NotFound or no records, is skipped.
				if (igroup != null && Utils.isReal((igroup.getInitiators())))
					initiators.addAll(igroup.getInitiators());
			}
		}
		logger.debug("getLunInitiators: initiators being returned: {} " + initiators);
		return initiators;
	}

	/**
	 * Returns null, not an empty list, when the response is null or has no records.
	 */
	public List<Lun> getLunByVolumeNameAndLunType(String svmUuid, String volumeName, String lunType) {
		LunResponse lunResponse = storageFeignClient.getLunByVolumeNameAndLunType(svmUuid, volumeName, lunType);
		if (lunResponse == null || CollectionUtils.isEmpty(lunResponse.getRecords())) {
			logger.info("StorageClientService::getLunByVolumeNameAndLunType : Luns of type: " + lunType
					+ " on flexVolume: " + volumeName + " not present");
			return null;
		}
		return lunResponse.getRecords();
	}

	public Lun getLunByUuid(String svmUuid, String lunUuid) {
		Lun lunResponse = storageFeignClient.getLunByUuid(svmUuid, lunUuid);
		if (lunResponse == null) {
			logger.info("StorageClientService::getLunByUuid : Luns with uuid: " + lunUuid + " not present");
			return null;
		}
		return lunResponse;
	}

	/**
	 * A null response from the patch call is logged and passed back as null. Client exceptions
	 * propagate unchanged.
	 */
	public LunResponse patchLunById(String svmUuid, String lunUuid, Lun lun) {
		LunResponse lunResponse = storageFeignClient.patchLun(svmUuid, lunUuid, lun);
		if (lunResponse == null) {
			logger.info("StorageClientService::patchLunById : Resize Lun with uuid: " + lunUuid + " failed");
			return null;
		}
		return lunResponse;
	}


}
