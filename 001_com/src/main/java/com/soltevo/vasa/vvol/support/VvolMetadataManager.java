/*
 * Validates incoming virtual-volume requests and converts between the VASA types and the service's
 * own vvol and profile models, using the vm-mgmt client for every lookup. The query paths turn
 * caller constraints or ids into calls on vmMgmtClientService and return uuids, metadata beans or
 * per-id policy results, and they rethrow service failures as the provider's own exceptions. The
 * storage-profile transforms flatten a VASA StorageProfile into ProfileTuple rows and store its id
 * as 'profileId:generationId'. convertToStorageProfile and populateProfileData rebuild a
 * StorageProfile from those tuples by splitting that id back apart, and queryPolicy uses this for
 * each vvol. Namespace checks read vvol configuration through SpringWrapper, and a Spring property
 * for direct SVM support switches off the QoS checks for matching-container requests.
 */
package com.soltevo.vasa.vvol.support;

import com.soltevo.vasa.provider.MessagesLoadConfig;
import com.soltevo.vasa.provider.externalservice.vmmgmt.service.VMMgmtClientService;
import com.soltevo.vasa.vvol.api.SpringWrapper;
import com.soltevo.vasa.vvol.data.NameValuePairBean;
import com.soltevo.vasa.vvol.data.VirtualVolumeInfoBean;
import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.exceptions.InvalidProfileException;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.OutOfResourceException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.exceptions.TooManyException;
import com.soltevo.vasa.vvol.model.ProfileTuple;
import com.soltevo.vasa.vvol.model.VMStorageProfile;
import com.soltevo.vasa.vvol.model.VVol;
import com.soltevo.vasa.vvol.model.VVolMetadata;
import com.soltevo.vasa.vvol.model.VVolType;
import com.soltevo.vasa.vvol.util.Messages;
import com.soltevo.vasa.vvol.util.Utils;
import com.vmware.vim.vasa.data.policy.capability.types.xsd.DiscreteSet;
import com.vmware.vim.vasa.data.policy.capability.xsd.CapabilityId;
import com.vmware.vim.vasa.data.policy.capability.xsd.CapabilityInstance;
import com.vmware.vim.vasa.data.policy.capability.xsd.ConstraintInstance;
import com.vmware.vim.vasa.data.policy.capability.xsd.PropertyInstance;
import com.vmware.vim.vasa.data.policy.placement.xsd.MatchingSubject;
import com.vmware.vim.vasa.data.policy.placement.xsd.MatchingSubjectType;
import com.vmware.vim.vasa.data.policy.profile.xsd.CapabilityConstraints;
import com.vmware.vim.vasa.data.policy.profile.xsd.QueryPolicyResult;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.policy.profile.xsd.SubProfile;
import com.vmware.vim.vasa.data.policy.xsd.DeviceId;
import com.vmware.vim.vasa.data.policy.xsd.VVolId;
import com.vmware.vim.vasa.data.xsd.NameValuePair;
import com.vmware.vim.vasa.fault.xsd.NotFound;
import com.vmware.vim.vasa.fault.xsd.VasaFault;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Registered under an explicit bean name; its fields are either constants or injected
 * collaborators and configuration, so no per-request state is kept between calls.
 */
@Component("vvolMetadataManager")
public class VvolMetadataManager {

	/**
	 * Compared with operationType ignoring case in validateIncomingVVolRequest; only this
	 * operation type triggers the size check there.
	 */
	public static final String CREATE_VVOL_OPERATION_TYPE = "createVVol";

	/**
	 * Written as both creator and last updater on every StorageProfile that
	 * convertToStorageProfile builds.
	 */
	public static final String Netapp_VP = "Netapp-VP";
	private static Logger logger = LogManager.getLogger(VvolMetadataManager.class);

	@Qualifier("StorageProvider")
	@Autowired
	private StorageProvider storageProvider;

	/**
	 * Client for the vm-mgmt service; queryVirtualVolume, queryVirtualVolumeInfo and queryPolicy
	 * all do their lookups through it.
	 */
	@Autowired
	private VMMgmtClientService vmMgmtClientService;

	/**
	 * Message source used only for the null-value error in queryVirtualVolume; the other errors
	 * take their text from the static Messages helper.
	 */
	@Autowired
	MessagesLoadConfig messages;

	/**
	 * Raw text of the direct.svm.support property; isDirectSvmForVvolsSupported trims it and
	 * treats only 'true', in any case, as enabled.
	 */
	@Value("${direct.svm.support}")
	private String enableDirectSvmVvols;

	// limit for calls to vm-mgmt API: queryVirtualVolumeInfo
	static final int QUERY_VIRTUAL_VOLUME_INFO_TOO_MANY_LIMIT = 2000;

	/**
	 * Upper bound for validateUnbindvVolFromAllHostIncomingRequest: a list of 2000 ids passes,
	 * 2001 ids fail with TooManyException.
	 */
	public static final int UNBIND_VIRTUAL_VOLUME_TOO_MANY_LIMIT = 2000;

	// Keys that queryVirtualVolume can search on
	List<String> VMWARE_SPEC_SEARCHABLE_KEYS = Utils.toList("profileId", "storageContainerId",
			"vvolType", "VMW_VVolName", "VMW_VVolType", "VMW_VmID", "VMW_GosType",
			"VMW_FdmProtected", "VMW_CreateTime", "VMW_ContainerId", "VMW_VVolParentUUID", "VMW_VVolTypeHint");

