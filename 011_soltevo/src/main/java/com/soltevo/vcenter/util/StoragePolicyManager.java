/*
 * Manages storage-type VM storage policies through a PBM service port. It connects, reads the
 * priority-band capability metadata, and maps priority-band values to policy names from a
 * properties file. It creates a policy only when no matching one exists. init must run first,
 * because every other call uses the port and the profile manager reference it stores. The resource
 * type and capability summary are instance state written by getStorageCapabilityMetadata (the
 * resource type also by the one-argument name lookup) and read later by the two-argument lookup
 * and createPolicy, so call order matters.
 */
package com.soltevo.vcenter.util;

import com.soltevo.vasa.provider.externalservice.storage.astra.model.Capability;
import com.soltevo.vcenter.exception.StorageFaultException;
import com.soltevo.vcenter.model.VmStoragePolicy;
import com.vmware.pbm.InvalidArgumentFaultMsg;
import com.vmware.pbm.PbmCapabilityConstraintInstance;
import com.vmware.pbm.PbmCapabilityInstance;
import com.vmware.pbm.PbmCapabilityMetadata;
import com.vmware.pbm.PbmCapabilityMetadataPerCategory;
import com.vmware.pbm.PbmCapabilityMetadataUniqueId;
import com.vmware.pbm.PbmCapabilityProfile;
import com.vmware.pbm.PbmCapabilityProfileCreateSpec;
import com.vmware.pbm.PbmCapabilityPropertyInstance;
import com.vmware.pbm.PbmCapabilitySubProfile;
import com.vmware.pbm.PbmCapabilitySubProfileConstraints;
import com.vmware.pbm.PbmDuplicateNameFaultMsg;
import com.vmware.pbm.PbmFaultProfileStorageFaultFaultMsg;
import com.vmware.pbm.PbmPortType;
import com.vmware.pbm.PbmProfile;
import com.vmware.pbm.PbmProfileId;
import com.vmware.pbm.PbmProfileResourceType;
import com.vmware.pbm.PbmProfileResourceTypeEnum;
import com.vmware.pbm.PbmServiceInstanceContent;
import com.vmware.pbm.RuntimeFaultFaultMsg;
import com.vmware.vim25.ManagedObjectReference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;

/**
 * Spring-managed component holding one PBM connection plus cached lookup state; the connection
 * settings arrive through the setters before init is called.
 */
@Component
public class StoragePolicyManager {

    private SmServiceConnection serviceConnection;
    private PbmPortType service;
    private ManagedObjectReference profileMgr;
    private PbmServiceInstanceContent pbmServiceContent;
    /**
     * Storage resource type used for profile queries and create specs; it stays null until
     * getStorageCapabilityMetadata, the one-argument getExistingProfileByName or setResourceType
     * assigns it.
     */
    private PbmProfileResourceType resourceType;
    /**
     * Summary text of the PriorityBand capability last found by getStorageCapabilityMetadata,
     * appended to the description of each policy that the priority-band createPolicy builds.
     */
    private String capabilitySummary;
    private String url;
    private String username;
    private String password;
    private static final Logger logger = LoggerFactory
            .getLogger(StoragePolicyManager.class);

    /**
     * Requires url, username and password to be set first; it opens the connection and keeps the
     * port and profile manager that all later calls depend on.
     */
    public void init() throws Exception{

        serviceConnection = new SmServiceConnection(url, username, password);
        // The service-instance reference is built by hand with type PbmServiceInstance and value
        // ServiceInstance; the port uses it to return the service content, of which only the
        // profile manager is kept.
        ManagedObjectReference si = new ManagedObjectReference();
        si.setType("PbmServiceInstance");
        si.setValue("ServiceInstance");
        service = serviceConnection.getPbmPort();
        pbmServiceContent = service.pbmRetrieveServiceContent(si);
        profileMgr = pbmServiceContent.getProfileManager();
    }

