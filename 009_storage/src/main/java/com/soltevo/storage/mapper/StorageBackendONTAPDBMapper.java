/*
 * Converts a stored storage backend document, plus an optional cluster document, into the API
 * StorageBackend returned to callers. The single method copies identity and connection fields,
 * gets the username through the supplied StorageBackendMapUtility and masks the password. It then
 * maps status, type, privileges, metadata and metrocluster data, one independent block at a time.
 * Apart from the static logger the class keeps no fields, and each call builds a fresh response
 * object.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.model.ClusterConcise;
import com.soltevo.storage.model.Metadata;
import com.soltevo.storage.model.MetroCluster;
import com.soltevo.storage.model.MetroClusterConfiguration;
import com.soltevo.storage.model.StorageBackend;
import com.soltevo.storage.model.StorageBackendStatus;
import com.soltevo.storage.model.StoragePrivilegeType;
import com.soltevo.storage.model.StoragePrivileges;
import com.soltevo.storage.model.Type;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.StorageBackendPrivilege;
import com.soltevo.storage.util.StorageBackendMapUtility;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.context.annotation.PropertySource;
import org.springframework.stereotype.Component;

@Component
@PropertySource("classpath:config.properties")
public class StorageBackendONTAPDBMapper {
	
	private final static Logger logger = LogManager.getLogger(StorageBackendONTAPDBMapper.class);
	
	/**
	 * The backend, its type, its metadata, its storage ID and its credentials ID must all be
	 * non-null, because they are read without checks. The cluster may be null, in which case no
	 * metrocluster data is set.
	 */
	public StorageBackend ConvertDbModelToApiModel(com.soltevo.storage.mongo.model.StorageBackend backend, Cluster cluster, StorageBackendMapUtility sbMapUtil) {
		
		logger.debug("ConvertDbModelToApiModel started");
		StorageBackend response = new StorageBackend();
		response.setHostname(backend.getHostname());
		response.setId(backend.getId());
		response.setName(backend.getName());
		
		// The username is resolved from the credentials ID through sbMapUtil. The stored password
		// is never copied; the response always carries the fixed mask set on the next line.
		response.setUsername(sbMapUtil.getStorageBackendUserNameFromVault(backend.getCredentialsID()));
		response.setPassword("********");

		// UUID.fromString throws NullPointerException on null and IllegalArgumentException on
		// malformed text, so a bad storage or credentials ID stops the whole conversion instead of
		// leaving the field empty.
		response.setStorageId(UUID.fromString(backend.getStorageID()));
		response.setPort(backend.getPort());
		response.setCredentialId(UUID.fromString(backend.getCredentialsID()));
		
		if (Objects.nonNull(backend.getSecurityCertificate())) {
			response.setSecurityCertificate(backend.getSecurityCertificate());
		}
		
		// The stored status text goes through ValueEnum.fromValue, while the reasons are passed
		// across as they are; without a stored status the response has no status at all.
		if (null != backend.getStatus()) {
			StorageBackendStatus status = new StorageBackendStatus();
			status.setValue(StorageBackendStatus.ValueEnum.fromValue(backend.getStatus().getValue()));
			status.setReasons(backend.getStatus().getReasons());
			response.setStatus(status);
		}
		
		if (Objects.nonNull(backend.getParentID())) {			
			// The parent ID is copied as its string form, whereas the parent storage ID is parsed
			// into a UUID and so must be valid UUID text.
			response.setParentId(backend.getParentID().toString());
		}
		
		if (Objects.nonNull(backend.getParentStorageID())) {
			response.setParentStorageId(UUID.fromString(backend.getParentStorageID()));
		}
		
		// The comparison ignores case, so "CLUSTER" and "cluster" both give Type.cluster; any
		// other value, including an unknown one, becomes Type.svm.
		if (backend.getType().equalsIgnoreCase(StorageBackendScopeEnumeration.CLUSTER.value().toString()))	{
			response.setType(Type.cluster);
		} else {
			response.setType(Type.svm);
		}
		
		// Only the whole privileges object is null-checked: its allowed and disallowed lists are
		// iterated directly, so either list must be non-null.
		if (null != backend.getStoragePrivileges()) {
			StoragePrivileges sbPrivileges = new StoragePrivileges();
			List<StoragePrivilegeType> allowed = new ArrayList<>();
			List<StoragePrivilegeType> disAllowed = new ArrayList<StoragePrivilegeType>();
			
			logger.debug("ConvertDbModelToApiModel backend.getStoragePrivileges().getAllowed(): " + backend.getStoragePrivileges().getAllowed());
			
			// creating allowed list
			for (StorageBackendPrivilege privilegeType : backend.getStoragePrivileges().getAllowed()) {
				logger.debug("ConvertDbModelToApiModel privilegeType allowed privilegeType: " + privilegeType);
				
				// Names must match one of the five labels exactly, including case, so "discovery"
				// is dropped without any error. A name repeated in the stored list is added twice,
				// and a null name throws NullPointerException, because a Java switch on a null
				// String does.
				switch(privilegeType.getName()){
				case "Discovery":
					allowed.add(StoragePrivilegeType.DISCOVERY);
			        break;
			    case "Create Storage":
			    	allowed.add(StoragePrivilegeType.CREATE_STORAGE);
			        break;
			    case "Modify Storage":
			    	allowed.add(StoragePrivilegeType.MODIFY_STORAGE);
			        break;
			    case "Destroy Storage":
			    	allowed.add(StoragePrivilegeType.DESTROY_STORAGE);
			        break;
			    case "NAS/SAN Role":
			    	allowed.add(StoragePrivilegeType.NAS_SAN_ROLE);
			        break;
			    }
			}
			
			logger.debug("ConvertDbModelToApiModel backend.getStoragePrivileges().getDisallowed(): " + backend.getStoragePrivileges().getDisallowed());
			// creating disallowed list
			for (StorageBackendPrivilege privilegeType : backend.getStoragePrivileges().getDisallowed()) {
				logger.debug("ConvertDbModelToApiModel privilegeType dosallowed privilegeType: " + privilegeType);
				
				// Disallowed entries follow the same matching rules; nothing checks them against
				// the allowed list, so a privilege stored in both lists appears in both.
				switch(privilegeType.getName()){
				case "Discovery":
					disAllowed.add(StoragePrivilegeType.DISCOVERY);
			        break;
			    case "Create Storage":
			    	disAllowed.add(StoragePrivilegeType.CREATE_STORAGE);
			        break;
			    case "Modify Storage":
			    	disAllowed.add(StoragePrivilegeType.MODIFY_STORAGE);
			        break;
			    case "Destroy Storage":
			    	disAllowed.add(StoragePrivilegeType.DESTROY_STORAGE);
			        break;
			    case "NAS/SAN Role":
			    	disAllowed.add(StoragePrivilegeType.NAS_SAN_ROLE);
			        break;
			    }
			}
			sbPrivileges.setAllowed(allowed);
			sbPrivileges.setDisallowed(disAllowed);
			logger.debug("ConvertDbModelToApiModel: sbPrivileges: " + sbPrivileges);
			response.setStoragePrivileges(sbPrivileges);
			logger.info("ConvertDbModelToApiModel: response: " + response.getStoragePrivileges());
		}
		
		
		// Each metadata field is copied only when present, so a missing create time, update time
		// or tenant ID stays null in the response.
		Metadata mdata = new Metadata();
		if (Objects.nonNull(backend.getMetadata().getCreateTime())) {
			// The stored value is turned into text and reparsed, so its toString must produce
			// ISO-8601 text with an offset; otherwise OffsetDateTime.parse throws
			// DateTimeParseException.
			mdata.setCreateTime(OffsetDateTime.parse(backend.getMetadata().getCreateTime().toString()));
		}
		if (Objects.nonNull(backend.getMetadata().getUpdateTime())) {
			mdata.setUpdateTime(OffsetDateTime.parse(backend.getMetadata().getUpdateTime().toString()));
		}
		if (Objects.nonNull(backend.getMetadata().getTenantID())) {
			mdata.setTenantId(UUID.fromString(backend.getMetadata().getTenantID()));
		}
		
		response.setMetadata(mdata);
		
		// Metrocluster data is built only when a cluster is given and it has a metrocluster entry;
		// the local and remote sides are each optional and mapped separately.
		if(null != cluster && null != cluster.getMetrocluster()) {
            logger.debug("ConvertDbModelToApiModel: metrocluster: {}", cluster.getMetrocluster());
            MetroCluster mcluster = new MetroCluster();
            if(cluster.getMetrocluster().getLocal() != null) {
                MetroClusterConfiguration local = new MetroClusterConfiguration();
                if(cluster.getMetrocluster().getLocal().getConfigurationMode() != null) {
                    local.setConfigurationState(MetroClusterConfiguration.ConfigurationStateEnum.fromValue(cluster.getMetrocluster().getLocal().getConfigurationMode()));
                }
                if(cluster.getMetrocluster().getLocal().getMode() != null) {
                    local.setMode(MetroClusterConfiguration.ModeEnum.fromValue(cluster.getMetrocluster().getLocal().getMode()));
                }
                // A ClusterConcise is attached even when the local entry has no cluster, so the
                // local configuration then carries an empty cluster object rather than null.
                ClusterConcise localCluster = new ClusterConcise();
                if(cluster.getMetrocluster().getLocal().getCluster() != null) {
                    // The local UUID comes from the Cluster document itself, while the local name
                    // comes from the metrocluster's local cluster entry.
                    if(cluster.getUuid()!= null) {
                        localCluster.setUuid(UUID.fromString(cluster.getUuid()));
                    }
                    localCluster.setName(cluster.getMetrocluster().getLocal().getCluster().getName());
                }
                local.setCluster(localCluster);
                
                mcluster.setLocal(local);
            }
            if(cluster.getMetrocluster().getRemote() != null) {
                MetroClusterConfiguration remote = new MetroClusterConfiguration(); 
                if(cluster.getMetrocluster().getRemote().getConfigurationMode() != null) {
                    remote.setConfigurationState(MetroClusterConfiguration.ConfigurationStateEnum.fromValue(cluster.getMetrocluster().getRemote().getConfigurationMode()));
                }
                if(cluster.getMetrocluster().getRemote().getMode() != null) {
                    remote.setMode(MetroClusterConfiguration.ModeEnum.fromValue(cluster.getMetrocluster().getRemote().getMode()));
                }
                ClusterConcise remoteCluster = new ClusterConcise();
                if(cluster.getMetrocluster().getRemote().getCluster() != null) {
                    // Unlike the local side, the remote UUID and name both come from the remote
                    // cluster entry.
                    if(cluster.getMetrocluster().getRemote().getCluster().getUuid()!= null) {
                        remoteCluster.setUuid(UUID.fromString(cluster.getMetrocluster().getRemote().getCluster().getUuid()));
                    }
                    remoteCluster.setName(cluster.getMetrocluster().getRemote().getCluster().getName());
                }
                remote.setCluster(remoteCluster);
                mcluster.setRemote(remote);
            }
            
            response.setMetrocluster(mcluster);
        }
		
		logger.debug("ConvertDbModelToApiModel finished");
		return response;
	}

}