	/**
	 * Queries the vm-mgmt service for virtual volumes matching the given key/value constraints
	 * and returns their uuids.
	 */
	public List<String> queryVirtualVolume(final List<NameValuePairBean> queryConstraints) throws Exception {

		// Works in three passes over the same constraints: null checks, then the searchable-key
		// check, then the build of the parameter map; both validation passes finish before any
		// service call is made.
		logger.info("queryVirtualVolume :: queryConstraints: " + queryConstraints);
		String errorMessage = "";

		/**
		 * We expect atleast one key/value pair to be present in queryConstraints If we donot have
		 * even one NV pair, we report an error back
		 */

		if (!Utils.isReal(queryConstraints)) {
			// When Utils.isReal rejects the constraint list, the request fails with
			// InvalidArgumentException instead of returning no matches.
			errorMessage = Messages.get("error.query.virtual.volume.no.constraints");
			throw ErrorMapper.newInvalidArgumentException(errorMessage);
		}

		// key and value can't be null, except for a created time without value.
		for (NameValuePairBean curr : queryConstraints) {
			logger.info("queryVirtualVolume :: queryConstraints :: curr :" + curr);
			// VMW_CreateTime, matched here in any case, is the only key allowed a null value; for
			// example {VMW_CreateTime, null} passes while {VMW_VmID, null} throws.
			if (curr != null && "VMW_CreateTime".equalsIgnoreCase(curr.getKey()) && (curr.getValue() == null)) {
				continue;
			} else if (curr == null || curr.getKey() == null || curr.getValue() == null) {
				logger.error("queryVirtualVolume :: found null containt");
				errorMessage = Messages.get("error.query.virtual.volume.null.constrainsts");
				throw ErrorMapper.newInvalidArgumentException(errorMessage);
			}

			logger.info("queryVirtualVolume :: queryConstraints :: curr.Key: " + curr.getKey() + ", curr.Value: " + curr.getValue());
		}


		// A key that cannot be searched yields an empty result instead of an error
		for (NameValuePairBean curr : queryConstraints) {

			String keyName = curr.getKey();

			// The match is exact and case-sensitive, and one unknown key ends the whole query:
			// constraints {VMW_VmID=x, foo=y} return an empty list without calling the service.
			if (VMWARE_SPEC_SEARCHABLE_KEYS.contains(keyName) == false) {
				return new ArrayList<String>();
			}

			logger.debug("queryVirtualVolume: Key - Value: {}", curr);
		}

		// We are basically done with validation here - we are ready to execute the query operation

		List<String> realResults = new ArrayList<>();

		// Caller key names are translated into vm-mgmt parameter names; any key not handled by the
		// branches below is passed through under its own name.
		Map<String, Object> params = new HashMap<>();
		String keyword, value;
		ListIterator<NameValuePairBean> it = queryConstraints.listIterator();
		NameValuePairBean queryConstraint;
		while (it.hasNext()) {
			queryConstraint = it.next();
			keyword = queryConstraint.getParameterName();
			value = queryConstraint.getParameterValue();

			logger.debug("QueryStringKey " + keyword);
			logger.debug("QueryStringValue " + value);

			// Only the two listed values map to a type filter; any other vvolType value adds no
			// entry, so the query is then not filtered by type at all.
			if ("vvolType".equals(keyword)) {
				if ("meta-vvol".equals(value)) {
					// Queried by metadata
					params.put("vvolType", "METADATA");
				} else if ("data-vvol".equals(value)) {
					params.put("vvolType", "Data");
				}
			} else if ("storageContainerId".equals(keyword)) {
				params.put("containerId", value);
			} else if ("profileId".equals(keyword)) {
				params.put("vmStorageProfileId", value);
			}
			else {
				// A null value is refused here for any key other than VMW_CreateTime, which at
				// this point is matched case-sensitively.
				if (value == null && !"VMW_CreateTime".equals(keyword)) {
					throw new InvalidArgumentException(messages.getMessage("null.key.value",keyword));
				}
				else
					params.put(keyword, value);
			}
		}

		List<VVol> vVolList;

		logger.debug("VvolMetadataManager: queryVirtualVolume: params: " + params.toString());

		try {
			// Any failure from the client, including its checked exceptions, reaches the caller as
			// IllegalArgumentException carrying the original message.
			vVolList = vmMgmtClientService.queryVirtualVolume(params);
			logger.debug("Inside queryVirtualVolume. Got total vvols: " + (vVolList == null ? 0 : vVolList.size()));
		} catch (Exception ex) {
			logger.error("queryVirtualVolume: ServiceLayer : unable to connect to vm mgmt service: " + ex.getMessage() + "  Service Layer:End");
			throw new IllegalArgumentException("Unreachable API " + ex.getMessage());
		}

		// A null or empty answer from the service yields an empty list, so every non-throwing path
		// returns a list rather than null.
		if (!Utils.isReal(vVolList)) {
			logger.debug("queryVirtualVolume : Service Layer End : vVolList is empty or null");
			return new ArrayList<>();
		}


				// Only uuids are returned, one per VVol in the order the service gave them; a VVol
				// with a null uuid would add a null element.
				realResults = vVolList.stream().map(VVol::getUuid).collect(Collectors.toList());


		logger.info("queryVirtualVolume returning a list of vvols of size: " + realResults.size());

				return realResults;
	}

	/**
	 * Fetches vvols together with their metadata and turns each into a VirtualVolumeInfoBean whose
	 * unique identifier and vvol id are both the uuid. A null or empty id list returns an empty
	 * result without a service call. More than QUERY_VIRTUAL_VOLUME_INFO_TOO_MANY_LIMIT ids fail
	 * before the call, and because that check sits outside the try it stays a TooManyException.
	 */
	public List<VirtualVolumeInfoBean> queryVirtualVolumeInfo(final List<String> vvolUuids)
			throws InvalidSessionException, StorageFaultException, TooManyException, InvalidArgumentException {
		List<VVol> vVolList;
		VirtualVolumeInfoBean volumeInfoBean;
		List<VirtualVolumeInfoBean> result = new ArrayList<>();

		if (vvolUuids == null || vvolUuids.size() == 0) {
			return result;
		}
		logger.debug("Inside queryVirtualVolumeInfo. Total vvol uuids size in request is: " + vvolUuids.size());

		if (vvolUuids.size() > QUERY_VIRTUAL_VOLUME_INFO_TOO_MANY_LIMIT) {
			throw ErrorMapper.newTooMany(Messages.get("volume.manager.query.too.many", vvolUuids.size(),
					QUERY_VIRTUAL_VOLUME_INFO_TOO_MANY_LIMIT));
		}

		try {
			vVolList = vmMgmtClientService.getVirtualVolumesWithMetadata(vvolUuids);
			logger.debug("Inside queryVirtualVolumeInfo. Total vvol size is: " + vVolList.size());
			// Vvols whose metadata Utils.isReal rejects are skipped with a warning, so the result
			// can be shorter than the request: for 3 ids where one vvol has no metadata, 2 beans
			// come back.
			for (VVol vVol : vVolList) {
				if (!Utils.isReal(vVol.getMetadata())) {
					logger.warn("Failed to get KeyValue pairs for the vvol uuid {}", vVol.getUuid());
					continue;
				}
				logger.debug("Inside queryVirtualVolumeInfo. creating key value pair for vvol : " + vVol.getUuid());
				volumeInfoBean = new VirtualVolumeInfoBean();
				volumeInfoBean.setUniqueIdentifier(vVol.getUuid());
				volumeInfoBean.setVvolId(vVol.getUuid());
				// Metadata keys and values are copied into NameValuePairBean in the order the
				// service returned them, with no duplicate check.
				for (VVolMetadata metadata : vVol.getMetadata()) {
					NameValuePairBean pairBean = new NameValuePairBean();
					pairBean.setParameterName(metadata.getKey());
					pairBean.setParameterValue(metadata.getValue());
					volumeInfoBean.getMetadata().add(pairBean);
				}
				result.add(volumeInfoBean);
			}
		} catch (Exception ex) {
			// A failure here is reported to the caller as a StorageFaultException.
			logger.error("Failed to fetch the virtual volume info {}",ex.getMessage());
			ex.printStackTrace();
			// Any failure inside the try is handed back to the caller wrapped in a
			// StorageFaultException.
			throw new StorageFaultException(ex);
		}
		logger.info("Inside queryVirtualVolumeInfo. Final result size is : " + result.size());
		return result;
	}