    public PbmCapabilityMetadata getStorageCapabilityMetadata() throws RuntimeFaultFaultMsg {

        resourceType = new PbmProfileResourceType();
        resourceType.setResourceType(PbmProfileResourceTypeEnum.STORAGE.value());
        PbmCapabilityMetadata capabilityMetadata = null;
        List<PbmCapabilityMetadataPerCategory> metadata = service.pbmFetchCapabilityMetadata(profileMgr, resourceType, null);

        for (PbmCapabilityMetadataPerCategory category : metadata) {
            // Only the PerformanceCat subcategory (case-insensitive) is searched, and categories
            // without metadata are skipped; with several PriorityBand entries the loop does not
            // stop, so the last one wins for both the result and the cached summary.
            if (category.getSubCategory().equalsIgnoreCase("PerformanceCat") && category.getCapabilityMetadata() != null) {
                for (PbmCapabilityMetadata capability : category.getCapabilityMetadata()) {
                    if (capability.getId().getId().equalsIgnoreCase("PriorityBand")) {
                        capabilityMetadata = capability;
                        capabilitySummary = capability.getSummary().getSummary();
                    }
                }
            }
        }
        // Null when no PriorityBand capability was found, in which case capabilitySummary keeps
        // its earlier value.
        return capabilityMetadata;
    }

    /**
     * Wraps one priority-band value in the nesting a PBM rule needs: an (id, value) property
     * inside a constraint inside a capability that carries the full unique id; the returned list
     * holds exactly one capability.
     */
    public List<PbmCapabilityInstance> buildCapability(PbmCapabilityMetadataUniqueId capabilityId, String priorityBandValue) {

        List<PbmCapabilityInstance> capabilities = new ArrayList<PbmCapabilityInstance>();
        PbmCapabilityPropertyInstance prop = new PbmCapabilityPropertyInstance();
        prop.setId(capabilityId.getId());
        prop.setValue(priorityBandValue);
        PbmCapabilityConstraintInstance rule = new PbmCapabilityConstraintInstance();
        rule.getPropertyInstance().add(prop);
        PbmCapabilityInstance capability = new PbmCapabilityInstance();
        capability.setId(capabilityId);
        capability.getConstraint().add(rule);
        capabilities.add(capability);

        return capabilities;

    }

    /**
     * Matches only a policy whose name equals policyName exactly and whose rule sets contain a
     * capability matching Id; a same-named policy without that capability is passed over and null
     * is returned. resourceType must already be set.
     */
    public PbmProfileId getExistingProfileByName(String policyName, PbmCapabilityMetadataUniqueId Id)
            throws InvalidArgumentFaultMsg, RuntimeFaultFaultMsg {

        PbmProfileId profile = null;

        List<PbmProfileId> profileIds = service.pbmQueryProfile(profileMgr, resourceType, null);
        List<PbmProfile> pbmProfiles = service.pbmRetrieveContent(profileMgr, profileIds);

        for (PbmProfile pbmProfile : pbmProfiles) {
            PbmCapabilityProfile capabilityProfile = (PbmCapabilityProfile) pbmProfile;
            if (pbmProfile.getName().equals(policyName)) {

                PbmCapabilitySubProfileConstraints subProfileConstraints = (PbmCapabilitySubProfileConstraints) capabilityProfile.getConstraints();
                List<PbmCapabilitySubProfile> subProfiles = subProfileConstraints.getSubProfiles();

                // The first match ends the loop, so with duplicate names the earliest qualifying
                // profile is returned.
                if (!subProfiles.isEmpty() && getMatchingCapability(subProfiles, Id)) {
                    logger.info("Profile already exists with name : " + policyName);
                    profile = pbmProfile.getProfileId();
                    break;
                }
            }
        }

        return profile;

    }

