/*
 * Builds the capability schema that describes Astra storage to the profile layer, and checks a
 * caller's requested schema ids against it. queryCapabilityMetadata calls getCapabilitySchema,
 * which starts from the partial schema and namespace info of StorageProfileExposer, fetches
 * capability records through StorageAstraFeignClient and turns the records it recognizes into
 * capability objects. populateCapabilitySchemaWithCapabilities then groups those objects by SPBM
 * category, and buildCategory fills one metadata bean per category, reading allowed values from
 * the same records. The schema is rebuilt on every call and nothing is kept between calls.
 */
package com.soltevo.vasa.vvol.support.profiles.astra;

import com.soltevo.vasa.provider.externalservice.storage.astra.StorageAstraFeignClient;
import com.soltevo.vasa.provider.externalservice.storage.astra.model.CapabilitiesResponse;
import com.soltevo.vasa.provider.externalservice.storage.astra.model.Capability;
import com.soltevo.vasa.provider.util.VvolConfig;
import com.soltevo.vasa.vvol.data.CapabilityMetadataBean;
import com.soltevo.vasa.vvol.data.CapabilityMetadataPerCatBean;
import com.soltevo.vasa.vvol.data.CapabilitySchemaBean;
import com.soltevo.vasa.vvol.data.ExtendedElementDescBean;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.support.ErrorMapper;
import com.soltevo.vasa.vvol.support.profiles.StorageProfileExposer;
import com.soltevo.vasa.vvol.support.profiles.capabilities.astra.BaseStorageCapabilityAstra;
import com.soltevo.vasa.vvol.support.profiles.capabilities.astra.BurstIopsCapabilityAstra;
import com.soltevo.vasa.vvol.support.profiles.capabilities.astra.IopsStorageCapabilityAstra;
import com.soltevo.vasa.vvol.support.profiles.capabilities.astra.MaxIopsCapabilityAstra;
import com.soltevo.vasa.vvol.support.profiles.capabilities.astra.PriorityBandStorageCapabilityAstra;
import com.soltevo.vasa.vvol.util.Messages;
import com.soltevo.vasa.vvol.util.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * A collection of utils related to storage profiles for Astra storage
 */

@Component
public class StorageProfileUtilAstra {

    /**
     * Supplies the namespace string that buildCategory passes along when it asks for capability
     * ids.
     */
    @Autowired
    private VvolConfig vvolConfig;

    /**
     * Source of the partial schema, the namespace info and the capability ids; this class fills in
     * the schema bean it returns.
     */
    @Autowired
    StorageProfileExposer storageProfileExposer;

    @Autowired
    StorageAstraFeignClient storageAstraFeignClient;

    private static Logger logger = LogManager.getLogger(StorageProfileUtilAstra.class);

    /**
     * Returns a one-element list holding the Astra schema. When Utils.isReal accepts schemaId, the
     * request must hold exactly as many ids as there are schemas, which is one, and each id must
     * equal that schema's id; otherwise a NotFoundException is thrown. For example, with a schema
     * id of "a", the request ["a", "a"] fails the size check and ["b"] fails the match.
     */
    public List<CapabilitySchemaBean> queryCapabilityMetadata(List<String> schemaId) throws NotFoundException, StorageFaultException {

        List<CapabilitySchemaBean> csb = new ArrayList<>();
        // The schema is built before the ids are checked, so a failing storage call raises a
        // StorageFaultException even for a request whose ids would not match.
        csb.add(getCapabilitySchema());

        if (Utils.isReal(schemaId)) {
            if (schemaId.size() != csb.size()) {
                logger.error(Messages.get("astra.vasa.provider.namespace.mismatch"));
                throw ErrorMapper.newNotFoundException(Messages.get("astra.vasa.provider.namespace.mismatch", schemaId));
            }
            for (String msg : schemaId) {
                boolean found = false;
                for (CapabilitySchemaBean curr : csb) {
                    // String.valueOf turns a null entry into the text "null", so a null id is
                    // compared and reported as a mismatch instead of throwing.
                    if (String.valueOf(msg).equals(curr.getSchemaId())) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    logger.error(Messages.get("astra.vasa.provider.namespace.mismatch"));
                    throw ErrorMapper.newNotFoundException(Messages.get("astra.vasa.provider.namespace.mismatch", schemaId));
                }
            }
        }
        return csb;
    }