	/**
	 * Validates the size of a vvol to be created and the uniqueness of its metadata keys.
	 */
	public boolean validateIncomingVVolRequest(final List<VVolMetadata> metadata, final Long sizeInMB, final String containerId, final String operationType, final String vvolType)
			throws NotFoundException, OutOfResourceException, Exception {

		// operationType must not be null, since equalsIgnoreCase is called on it; only createVVol,
		// in any case, has its size checked.
		if (operationType.equalsIgnoreCase(CREATE_VVOL_OPERATION_TYPE)) {

			// A vvol to be created needs a size greater than zero
			if (sizeInMB == null || sizeInMB.intValue() <= 0) {
				// A missing, zero or negative size is rejected: sizeInMB 0 fails while 1 passes.
				throw ErrorMapper.newStorageFaultException(Messages.get("volume.manager.negative.size", sizeInMB));
			}
		}

		// Duplicate metadata keys are checked for every operation type, after the size check.
		validateMetadata(metadata);
		logger.trace("validateIncomingVVolRequest : Metadata validated");


		// Returns true on every path that does not throw, so callers learn the outcome from
		// exceptions.
		return true;
	}


	/**
	 * Given a list of VvolMetadata key/value pairs, this method would validate them if they have any
	 * restrictions on duplicate keys
	 *
	 * @param keyValuePair
	 * @throws InvalidArgumentException
	 */
	public void validateMetadata(List<VVolMetadata> keyValuePair) throws InvalidArgumentException {
			// Keys are compared exactly, so 'Name' and 'name' are distinct while a second 'Name'
			// fails; entries with a null key are ignored, and a list that Utils.isReal rejects
			// passes without any check.
			final Set<String> seenKeys = new HashSet<>();
			if (Utils.isReal(keyValuePair)) {
				for (VVolMetadata nvp : keyValuePair) {
					if(nvp.getKey() != null) {
						final String name = nvp.getKey();

						if (seenKeys.contains(name)) {
							throw ErrorMapper.newInvalidArgumentException(Messages.get("volume.manager.multiple.key", name));
						}
						// a new key to process, let's store it so that we can check if it
						// is coming again
						seenKeys.add(name);
					}
				}
			}
		}

	/**
	 * Applies the same duplicate-key rule as validateMetadata to the vm-management model's
	 * VVolMetadata type.
	 */
	public void validateMetadataDeprecated(List<com.soltevo.vasa.provider.externalservice.vm.management.model.VVolMetadata> keyValuePair) throws InvalidArgumentException {
		final Set<String> seenKeys = new HashSet<>();
		if (Utils.isReal(keyValuePair)) {
			for (com.soltevo.vasa.provider.externalservice.vm.management.model.VVolMetadata nvp : keyValuePair) {
				if(nvp.getKey() != null) {
					final String name = nvp.getKey();

					if (seenKeys.contains(name)) {
						throw ErrorMapper.newInvalidArgumentException(Messages.get("volume.manager.multiple.key", name));
					}
					// a new key to process, let's store it so that we can check if it
					// is coming again
					seenKeys.add(name);
				}
			}
		}
	}


	/**
	 * Enabled only when the property text, after trimming, equals 'true' ignoring case: ' TRUE '
	 * enables it, while a missing value or 'yes' does not.
	 */
	public boolean isDirectSvmForVvolsSupported(){
		if(enableDirectSvmVvols != null && "true".equalsIgnoreCase(enableDirectSvmVvols.trim())){
			return true;
		}
		return false;
	}

	/**
	 * @param nameValuePairsList
	 * @return list of vvolmetadata objects
	 */
	public List<VVolMetadata> transformNameValuePairToVVolMetadata(List<NameValuePair> nameValuePairsList) {
		List<VVolMetadata> vvolMetadatasList = new ArrayList<>();
		VVolMetadata vVolMetdata;
		// nameValuePairsList itself must not be null. Null entries stay as null elements at the
		// same position, so the output has the input's length: [pair, null] becomes [metadata,
		// null].
		for (NameValuePair nvPairFromVMware : nameValuePairsList) {
			vVolMetdata = null;
			if (nvPairFromVMware != null) {
				vVolMetdata = new VVolMetadata();
				vVolMetdata.setKey(nvPairFromVMware.getParameterName());
				vVolMetdata.setValue(nvPairFromVMware.getParameterValue());
			}

			vvolMetadatasList.add(vVolMetdata);
		}
		return vvolMetadatasList;
	}