    /**
     * True on the first capability whose id equals Id's exactly and whose namespace equals Id's
     * ignoring case, so namespaces differing only in case match while ids differing only in case
     * do not.
     */
    private boolean getMatchingCapability(List<PbmCapabilitySubProfile> subProfiles, PbmCapabilityMetadataUniqueId Id) {

        for (PbmCapabilitySubProfile subProfile : subProfiles) {
            List<PbmCapabilityInstance> capabilities = subProfile.getCapability();
            for (PbmCapabilityInstance capability : capabilities) {
                PbmCapabilityMetadataUniqueId metaDataId = capability.getId();
                if (metaDataId.getId().equals(Id.getId()) && metaDataId.getNamespace().equalsIgnoreCase(Id.getNamespace())) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * An empty input list returns an empty map without reading the properties file.
     */
    public HashMap<String, String> getStorageCapabilityMapping(List<Capability> storageCapalityList) throws StorageFaultException, IOException {

        HashMap<String, String> capabilityMap = new HashMap<>();
        List<String> capabilityValues = new ArrayList<>();

        if (!storageCapalityList.isEmpty()) {
                for (Capability capability : storageCapalityList) {
                    // Hyphens are removed before the case-insensitive comparison, so a capability
                    // named Priority-Band also qualifies and all its values are collected.
                    String capabilityName = capability.getName().replace("-", "");
                    if (capabilityName.equalsIgnoreCase("PriorityBand")) {
                        capabilityValues.addAll(capability.getValues());
                    }
                }
                Properties properties = Utils.getVcenterPropertyByFileName("vm-storage-policy.properties");
                for (String priorityBand : capabilityValues) {
                    // Each band value is lowercased to form the property key and the found name
                    // gets its first letter upper-cased; a value with no key maps to null, because
                    // capitalize returns null unchanged.
                    String policyName = properties.getProperty(priorityBand.toLowerCase());
                    capabilityMap.put(priorityBand, StringUtils.capitalize(policyName));
                }

            }

        return capabilityMap;

    }

    /**
     * Creates a policy for one priority-band value unless a same-named policy already carries id;
     * in that case nothing is created and the existing id is reported with status 409.
     */
    public VmStoragePolicy createPolicy(String vcenter_guid, String policyName, String priorityBand, PbmCapabilityMetadataUniqueId id) 
    		throws InvalidArgumentFaultMsg, PbmDuplicateNameFaultMsg, PbmFaultProfileStorageFaultFaultMsg, RuntimeFaultFaultMsg {
    	
	    PbmProfileId profile = null;
	    VmStoragePolicy vmStoragePolicy = new VmStoragePolicy();
	    
	    profile = getExistingProfileByName(policyName, id);
	    
	    if (profile == null) {
                
            logger.info("Creating New VM Storage Policy for QoS: : " + policyName);
            // Joins the band value and the cached capability summary with one space.
            String policyDescription = priorityBand + " " + capabilitySummary;
            
            List<PbmCapabilityInstance> capabilities = buildCapability(id, priorityBand);

            PbmCapabilitySubProfile ruleSet = new PbmCapabilitySubProfile();
            ruleSet.getCapability().addAll(capabilities);
            PbmCapabilitySubProfileConstraints constraints = new PbmCapabilitySubProfileConstraints();
            // constraints is brand new, so its sub-profile count is 0 and the rule set is always
            // named Rule-Set 1.
            ruleSet.setName("Rule-Set " + (constraints.getSubProfiles().size() + 1));
            constraints.getSubProfiles().add(ruleSet);

            PbmCapabilityProfileCreateSpec spec = new PbmCapabilityProfileCreateSpec();
            spec.setName(policyName);
            spec.setDescription(policyDescription);
            spec.setResourceType(resourceType);
            spec.setConstraints(constraints);

            // pbmCreate returns the new profile id; a duplicate name or a storage problem surfaces
            // as one of the declared fault exceptions.
            profile = service.pbmCreate(profileMgr, spec);
            vmStoragePolicy.setMessage("success");
            vmStoragePolicy.setStatusCode(HttpStatus.CREATED.value()); 
	    }		
	    else {
	    	vmStoragePolicy.setMessage("policy already exists");
	    	vmStoragePolicy.setStatusCode(HttpStatus.CONFLICT.value()); 
	    }

	    logger.info("Returned Profile Id : " + profile.getUniqueId());
	    
	    // For vcenter_guid g1 and profile id p1 the link becomes
	    // /api/v1/vcenters/g1/vm-storage-policies/p1, used as the policy's self link.
	    String apiLink = "/api/v1/vcenters/" + vcenter_guid + "/vm-storage-policies/" + profile.getUniqueId();
	    vmStoragePolicy.setPolicyId(profile.getUniqueId());
	    vmStoragePolicy.setPolicyName(policyName);
	    vmStoragePolicy.setLinks(Utils.getSelfLink(apiLink));
	    
	    return vmStoragePolicy;
    }
    
    /**
     * Name-only lookup: it rebuilds the shared resourceType as storage and returns the first
     * profile whose name equals policyName exactly, without checking its capabilities, or null
     * when none matches.
     */
    public PbmProfileId getExistingProfileByName(String policyName)
            throws InvalidArgumentFaultMsg, RuntimeFaultFaultMsg {

        PbmProfileId profile = null;
        resourceType = new PbmProfileResourceType();
        resourceType.setResourceType(PbmProfileResourceTypeEnum.STORAGE.value());
        List<PbmProfileId> profileIds = service.pbmQueryProfile(profileMgr, resourceType, null);
        List<PbmProfile> pbmProfiles = service.pbmRetrieveContent(profileMgr, profileIds);

        for (PbmProfile pbmProfile : pbmProfiles) {
            logger.debug("policy name = {}", pbmProfile.getName());
            if (pbmProfile.getName().equals(policyName)) {
                profile = pbmProfile.getProfileId();
                break;
            }
        }

        return profile;

    }
    
    /**
     * Creates a policy from a caller-built spec; the duplicate check uses only the spec's name, so
     * any existing policy with that name yields status 409 whatever its rules, and no self link is
     * set.
     */
    public VmStoragePolicy createPolicy(PbmCapabilityProfileCreateSpec spec) throws InvalidArgumentFaultMsg, PbmDuplicateNameFaultMsg, PbmFaultProfileStorageFaultFaultMsg, RuntimeFaultFaultMsg {
    	VmStoragePolicy vmStoragePolicy = new VmStoragePolicy();
    	PbmProfileId profile = null;
    	logger.debug("method: createPolicy");
    	profile = getExistingProfileByName(spec.getName());
    	logger.debug("method: createPolicy profile = {}", profile);
    	if (profile == null) {
    		profile = service.pbmCreate(profileMgr, spec);
    		vmStoragePolicy.setMessage("success");
    		vmStoragePolicy.setStatusCode(HttpStatus.CREATED.value()); 
    	}
    	else {
    		vmStoragePolicy.setMessage("policy already exists");
	    	vmStoragePolicy.setStatusCode(HttpStatus.CONFLICT.value()); 
    	}
	    vmStoragePolicy.setPolicyId(profile.getUniqueId());
	    vmStoragePolicy.setPolicyName(spec.getName());
	    return vmStoragePolicy;
    }

	public void setServiceConnection(final SmServiceConnection serviceConnection) {
		this.serviceConnection = serviceConnection;
	}

	public void setService(final PbmPortType service) {
		this.service = service;
	}

	public void setProfileMgr(final ManagedObjectReference profileMgr) {
		this.profileMgr = profileMgr;
	}

	public void setPbmServiceContent(final PbmServiceInstanceContent pbmServiceContent) {
		this.pbmServiceContent = pbmServiceContent;
	}

	/**
	 * A value set here is replaced by the next call to getStorageCapabilityMetadata or the
	 * one-argument getExistingProfileByName.
	 */
	public void setResourceType(final PbmProfileResourceType resourceType) {
		this.resourceType = resourceType;
	}

	public void setCapabilitySummary(final String capabilitySummary) {
		this.capabilitySummary = capabilitySummary;
	}

	/**
	 * url, username and password are read only by init, so changing them later has no effect until
	 * init runs again.
	 */
	public void setUrl(final String url) {
		this.url = url;
	}

	public void setUsername(final String username) {
		this.username = username;
	}

	public void setPassword(final String password) {
		this.password = password;
	}

	public SmServiceConnection getServiceConnection() {
		return serviceConnection;
	}

	public PbmPortType getService() {
		return service;
	}

	public ManagedObjectReference getProfileMgr() {
		return profileMgr;
	}

	public PbmServiceInstanceContent getPbmServiceContent() {
		return pbmServiceContent;
	}

	/**
	 * Returns null until a storage resource type has been built by one of the lookup methods or
	 * passed to setResourceType.
	 */
	public PbmProfileResourceType getResourceType() {
		return resourceType;
	}

	public String getCapabilitySummary() {
		return capabilitySummary;
	}

	public String getUrl() {
		return url;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}
    
    
}