    /**
     * Any exception from the storage call is rethrown as a StorageFaultException that carries its
     * message. Records named "priority-band" or "iops", compared ignoring case, become capability
     * objects. Records with other names get no object but stay in the record list. A record name
     * that appears twice yields two capability objects.
     */
    CapabilitySchemaBean getCapabilitySchema() throws StorageFaultException {
        CapabilitySchemaBean retVal = storageProfileExposer.getPartialCapabilitySchema();

        retVal.setNamespaceInfo(storageProfileExposer.getNamespaceInfo());

        List<BaseStorageCapabilityAstra> storageCapabilities = new ArrayList<>();
        List<Capability> capabilitiesResponseList = new ArrayList<>();

        CapabilitiesResponse capabilitiesResponse = null;
        try {
            capabilitiesResponse = storageAstraFeignClient.getStorageCapabilities("1");
        }catch(Exception e){
            logger.error("Error fetching storage capabilites : " + e.getMessage());
            throw ErrorMapper.newStorageFaultException("Error fetching storage capabilites : " + e.getMessage());
        }

        capabilitiesResponseList = capabilitiesResponse.getRecords();

        if(!capabilitiesResponseList.isEmpty()) {
            for(Capability capability: capabilitiesResponse.getRecords()){
                if(capability.getName().equalsIgnoreCase("priority-band")){
                    storageCapabilities.add(new PriorityBandStorageCapabilityAstra());
                } else if (capability.getName().equalsIgnoreCase("iops")) {
                    storageCapabilities.add(new IopsStorageCapabilityAstra());
                }
            }
        }

        // The full record list is passed on so buildCategory can read each record's values, not
        // only the names matched above.
        populateCapabilitySchemaWithCapabilities(retVal, storageCapabilities,capabilitiesResponseList, vvolConfig.getVPNameSpaceVvol());

        return retVal;
    }


    /**
     * Collects the distinct SPBM categories of the capabilities and appends one per-category bean
     * for each to the schema. The categories come from a HashSet, so their order in the schema is
     * not fixed.
     */
    private void populateCapabilitySchemaWithCapabilities(CapabilitySchemaBean retVal, Collection<? extends BaseStorageCapabilityAstra> capabilities,
                                                          List<Capability> capabilitiesResponseList, String namespace) {
        Set<String> possibleCategories = new HashSet<>();
        for (BaseStorageCapabilityAstra curr : capabilities) {
            possibleCategories.add(curr.getSPBMCategory());
        }
        for (String category : possibleCategories) {
            retVal.getCapabilityMetadataPerCategory().add(buildCategory(category, namespace, capabilities,capabilitiesResponseList));
        }
    }


    /**
     * Builds one category bean with a metadata entry for each capability whose SPBM category
     * equals name. The name-to-record map is rebuilt on each call, so once per category.
     */
    private CapabilityMetadataPerCatBean buildCategory(String name, String namespace, Collection<? extends BaseStorageCapabilityAstra> bscs, List<Capability> capabilitiesResponseList) {
        CapabilityMetadataPerCatBean retVal = new CapabilityMetadataPerCatBean();
        // Keyed by the lower-case record name. A later record with the same name replaces an earlier
        // one.
        HashMap<String,Capability> capabilityMapping = new HashMap<>();

        for(Capability capability: capabilitiesResponseList){
            capabilityMapping.put(capability.getName().toLowerCase(Locale.ROOT),capability);
        }

        retVal.setCategory(name);
        for (BaseStorageCapabilityAstra curr : bscs) {
            if (name.equals(curr.getSPBMCategory())) {
                CapabilityMetadataBean cmbean = new CapabilityMetadataBean();
                Set<String>	capabilityNames = new HashSet<>();
				// PriorityBand takes its allowed values from the "priority-band" record, with
				// duplicates removed by the HashSet, and it is the only capability marked
				// mandatory here.
				if (curr.getName().equalsIgnoreCase("PriorityBand")) {
					capabilityNames = new HashSet<>(capabilityMapping.get("priority-band").getValues());
					// The description has to be set before getExtendedElementDescription below
					// reads it as the summary.
					curr.setUserDescription("Priority band for volumes");
					cmbean.getPropertyMetadata().add(curr.getPropertyMetadata(capabilityNames));
					cmbean.setMandatory(Boolean.TRUE);
				}else if(curr.getName().equalsIgnoreCase("IOPS")){
					curr.setUserDescription("IOPS for volumes");
					MaxIopsCapabilityAstra maxIopsCapabilityAstra = new MaxIopsCapabilityAstra();
					BurstIopsCapabilityAstra burstIopsCapabilityAstra = new BurstIopsCapabilityAstra();
					cmbean.getPropertyMetadata().add(maxIopsCapabilityAstra.getPropertyMetadata());
					cmbean.getPropertyMetadata().add(burstIopsCapabilityAstra.getPropertyMetadata());
				}
                // A capability that matches neither branch still gets an entry with an id and a
                // summary, but with no property metadata.
                cmbean.setCapabilityId(storageProfileExposer.getCapabilityId(curr.getName(), namespace));

                ExtendedElementDescBean eed = getExtendedElementDescription(curr);
                cmbean.setSummary(eed);

                retVal.getCapabilityMetadata().add(cmbean);
            }
        }
        return retVal;
    }

    /**
     * Key and label are both the VMware-facing name. The summary is the capability's current user
     * description, so it reflects any setUserDescription made earlier.
     */
    public static ExtendedElementDescBean getExtendedElementDescription(BaseStorageCapabilityAstra curr) {
        ExtendedElementDescBean eed = new ExtendedElementDescBean();
        eed.setKey(curr.getVMWareFacingName());
        eed.setLabel(curr.getVMWareFacingName());
        eed.setMessageCatalogKeyPrefix("");
        eed.setSummary(curr.getUserDescription());
        return eed;
    }

}