	/**
	 * Same mapping as transformNameValuePairToVVolMetadata, with null elements kept in place, but
	 * it produces the vm-management model's VVolMetadata.
	 */
	public List<com.soltevo.vasa.provider.externalservice.vm.management.model.VVolMetadata> transformNameValuePairToVVolMetadataDeprecated(List<NameValuePair> nameValuePairsList) {
		List<com.soltevo.vasa.provider.externalservice.vm.management.model.VVolMetadata> vvolMetadatasList = new ArrayList<>();
		com.soltevo.vasa.provider.externalservice.vm.management.model.VVolMetadata vVolMetdata;
		for (NameValuePair nvPairFromVMware : nameValuePairsList) {
			vVolMetdata = null;
			if (nvPairFromVMware != null) {
				vVolMetdata = new com.soltevo.vasa.provider.externalservice.vm.management.model.VVolMetadata();
				vVolMetdata.setKey(nvPairFromVMware.getParameterName());
				vVolMetdata.setValue(nvPairFromVMware.getParameterValue());
			}

			vvolMetadatasList.add(vVolMetdata);
		}
		return vvolMetadatasList;
	}
	/**
	 * @param profileFromVMware
	 * @return VMStorageProfile object
	 * @throws InvalidProfileException
	 */
	public VMStorageProfile transformStorageProfileFromVVolRequestToVMStorageProfileCollection(StorageProfile profileFromVMware) throws InvalidProfileException {
		// Marks the default profile; a profile with this id keeps only its ids and name and yields
		// no tuples.
		String VMWARE_DEFAULT_PROFILE_ID = "VVOLDefaultProfileId";
		VMStorageProfile retVal = new VMStorageProfile();
		// The tuple list starts empty, so callers get an empty list rather than null when nothing
		// is extracted.
		retVal.setProfileTuples(new ArrayList<ProfileTuple>());

		if (profileFromVMware != null) {
			// Stored as 'profileId:generationId', so profile 'p1' with generation 21 becomes
			// 'p1:21', which convertToStorageProfile later splits back; a null profile id or
			// generation appears as the text null.
			retVal.setVmwareProfileId(profileFromVMware.getProfileId() + ":" + profileFromVMware.getGenerationId());
			retVal.setFriendlyName(profileFromVMware.getName());
			// Set storage rg id to be null if we have empty value
			if (profileFromVMware.getRgId() != null && profileFromVMware.getRgId().getDeviceGroupId() != null) {
				// The resource group id is copied only when both the rgId and its device group id
				// are present; otherwise it stays unset.
				retVal.setRgId(profileFromVMware.getRgId().getDeviceGroupId().getId());
			}
		}

		// Tuples are extracted only for a non-null, non-default profile that has constraints with
		// subprofiles; anything else returns the profile with just its ids and name.
		if (profileFromVMware != null && profileFromVMware.getProfileId() != null && !(profileFromVMware.getProfileId().equals(VMWARE_DEFAULT_PROFILE_ID))
				&& profileFromVMware.getConstraints() != null && profileFromVMware.getConstraints().getSubProfiles() != null) {


			// At most one subprofile is accepted; two or more fail before any tuple is built.
			if (profileFromVMware.getConstraints().getSubProfiles().size() > 1) {
				throw ErrorMapper.newInvalidProfileException(
						Messages.get("profile.too.many.subprofiles", profileFromVMware.getConstraints().getSubProfiles().size()));

			}

			for (SubProfile sp : profileFromVMware.getConstraints().getSubProfiles()) {
				logger.debug("convertStorageProfileToVMStorageProfileBean subprofile = " + sp.getName());
				if(sp.getCapability()!=null){
					for (CapabilityInstance ci : sp.getCapability()) {
						Set<String> namespaces = new HashSet<>();
						CapabilityId capabilityId = ci.getCapabilityId();
						// A capability without an id fails the whole profile here, while the
						// deprecated variant below skips it instead.
						if (capabilityId == null) {
							throw new InvalidProfileException("no capability id passed");
						}
						if (ci.getConstraint() != null) {
							for (ConstraintInstance ci2 : ci.getConstraint()) {
								for (PropertyInstance pi : ci2.getPropertyInstance()) {
									int counterMax = 1;
									// counterMax starts at 1 and is raised inside the loop when
									// the value is a DiscreteSet, so the loop runs once per set
									// element: a set [10, 20, 30] sets counterMax to 3 on the
									// first pass and produces three tuples with the same namespace
									// and name.
									for (int counter = 0; counter < counterMax; counter++) {
										//Now let's validate the namespace as per VMware UI
										boolean validNS = validateNamespace(capabilityId.getNamespace());
										if (!validNS) {
											throw ErrorMapper.newInvalidProfileException(Messages.get("profile.invalid.namespace"));
										}

										ProfileTuple bean = new ProfileTuple();
										bean.setFieldNamespace(capabilityId.getNamespace());
										logger.debug("tuple Value for namespace= {}", bean.getFieldNamespace());
										String currNamespace = bean.getFieldNamespace();
										// Namespaces containing 'vmware' are not counted; a
										// capability may carry only one other namespace.
										if (currNamespace != null && !currNamespace.contains("vmware")) {
											namespaces.add(currNamespace);
											if (namespaces.size() > 1) {
												throw ErrorMapper.newInvalidProfileException(Messages.get("too.many.namespaces.in.profile"));
											}
										}
										bean.setFieldName(capabilityId.getId());
										// When the property id differs from the capability id, the
										// property id becomes the field name only if it contains
										// IOPS and the capability id contains QoS or IOPS:
										// capability 'QoS' with property 'MaxThroughput IOPS' is
										// accepted, capability 'Tier' with property 'Size' fails.
										if (!Utils.areEqual(pi.getId(), capabilityId.getId())) {
											if (pi.getId().contains("IOPS") && capabilityId.getId().contains("QoS")){
												//Cool, we are good - to support the earlier defined profile to query container then to use QoS.
												bean.setFieldName(pi.getId());
											}else if(pi.getId().contains("IOPS")&& capabilityId.getId().contains("IOPS")){
												// IOPS property of an IOPS capability, use the property id
												bean.setFieldName(pi.getId());
											} else {
												throw ErrorMapper.newInvalidProfileException(Messages.
														get("profile.mismatched.capabilityid.and.propertyinstance", capabilityId.getId(), pi.getId()));
											}
										}

										if (pi.getValue() instanceof DiscreteSet) {
											DiscreteSet dsbean = (DiscreteSet) (pi.getValue());
											// The element count comes from Utils.getSize; an empty
											// set fails the profile, since the first pass would
											// have no value to read.
											counterMax = Utils.getSize(dsbean.getValues());
											if (counterMax == 0) {
												throw ErrorMapper.newInvalidProfileException(Messages.get("profile.no.values.in.discrete.set"));
											}
											// Each element is turned into text by string
											// concatenation, so a null element becomes the text
											// null.
											bean.setFieldValue("" + dsbean.getValues().get(counter));
											logger.debug("tuple Value from discreetset= {}", bean.getFieldValue());
											logger.debug("request tuple Value from discreetset= {}", dsbean.getValues().get(counter));
										} else {
											// A value that is not a set gives exactly one tuple
											// holding its string form, so a Long 500 becomes
											// '500'.
											bean.setFieldValue("" + pi.getValue());
											logger.debug("tuple Value = {}", bean.getFieldValue());
										}

										// add
										// profiletuple
										// to the profile outputrs
										retVal.getProfileTuples().add(bean);
									}

								}

							}
						}

					}
				}
				//If there are tuples collected from one of the subprofiles dont look into the others
				if(retVal.getProfileTuples().size() > 0 ){
					// Once a subprofile yields tuples, later subprofiles are not read; with the
					// one-subprofile rule above, only one is ever present anyway.
					break;
				}


			}
		}
		return retVal;
	}

