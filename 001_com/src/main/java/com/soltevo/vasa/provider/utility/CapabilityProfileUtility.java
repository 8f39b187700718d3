/*
 * Builds the replication-policy capability by gathering SnapMirror policy names from the storage
 * system through StorageClientService. getSnapMirrorCapability describes a non-mandatory
 * "Replication Policy" property of string-set type and attaches the names from
 * getSnapMirrorPolicies as its allowed values. That helper lists all SVMs and keeps each SVM's
 * peers that sit in a different cluster. It then asks for the policies of every SVM–peer pair and
 * merges the names without duplicates. getStorageCapabilityByName separately fetches one
 * capability through the Feign profile client.
 */
package com.soltevo.vasa.provider.utility;

import com.soltevo.vasa.provider.externalservice.storage.model.SVMPeer;
import com.soltevo.vasa.provider.externalservice.storage.model.SnapMirrorPolicy;
import com.soltevo.vasa.provider.externalservice.storage.model.Svm;
import com.soltevo.vasa.provider.externalservice.storage.service.StorageClientService;
import com.soltevo.vasa.provider.feign.client.StorageCapabilityProfileClient;
import com.soltevo.vasa.vvol.data.DiscreteSetBean;
import com.soltevo.vasa.vvol.data.ExtendedElementDescBean;
import com.soltevo.vasa.vvol.data.GenericTypeInfoBean;
import com.soltevo.vasa.vvol.data.PropertyMetadataBean;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.support.ErrorMapper;
import com.soltevo.vasa.vvol.support.profiles.StorageProfileManager;
import com.soltevo.vasa.vvol.support.profiles.capabilities.SnapmirrorStorageCapability;
import com.soltevo.vasa.vvol.support.profiles.capabilities.base.BaseStorageCapability;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CapabilityProfileUtility {

	private static final Logger logger = LogManager.getLogger(CapabilityProfileUtility.class);
	@Autowired
	private StorageClientService storageClientService;
	
	@Autowired
	StorageCapabilityProfileClient capabilityProfileClient;
	
    /**
     * Builds the SnapMirror replication policy capability.
     *
     * @return a list holding the snapmirror replication policy capability.
     */
    public List<BaseStorageCapability> getSnapMirrorCapability() {
    	// Never throws: any failure, including no SVMs or a failed SVM listing, is logged and
    	// yields an empty list, so the result holds one capability or none.
    	logger.info("Started getSnapMirrorCapability");

        List<BaseStorageCapability> capabilityNames = new ArrayList<>();

        /* Added the Replication Policy in the Properties */
        try {
            final PropertyMetadataBean propertyMetadataBean = new PropertyMetadataBean();
            // The same key serves as the property id and as the lookup for its description.
            final String key = "Replication Policy";

            propertyMetadataBean.setId(key);
            propertyMetadataBean.setMandatory(Boolean.FALSE);

            final ExtendedElementDescBean eed = StorageProfileManager.
                    getExtendedElementDescription(key);
            
            propertyMetadataBean.setSummary(eed);

            // set generic and standard type.
            final GenericTypeInfoBean ti = new GenericTypeInfoBean();
            ti.setTypeName("XSD_STRING");
            ti.setGenericTypeName("VMW_SET");
            propertyMetadataBean.setType(ti);

            final List<String> snapMirrorPolicies = new ArrayList<>();
            snapMirrorPolicies.addAll(this.getSnapMirrorPolicies());

            // With no policies found the capability is still added, only without an allowed-value
            // set.
            if (!snapMirrorPolicies.isEmpty()) {
                final DiscreteSetBean allowedValue = new DiscreteSetBean();
                allowedValue.getValues()
                        .addAll(snapMirrorPolicies);

                propertyMetadataBean.getAllowedValue().add(allowedValue);
            }
            /* this is the discovered storageCapability */
            capabilityNames.add(new SnapmirrorStorageCapability(propertyMetadataBean));

        } catch (Exception e) {
            logger.error("Exception while getSnapMirrorCapability : " + e);
        }

        logger.info("Completed getSnapMirrorCapability");

        return capabilityNames;
    }

    /**
     * Return all the SnapMirror policy names
     * @return the SnapMirror policy names of peers in other clusters
     * @throws StorageFaultException
     * @throws NotFoundException
     */
    private List<String> getSnapMirrorPolicies() throws StorageFaultException, NotFoundException {
    	logger.info("Started getSnapMirrorPolicies");
		// A set merges names reported by several pairs, so a policy seen on two peers appears
		// once.
		Set<String> snapMirrorPolicyNames = ConcurrentHashMap.newKeySet();
		// Get all svms
		List<Svm> svms = new ArrayList<>();
		try {
			svms.addAll(storageClientService.getAllSvms());
		} catch(StorageFaultException | NotFoundException e) {
			logger.error("getSnapMirrorPolicies: getAllSvms Exception: {}", e);
			// Listing failures are rethrown after logging; the catch in getSnapMirrorCapability
			// turns them into an empty result.
			throw e;
		}
		if (svms.isEmpty()) {
			logger.error("getSnapMirrorPolicies: getAllSvms Exception: No SVMs found");
			// An empty SVM list counts as a fault rather than as zero policies.
			throw ErrorMapper.newStorageFaultException("No SVMs found");
		}
		
		logger.debug("getSnapMirrorPolicies svms found: "+svms);
		
		Map<String, Set<SVMPeer>> svmPeerMap = new ConcurrentHashMap<>();
		for (Svm svm: svms) {
			try {
				// The filter below keeps only peers whose peer cluster UUID is known and differs
				// from this SVM's cluster: an SVM in cluster A peered with SVMs in A and B keeps
				// only the B peer.
				Set<SVMPeer> svmPeers = new HashSet<>(storageClientService.getSvmPeer(svm.getUuid()));
				logger.debug("SVMS Peers: " + svmPeers);
				// Filter on the basis of cluster info
				Set<SVMPeer> filteredPeers = svmPeers.stream().filter(
					svmPeer1 -> svmPeer1.getPeer() != null &&
						svmPeer1.getPeer().getCluster() != null &&
						svmPeer1.getPeer().getCluster().getUuid() != null &&
						!svm.getClusterUuid().equals(svmPeer1.getPeer().getCluster().getUuid())
				).collect(Collectors.toSet());
				svmPeerMap.put(svm.getUuid(), filteredPeers);
			} catch (StorageFaultException | NotFoundException e) {
				logger.error("getSnapMirrorPolicies: getSvmPeer Exception for SVM "+svm.getUuid(), e);
				// A failed peer lookup gives this SVM an empty set, so it adds no policies while
				// the other SVMs are still processed.
				svmPeerMap.put(svm.getUuid(), Collections.emptySet());
			}
		}
				
		for (Map.Entry<String, Set<SVMPeer>> entry : svmPeerMap.entrySet()) {
			String svmUuid = entry.getKey();
			for (SVMPeer svmPeer : entry.getValue()) {
				try {
					// Each SVM–peer pair is queried separately, with the peer's UUID passed as a
					// string.
					List<SnapMirrorPolicy> policies = storageClientService.getPeeredSnapMirrorPolicies(svmUuid, svmPeer.getUuid().toString());
					logger.debug("getSnapMirrorPolicies: getPeeredSnapMirrorPolicies: " + policies);
					for (SnapMirrorPolicy policy : policies) {
						snapMirrorPolicyNames.add(policy.getName());
					}
				} catch(StorageFaultException | NotFoundException e) {
					// A failed pair is logged and skipped; names already gathered from other pairs
					// are kept.
					logger.error("getSnapMirrorPolicies: getPeeredSnapMirrorPolicies Exception for SVM "+svmUuid, e);
				}
			}
		}
		logger.debug("getSnapMirrorPolicies: snapMirrorPolicyNames: " + snapMirrorPolicyNames);
		logger.info("Completed getSnapMirrorPolicies");
		// The order of the returned names follows set iteration and is not defined.
		return new ArrayList<String>(snapMirrorPolicyNames);
    }
    
    
    public BaseStorageCapability getStorageCapabilityByName(String capabilityKey) {
    	// Returns the client's result, or null when the URI string cannot be parsed; exceptions
    	// raised by the client call itself are not caught here.
    	BaseStorageCapability capability = null;
    	try {
			capability = capabilityProfileClient.getStorageCapabilityByName(
				new URI("https://<Profile-Service-IP>admin/storage-capability-profile"), 
				capabilityKey);
		} catch (URISyntaxException e) {
			// capability stays null
		}
    	return capability;    	
    }
        
}