	/**
	 * @param profileFromVMware
	 * @return VMStorageProfile DEPRECATED object
	 * @throws InvalidProfileException
	 */
	public com.soltevo.vasa.provider.externalservice.vm.management.model.VMStorageProfile transformStorageProfileFromVVolRequestToVMStorageProfileCollectionDeprecated(StorageProfile profileFromVMware) throws InvalidProfileException {
		// Builds the vm-management model profile by the same rules as the method above, except
		// that the resource group id is not copied, capabilities without an id or constraints are
		// skipped instead of failing, and a property id that differs from the capability id is
		// accepted only for an IOPS property under a QoS capability.
		String VMWARE_DEFAULT_PROFILE_ID = "VVOLDefaultProfileId";
		com.soltevo.vasa.provider.externalservice.vm.management.model.VMStorageProfile retVal = new com.soltevo.vasa.provider.externalservice.vm.management.model.VMStorageProfile();
		retVal.setProfileTuples(new ArrayList<>());

		if (profileFromVMware != null) {
			retVal.setVmwareProfileId(profileFromVMware.getProfileId() + ":" + profileFromVMware.getGenerationId());
			retVal.setFriendlyName(profileFromVMware.getName());
		}

		if (profileFromVMware != null && profileFromVMware.getProfileId() != null && !(profileFromVMware.getProfileId().equals(VMWARE_DEFAULT_PROFILE_ID))
				&& profileFromVMware.getConstraints() != null && profileFromVMware.getConstraints().getSubProfiles() != null) {


			if (profileFromVMware.getConstraints().getSubProfiles().size() > 1) {
				throw ErrorMapper.newInvalidProfileException(
						Messages.get("profile.too.many.subprofiles", profileFromVMware.getConstraints().getSubProfiles().size()));
			}

			for (SubProfile sp : profileFromVMware.getConstraints().getSubProfiles()) {
				logger.debug("convertStorageProfileToVMStorageProfileBean subprofile = " + sp.getName());
				if(sp.getCapability()!=null){
					for (CapabilityInstance ci : sp.getCapability()) {
						Set<String> namespaces = new HashSet<>();
						// A capability with a null id is silently passed over here rather than
						// rejected.
						if (ci.getCapabilityId() != null && ci.getConstraint() != null) {
							for (ConstraintInstance ci2 : ci.getConstraint()) {
								for (PropertyInstance pi : ci2.getPropertyInstance()) {
									int counterMax = 1;
									for (int counter = 0; counter < counterMax; counter++) {
										//Now let's validate the namespace as per VMware UI
										boolean validNS = validateNamespace(ci.getCapabilityId().getNamespace());
										if (!validNS) {
											throw ErrorMapper.newInvalidProfileException(Messages.get("profile.invalid.namespace"));
										}

										com.soltevo.vasa.provider.externalservice.vm.management.model.ProfileTuple bean = new com.soltevo.vasa.provider.externalservice.vm.management.model.ProfileTuple();
										bean.setFieldNamespace(ci.getCapabilityId().getNamespace());
										logger.debug("tuple Value for namespace= {}", bean.getFieldNamespace());
										String currNamespace = bean.getFieldNamespace();
										if (currNamespace != null && !currNamespace.contains("vmware")) {
											namespaces.add(currNamespace);
											if (namespaces.size() > 1) {
												throw ErrorMapper.newInvalidProfileException(Messages.get("too.many.namespaces.in.profile"));
											}
										}
										bean.setFieldName(ci.getCapabilityId().getId());
										if (!Utils.areEqual(pi.getId(), ci.getCapabilityId().getId())) {
											if (pi.getId().contains("IOPS") && ci.getCapabilityId().getId().contains("QoS")){
												//Cool, we are good - to support the earlier defined profile to query container then to use QoS.
												bean.setFieldName(pi.getId());
											}else {
												throw ErrorMapper.newInvalidProfileException(Messages.
														get("profile.mismatched.capabilityid.and.propertyinstance", ci.getCapabilityId().getId(), pi.getId()));
											}
										}

										if (pi.getValue() instanceof DiscreteSet) {
											DiscreteSet dsbean = (DiscreteSet) (pi.getValue());
											counterMax = Utils.getSize(dsbean.getValues());
											if (counterMax == 0) {
												throw ErrorMapper.newInvalidProfileException(Messages.get("profile.no.values.in.discrete.set"));
											}
											bean.setFieldValue("" + dsbean.getValues().get(counter));
											logger.debug("tuple Value from discreetset= {}", bean.getFieldValue());
											logger.debug("request tuple Value from discreetset= {}", dsbean.getValues().get(counter));
										} else {
											bean.setFieldValue("" + pi.getValue());
											logger.debug("tuple Value = {}", bean.getFieldValue());
										}

										// add
										// profiletuple
										// to the profile outputrs
										retVal.getProfileTuples().add(bean);
									}

								}

							}
						}

					}
					// This break sits inside the capability null check, so a subprofile without
					// capabilities never stops the loop.
					if(retVal.getProfileTuples().size() > 0 ){
						break;
					}
				}
			}
		}
		return retVal;
	}

	/**
	 * Fetches VVolType string from the Metadata Name value pair array.
	 *
	 * @param vVolMetadata - a valid array of Name value pair object , which might
	 *                     have the key VvolType
	 * @return the value of the vvoltype attached to the metadata
	 */
	public String getVvolType(List<NameValuePair> vVolMetadata) {
		String vvolType = "";
		if (Utils.isReal(vVolMetadata)) {
			for (NameValuePair nameValuePair : vVolMetadata) {
				// The first pair whose name matches VMW_VVolType in any case wins and its value is
				// returned as it is, even when null; with no match, or a list Utils.isReal
				// rejects, the DATA type value is returned.
				if ("VMW_VVolType".equalsIgnoreCase(nameValuePair.getParameterName())) {
					vvolType = nameValuePair.getParameterValue();
					return vvolType;
				}
			}
		}
		return VVolType.DATA.getValue();
	}

	/**
	 * @param namespace
	 * @return true if the namespace is valid and matches with what is accepted either by VMWare or by NetApp
	 */
	private boolean validateNamespace(String namespace) {
		boolean namespaceValid = false;
		// Valid when Utils.isReal accepts the namespace and it either contains 'vmware',
		// case-sensitively, or equals, ignoring case, one of three namespaces read from the vvol
		// configuration through SpringWrapper.
		if (Utils.isReal(namespace) && (namespace.contains("vmware") || (SpringWrapper.getVvolConfig().getVPNameSpace().equalsIgnoreCase(namespace))
				|| (SpringWrapper.getVvolConfig().getVPNameSpaceVvol()).equalsIgnoreCase(namespace) ||
				(SpringWrapper.getVvolConfig().getVPReplicationNameSpaceVvol()).equalsIgnoreCase(namespace))) {
			namespaceValid = true;
		}
		return namespaceValid;
	}

	/**
	 * Validates the QoS values of the profile and the subject of a queryMatchingContainer request.
	 *
	 * @param queryMatchingContainerProfile
	 * @param queryMatchingContainerSubject
	 * @throws InvalidProfileException
	 * @throws InvalidArgumentException
	 */
	public void validateQueryMatchingContainerIncomingRequests(StorageProfile queryMatchingContainerProfile, MatchingSubject queryMatchingContainerSubject) throws InvalidProfileException, InvalidArgumentException {
		// A null profile fails first; the subject is checked only after all the profile checks
		// pass.
		if (queryMatchingContainerProfile == null) {
			throw new InvalidProfileException(Messages.get("profile.invalid.profile.id", "NULL"));
		}
		else{
			// Both IOPS limits default to 0 and the platform type to empty, so a profile without
			// these properties passes the comparisons below.
			Long maxThroughputIops = 0L;
			Long minThroughputIops = 0L;
			String platformType = "";
			if(queryMatchingContainerProfile.getConstraints()!=null ){
				// Only the first subprofile is read, and a non-null subprofile list must hold at
				// least one element.
				if(queryMatchingContainerProfile.getConstraints().getSubProfiles() != null && queryMatchingContainerProfile.getConstraints().getSubProfiles().get(0) != null) {
					if(queryMatchingContainerProfile.getConstraints().getSubProfiles().get(0).getCapability() != null) {
						List<CapabilityInstance> capabilities = queryMatchingContainerProfile.getConstraints().getSubProfiles().get(0).getCapability();
						for (CapabilityInstance capabilityInstance : capabilities) {
							List<ConstraintInstance> constraints = capabilityInstance.getConstraint();
							// With direct SVM support enabled, the properties are not read at all,
							// and the QoS checks further down are skipped as well.
							if(!isDirectSvmForVvolsSupported()){
								for (ConstraintInstance constraintInstance : constraints) {
									List<PropertyInstance> properties = constraintInstance.getPropertyInstance();
									for (PropertyInstance propertyInstance : properties) {
										try{
											if (propertyInstance.getId().equalsIgnoreCase("MaxThroughput IOPS")) {
												// Values are parsed from their string form, so a
												// Long 500 and the string '500' both give 500; text
												// such as '5k' raises NumberFormatException, which
												// is reported as InvalidProfileException.
												maxThroughputIops = Long.valueOf(propertyInstance.getValue().toString());
											}
											if (propertyInstance.getId().equalsIgnoreCase("MinThroughput IOPS")) {
												minThroughputIops = Long.valueOf(propertyInstance.getValue().toString());
											}
										}catch (NumberFormatException e){
											logger.error("queryMatchingContainer : Value of MaxThroughput/MinThroughput IOPS is not valid.");
											throw new InvalidProfileException(Messages.get("profile.invalid.iops.values", "NULL"));
										}

										if (propertyInstance.getId().equalsIgnoreCase("Platform Type")) {
											platformType = propertyInstance.getValue().toString();
										}
									}
								}
							}
						}
					}
				}
			}
			// A maximum below the minimum is rejected, e.g. max 100 with min 500; an absent
			// maximum stays 0, so a min of 500 with no max also fails.
			if(!isDirectSvmForVvolsSupported() && maxThroughputIops < minThroughputIops){
				logger.error("queryMatchingContainer : Value of MaxThroughput IOPS : " + maxThroughputIops + " is less than value of MinThroughput IOPS : " + minThroughputIops);
				throw new InvalidProfileException(Messages.get("profile.invalid.qos.values", "NULL"));
			}
			// A FAS platform type, in any case, allows no minimum IOPS: FAS with min 100 fails,
			// while FAS with min 0 passes.
			if(!isDirectSvmForVvolsSupported() && platformType.equalsIgnoreCase("FAS") && minThroughputIops > 0) {
				logger.error("queryMatchingContainer : Value of MinThroughput IOPS : " + minThroughputIops + " cannot be more than zero in case of FAS platformtype");
				throw new InvalidProfileException(Messages.get("profile.invalid.platformtype.qos.values", "NULL"));
			}
		}
		if (queryMatchingContainerSubject == null) {
			logger.error("Query maching container subject device is empty.");
			throw new InvalidArgumentException(Messages.get("query.matching.container.subject.device.empty", "NULL"));
		}
		// A subject whose type equals the virtual machine value is refused; the subject type must
		// be set, since equals is called on it.
		if(queryMatchingContainerSubject.getMatchingSubjectType().equals(MatchingSubjectType.VIRTUAL_MACHINE.value())){
			throw ErrorMapper.newInvalidArgumentException(Messages.get("query.matching.container.invalid.subject.device.type",MatchingSubjectType.VIRTUAL_MACHINE.value()));
		}

	}

	/**
	 * Checks that the list of vvol ids to unbind is present and not too large.
	 *
	 * @param vvolId
	 * @throws TooManyException
	 * @throws InvalidArgumentException
	 */
	public void validateUnbindvVolFromAllHostIncomingRequest(List<String> vvolId) throws TooManyException, InvalidArgumentException {

		// A list that Utils.isReal rejects fails with InvalidArgumentException; 1 to 2000 ids pass
		// and more fail with TooManyException.
		if (!Utils.isReal(vvolId)) {
			logger.error("Invalid vvolId List");
			throw ErrorMapper.newInvalidArgumentException(Messages.get("vvol.metadatamanager.invalid.vvolid", vvolId));
		}

		if (vvolId.size() > UNBIND_VIRTUAL_VOLUME_TOO_MANY_LIMIT) {
			throw ErrorMapper.newTooMany(
					Messages.get("vvol.metadatamanager.bind.too.many", vvolId.size(), UNBIND_VIRTUAL_VOLUME_TOO_MANY_LIMIT));
		}

	}

	/**
	 * Returns null when the model has no VMware profile id, which queryPolicy counts as a missing
	 * profile; otherwise it builds a StorageProfile stamped with the current time.
	 */
	public StorageProfile convertToStorageProfile(VMStorageProfile profile) {
		if (profile.getVmwareProfileId() == null) {
			return null;
		}

		StorageProfile retVal = new StorageProfile();

		logger.debug("convertToStorageProfile Started for profile: " + profile);
		retVal.setCreatedBy(Netapp_VP);
		retVal.setCreationTime(Utils.timeToXMLGregorianCalendar(System.currentTimeMillis()));
		retVal.setLastUpdatedBy(Netapp_VP);
		retVal.setLastUpdatedTime(Utils.timeToXMLGregorianCalendar(System.currentTimeMillis()));

		/*
		 * Extract Profile ID and Generation ID from profile
		 * Format VMWARE Profile ID: 2006748111:21
		 */
		String vmprofileId = profile.getVmwareProfileId();
		if (Utils.isReal(vmprofileId)) {
			logger.debug("VmProfileID is : " + vmprofileId);
			// 'p1:21' splits into profile id 'p1' and generation 21 through Utils.parseLong; an id
			// without a colon leaves both unset, and only the first two parts are used.
			if (vmprofileId.contains(":")) {
				String[] parts = vmprofileId.split(":");
				String profileId = parts[0];
				logger.debug("profileId part : " + profileId);
				Long generationId = Utils.parseLong(parts[1]);
				logger.debug("generationId part : " + generationId);
				retVal.setProfileId(profileId);
				retVal.setGenerationId(generationId);
			}
		}

		// Extract profile friendly name from profile.
		String friendlyName = "";
		retVal.setCreatedBy(Netapp_VP);
		friendlyName = profile.getFriendlyName();
		if (Utils.isReal(friendlyName)) {
			logger.debug("Friendly name for profile is: " + friendlyName);
			retVal.setName(friendlyName);
		}

		CapabilityConstraints capabilityConstraints = new CapabilityConstraints();
		retVal.setConstraints(capabilityConstraints);
		// A subprofile is added only when tuples exist; otherwise the profile keeps an empty
		// constraints object rather than null.
		if (CollectionUtils.isNotEmpty(profile.getProfileTuples())) {
			SubProfile sub = new SubProfile();
			logger.debug("VvolMetadataManager: convertToStorageProfile: VPNameSpaceVvol: " + SpringWrapper.getVvolConfig().getVPNameSpaceVvol());
			// The subprofile is named after the configured vvol namespace, not after the tuples'
			// own namespaces.
			sub.setName(SpringWrapper.getVvolConfig().getVPNameSpaceVvol());
			for (ProfileTuple tuples : profile.getProfileTuples()) {
				logger.debug("VvolMetadataManager: convertToStorageProfile: Populating Profile Data");
				// Each tuple becomes its own capability with one constraint and one property, so
				// three tuples give three capabilities.
				populateProfileData(sub, tuples);
			}
			capabilityConstraints.getSubProfiles().add(sub);
		}

		logger.debug("convertToStorageProfile Completed.");
		return retVal;

	}

	// Adds a capability built from the profile tuple to the subprofile
	private void populateProfileData(SubProfile sub, ProfileTuple profileTuple) {
		// The capability id and the property id are both set to the tuple's field name, so a tuple
		// taken from a differing property id comes back with matching ids.
		logger.debug("populateProfileData Started.");
		CapabilityInstance capabilityInstance = new CapabilityInstance();
		CapabilityId capabilityId = new CapabilityId();

		capabilityId.setNamespace(profileTuple.getFieldNamespace());
		capabilityId.setId(profileTuple.getFieldName());
		capabilityInstance.setCapabilityId(capabilityId);

		PropertyInstance propertyInstance = new PropertyInstance();
		propertyInstance.setId(profileTuple.getFieldName());
		// 'true' or 'false' in any case become a Boolean; otherwise a name containing 'throughput'
		// in any case is parsed as a Long, so 'MaxThroughput IOPS' with '500' gives 500, and other
		// values stay strings. The field value must not be null, and a throughput value must be a
		// whole number, or this throws.
		if (profileTuple.getFieldValue().equalsIgnoreCase("true") || profileTuple.getFieldValue().equalsIgnoreCase("false")) {
			propertyInstance.setValue(Boolean.valueOf(profileTuple.getFieldValue()));
		} else {
			if(profileTuple.getFieldName().toLowerCase().contains("throughput")) {
				propertyInstance.setValue(Long.parseLong(profileTuple.getFieldValue()));
			}else {
				propertyInstance.setValue(profileTuple.getFieldValue());
			}
		}

		attachPropertyInstanceToSubprofile(sub, capabilityInstance, propertyInstance);
		logger.debug("populateProfileData Completed.");
	}

	/**
	 * Wraps the property in a new constraint, adds that constraint to the capability, then adds
	 * the capability to the subprofile.
	 */
	private void attachPropertyInstanceToSubprofile(SubProfile sub, CapabilityInstance ci, PropertyInstance pi) {
		ConstraintInstance constraintInstance = new ConstraintInstance();
		constraintInstance.getPropertyInstance().add(pi);
		ci.getConstraint().add(constraintInstance);
		sub.getCapability().add(ci);
	}

	/**
	 * Looks up the storage profile attached to each given vvol id.
	 *
	 * @param queryPolicyDeviceId
	 * @throws NotFoundException
	 * @throws StorageFaultException
	 */
	public List<QueryPolicyResult> queryPolicy(List<DeviceId> queryPolicyDeviceId) throws NotFoundException, StorageFaultException {

		// Returns one result per input id, in input order, except in the all-null-profile case at
		// the end; ids that cannot be resolved get a NotFound fault instead of a profile.
		try {

			logger.info("Inside queryPolicy.");
			List<QueryPolicyResult> ret = new ArrayList<>();

			// A list that Utils.isReal rejects still yields one result, with a null id and a
			// NotFound fault.
			if (!Utils.isReal(queryPolicyDeviceId)) {
				// Exit on null or missing values
				logger.error("queryPolicy: QueryPolicyDeviceId is is empty or null");
				QueryPolicyResult result = new QueryPolicyResult();
				result.setId(null);
				VasaFault vf = new VasaFault();
				vf.setNotFound(new NotFound());
				result.setError(vf);
				result.setProfile(null);
				ret.add(result);
				return ret;
			}

			int size = queryPolicyDeviceId.size();
			logger.debug("QueryPolicyDeviceId Size: " + size);
			QueryPolicyResult result;
			int countofNullProfile = 0;
			for (DeviceId id : queryPolicyDeviceId) {
				result = new QueryPolicyResult();
				result.setId(id);

				// A null id keeps its position in the results and carries a NotFound fault.
				if (id == null) {
					// Received a bad id
					logger.debug("ID is null or empty, setting error as notfound");
					VasaFault vf = new VasaFault();
					vf.setNotFound(new NotFound());
					result.setError(vf);
					result.setProfile(null);
					ret.add(result);
					continue;

				} else if (id instanceof VVolId) {
					List<String> vvolIds = new ArrayList<>();
					logger.debug("ID is instance of VVOLID");
					List<VVol> vvols = null;
					VVol vvol = new VVol();
					String vvolUuid = ((VVolId) id).getId();
					logger.debug("Found vvoluuid: " + vvolUuid);
					// An empty uuid is reported as NotFound without calling the service.
					if (!Utils.isReal(vvolUuid)) {
						logger.error("queryPolicy: ID is null or empty");
						VasaFault vf = new VasaFault();
						vf.setNotFound(new NotFound());
						result.setError(vf);
						ret.add(result);
						continue;
					} else {

						vvolIds.add(vvolUuid);

						try {
							// Each id gets its own service call with a one-element list; service
							// faults rethrown here leave queryPolicy and end the whole request.
							vvols = vmMgmtClientService.getVirtualVolumes(vvolIds);
						} catch (StorageFaultException e) {
							throw new StorageFaultException(e);
						} catch (NotFoundException e) {
							throw new NotFoundException(e);
						}

						// Only the first vvol the service returns is used.
						if (Utils.isReal(vvols)) {
							vvol = vvols.get(0);

							logger.debug("VVolto fetch vmstorageprofile : " + vvol);

							VMStorageProfile vmStorageProfile = vvol.getVmStorageProfile();

							if (vmStorageProfile != null) {

								logger.debug("found VM Storage profile: " + vmStorageProfile);
								StorageProfile storageProfile = convertToStorageProfile(vmStorageProfile);

								if (storageProfile != null) {
									logger.debug("Storage Profile exists.");
									result.setProfile(storageProfile);
									ret.add(result);
								} else {
									logger.debug("Storage Doesn't exist, setting it as null.");
									result.setProfile(null);
									ret.add(result);
									// Counted only when a vvol exists but has no usable profile;
									// NotFound results are not counted.
									countofNullProfile++;
								}

							} else {
								logger.debug("VM Storage profile not found, setting it as null");
								result.setProfile(null);
								ret.add(result);
								countofNullProfile++;
							}

						} else {
							logger.debug("VVOLS not found, setting error as notfound");
							VasaFault vf = new VasaFault();
							vf.setNotFound(new NotFound());
							result.setError(vf);
							result.setProfile(null);
							ret.add(result);
						}
					}
				} else {
					logger.debug("ID is not instance of vvol Id, setting error as notfound");
					VasaFault vf = new VasaFault();
					vf.setNotFound(new NotFound());
					result.setError(vf);
					result.setProfile(null);
					ret.add(result);
				}
				logger.info("queryPolicy completed.");
			}
			logger.debug("QueryPolicyDeviceId Size: " + size);
			// Checking if the input parameter queryPloicyDeviceId size is not equal to the count of profile being  null
			// then return the success
			if (countofNullProfile != size) {
				return ret;
			} else {
				logger.debug("Count of null profile" + countofNullProfile);
				return ret.subList(0, 1);
			}
		} catch (NotFoundException e) {
			logger.error("Exception Occurred in VvolMetadataManager: queryPolicy: ", e);
			throw new NotFoundException(e);
		} catch (StorageFaultException e) {
			logger.error("Exception Occurred in VvolMetadataManager: queryPolicy: ", e);
			throw new StorageFaultException(e);
		} catch (Exception e) {
			logger.error("Exception Occurred in VvolMetadataManager: queryPolicy: ", e);
			throw new StorageFaultException(e);
		}

	}
}
