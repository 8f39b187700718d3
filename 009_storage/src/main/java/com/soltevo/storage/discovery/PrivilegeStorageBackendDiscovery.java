/*
 * Works out which privileges a storage backend's login account holds and stores them on that
 * backend's MongoDB document. populateSBPrivilegeDetails gathers the host, port, auth header and
 * user name, and only for cluster-type backends hands them to preparePathAccessMap. That method
 * queries the backend's REST API for the account's role and owner, then for the role's path
 * privileges, and checks them along one of three routes. The routes are feature privileges parsed
 * from the role name and matched against a JSON command map, REST path access matched against
 * version-dependent or global expectations, or full access on a root entry. On a match,
 * populatePrivilegeDetailsToSBTable turns a list of privilege names into StoragePrivileges and
 * writes it with updateFirst; otherwise the feature route throws and the other routes only log,
 * leaving the document unchanged.
 */
package com.soltevo.storage.discovery;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendPrivilegeEnumeration;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.FeignException;
import com.soltevo.storage.exception.UnauthorizedException;
import com.soltevo.storage.feign.client.AccountFeignClient;
import com.soltevo.storage.feign.client.RoleFeignClient;
import com.soltevo.storage.mongo.model.StorageBackend;
import com.soltevo.storage.mongo.model.StoragePrivileges;
import com.soltevo.storage.ontap.model.Account;
import com.soltevo.storage.ontap.model.AccountResponse;
import com.soltevo.storage.ontap.model.Role;
import com.soltevo.storage.ontap.model.RolePrivilege;
import com.soltevo.storage.ontap.model.RoleResponse;
import com.soltevo.storage.util.Constants;
import com.soltevo.storage.util.ONTAPRestConnectionDetails;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageBackendPrivilegeUtil;
import com.soltevo.storage.util.StorageBackendVersionUtil;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.storage.util.VersionComparatorUtil;

import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Component;

/**
 * A Spring singleton that keeps no per-call state in fields, so everything request-specific
 * travels through method parameters and locals.
 */
@Component
public class PrivilegeStorageBackendDiscovery {

	  private static final Logger logger = LogManager.getLogger(PrivilegeStorageBackendDiscovery.class);
	  private AccountFeignClient accountFeignClient;
	  private RoleFeignClient roleFeignClient;
	  private StorageURIAppenderUtil storageUriAppenderUtil;
	  private MessagesLoadConfig messagesLoadConfig;
	  private final StorageBackendMapUtility sbMapUtil;
	  private StorageBackendPrivilegeUtil storageBackendPrivilegeUtil;
	  private StorageBackendVersionUtil sbVersionUtil;
	  private final MongoTemplate mongoTemplate;

	  /**
	   * Field-injected, so it is set only after the constructor runs; prepareApiAccessLevelMap is
	   * its only user.
	   */
	  @Autowired private VersionComparatorUtil versionComparator;

	  @Autowired
	  public PrivilegeStorageBackendDiscovery(AccountFeignClient accountFeignClient,
			  									RoleFeignClient roleFeignClient, 
			  									StorageURIAppenderUtil storageUriAppenderUtil,
			  									StorageBackendMapUtility sbMapUtil,
			  									MessagesLoadConfig messagesLoadConfig,
			  									StorageBackendPrivilegeUtil storageBackendPrivilegeUtil,
			  									MongoTemplate mongoTemplate,
			  									StorageBackendVersionUtil sbVersionUtil) {
		
	    this.accountFeignClient = accountFeignClient;
	    this.roleFeignClient = roleFeignClient;
	    this.storageUriAppenderUtil = storageUriAppenderUtil;
	    this.sbMapUtil = sbMapUtil;
	    this.messagesLoadConfig = messagesLoadConfig;
	    this.storageBackendPrivilegeUtil = storageBackendPrivilegeUtil;
	    this.mongoTemplate = mongoTemplate;
	    this.sbVersionUtil = sbVersionUtil;
	  }

	  /**
	   * jsonPrivilegeMap and asar2JsonPrivilegeMap are read as feature name, then scope, then
	   * privilege name, then a map whose keys are the required command paths.
	   * apiAccessLevelsVersionMap maps a REST path to entries of access-level list and minimum
	   * version. Only the keys of globalApiAccessLevelsMap are ever read. Exceptions from the
	   * privilege check propagate to the caller; no privileges are written unless a route matches.
	   */
	  public void populateSBPrivilegeDetails(final StorageBackend storageBackend, 
			  final Map<String, Map<String, Map<String, Map<String, String>>>> jsonPrivilegeMap,
			  final Map<String, Map<String, Map<String, Map<String, String>>>> asar2JsonPrivilegeMap,
			  final Map<String, Map<List<String>,String>> apiAccessLevelsVersionMap,
			  final Map<String, List<String>> globalApiAccessLevelsMap
	      ) throws Exception {
	    logger.info("PrivilegeStorageBackendDiscovery: populateSBPrivilegeDetails: Start");
	    final ONTAPRestConnectionDetails restConnectionDetails = new ONTAPRestConnectionDetails();
	    restConnectionDetails.setHostName(storageBackend.getHostname());
	    restConnectionDetails.setPort(storageBackend.getPort());
	    // Both the auth header and the user name come from the vault entry under the backend's
	    // credentials ID, and both are fetched before the scope check, so non-cluster backends
	    // still trigger these lookups.
	    restConnectionDetails.setAuthHeader(sbMapUtil.generateSBAuthHeaderUsingVault(storageBackend.getCredentialsID()));          

	    final String sbUserName = sbMapUtil.getStorageBackendUserNameFromVault(storageBackend.getCredentialsID());

	    // Only cluster scoped privileges are handled.
	    if (storageBackend.getType().equalsIgnoreCase(StorageBackendScopeEnumeration.CLUSTER.value())) {

	      logger.info("PrivilegeStorageBackendDiscovery: storage backend id: " + storageBackend.getId());
	      logger.debug("PrivilegeStorageBackendDiscovery: populateSBPrivilegeDetails: preparePathAccessMap Called");
	      // The literal "cluster" is the scope key used inside the JSON privilege map, while the
	      // accounts query below filters on the backend's own type value.
	      preparePathAccessMap(
	          restConnectionDetails,
	          "cluster",
	          sbUserName,
	          storageBackend,
	          jsonPrivilegeMap,asar2JsonPrivilegeMap,
	          apiAccessLevelsVersionMap,
	          globalApiAccessLevelsMap
	          );
	    } 		else {
	    	// Non-cluster backends return here with their stored privileges left exactly as they
	    	// were.
	    	logger.info("PrivilegeStorageBackendDiscovery: SVM scopped privileges is not handled.");
	    }
	    logger.info("PrivilegeStorageBackendDiscovery: populateSBPrivilegeDetails: End");
	  }

	  /**
	   * jsonPrivilegeMap is deliberately not final because it is swapped for the ASAr2 map when
	   * the role name asks for it; the swap only affects this call.
	   */
	  private void preparePathAccessMap(
	      final ONTAPRestConnectionDetails restConnectionDetails,
	      final String sbScope,
	      final String sbUserName,
	      final StorageBackend storageBackendMapModel,
	      Map<String, Map<String, Map<String, Map<String, String>>>> jsonPrivilegeMap,
		  final Map<String, Map<String, Map<String, Map<String, String>>>> asar2JsonPrivilegeMap,
		  final Map<String, Map<List<String>,String>> apiAccessLevelsVersionMap,
		  final Map<String, List<String>> globalApiAccessLevelsMap
	  		)
	      throws Exception {

	    logger.info("PrivilegeStorageBackendDiscovery: preparePathAccessMap: Start");
		List<String> privilegeList = null;
		String featureName = null;
		Map<String, String> userPrivilegeMap = new HashMap<>();
	    try {
	      String accountURI =
	          storageUriAppenderUtil.createURI(
	              restConnectionDetails.getHostName(),
	              restConnectionDetails.getPort(),
	              "/api/security/accounts");
	      final Map<String, Object> params = new HashMap<>();
	      // The account is looked up by user name plus scope, and the response is limited to the
	      // fields named by Constants.ROLE.
	      params.put("name", sbUserName.toString());
	      params.put("scope", storageBackendMapModel.getType());
	      params.put("fields", Constants.ROLE);
	      String securityAccountsURI= storageUriAppenderUtil.appendURI(accountURI, params);
	      logger.debug("PrivilegeStorageBackendDiscovery: preparePathAccessMap: securityAccountsURI: " + securityAccountsURI);
	      AccountResponse accountDetails = accountFeignClient.getAccountsResponse(new URI(securityAccountsURI),
					restConnectionDetails.getAuthHeader(), true);

	      // A null body is reported as an unreachable storage system rather than as a missing
	      // account.
	      if (accountDetails == null) {
	        logger.error("PrivilegeStorageBackendDiscovery: preparePathAccessMap: accountDetails null");
	        throw new FeignException(messagesLoadConfig.getMessage("storage.system.not.reachable"), "Storage Backend");
	      }
	      
		  String roleName = null;
		  // Only the first returned record is examined, so when several accounts match, the
		  // response order decides which one counts.
		  if (accountDetails.getRecords().get(0).getRole() == null ) {
			  logger.error("PrivilegeStorageBackendDiscovery: preparePathAccessMap: role details is null");
		      throw new FeignException(messagesLoadConfig.getMessage("privilege.data.is.null","Account details role"), "Storage Backend");
		  } else {
			  roleName = accountDetails.getRecords().get(0).getRole().getName();
			  // A plain substring test on the role name selects the alternate JSON map for the
			  // feature route; the other routes never read either map.
			  if (roleName.contains("ASAr2")) {
				  // get ASAr2 json privileges
				  jsonPrivilegeMap = asar2JsonPrivilegeMap;
	   		  }
		  }

		  // The owner name is required because the roles query below filters on owner.name
		  // together with the role name.
		  String ownerName = null;
		  if (accountDetails.getRecords().get(0).getOwner() == null ) {
			  logger.error("PrivilegeStorageBackendDiscovery: preparePathAccessMap: owner details is null");
		      throw new FeignException(messagesLoadConfig.getMessage("privilege.data.is.null","Account details owner"), "Storage Backend");
		  } else {
	 		  ownerName = accountDetails.getRecords().get(0).getOwner().getName();
		  }
	      logger.debug("PrivilegeStorageBackendDiscovery: preparePathAccessMap: accountDetails.getName: " + accountDetails.getRecords());
	      logger.info("PrivilegeStorageBackendDiscovery: preparePathAccessMap: roleName: " + roleName);
	      // Parsed before any role lookup; the result only decides the route and the feature
	      // check, never the API or admin routes.
	      privilegeList = getAccountPrivilegeNames(roleName);
	      logger.debug("PrivilegeStorageBackendDiscovery: preparePathAccessMap: privilegeList: " + privilegeList);
	     
	      String roleURI =
	              storageUriAppenderUtil.createURI(
	                  restConnectionDetails.getHostName(),
	                  restConnectionDetails.getPort(),
	                  "/api/security/roles");
	      String securityRolesURI;
	      final Map<String, Object> roleParams = new HashMap<>();
	      // The role name is URL-encoded here before appendURI runs, while ownerName and the field
	      // list are passed to it as they are.
	      String encodedRoleName = URLEncoder.encode(roleName, StandardCharsets.UTF_8);
	      roleParams.put("name", encodedRoleName);
	      roleParams.put("owner.name", ownerName);
	      roleParams.put("fields", Constants.PRIVILEGES);
	      securityRolesURI = storageUriAppenderUtil.appendURI(roleURI, roleParams);
	      logger.info("PrivilegeStorageBackendDiscovery: preparePathAccessMap: securityRolesURI: "+ securityRolesURI);

	      RoleResponse roleDetails = roleFeignClient.getRoleResponse(new URI(securityRolesURI),
					restConnectionDetails.getAuthHeader(), true);
	      if (roleDetails == null) {
	        logger.error("PrivilegeStorageBackendDiscovery: preparePathAccessMap: roleDetails null");
	        throw new FeignException(messagesLoadConfig.getMessage("storage.system.not.reachable"), "Storage Backend");
	      }
	      logger.debug("PrivilegeStorageBackendDiscovery: preparePathAccessMap: roleDetails:  " + roleDetails);
	      // As with the account, only the first role record is read.
	      if (roleDetails.getRecords().get(0).getPrivileges() == null) {
	    	logger.error("PrivilegeStorageBackendDiscovery: preparePathAccessMap: role privilege details is null");
	  	    throw new FeignException(messagesLoadConfig.getMessage("privilege.data.is.null","Role details owner"), "Storage Backend");
	  	  }
	      // Turns the role's privileges into path to access-level text, which every later
	      // comparison reads.
	      userPrivilegeMap = getUserPrivilegeMap(roleDetails.getRecords().get(0).getPrivileges());
	      logger.debug("PrivilegeStorageBackendDiscovery: preparePathAccessMap: userPrivilegeMap: " + userPrivilegeMap);
	      logger.debug("PrivilegeStorageBackendDiscovery: preparePathAccessMap: userPrivilegeMap size : " + userPrivilegeMap.size());
	      
	      // Route choice below inspects only the first key of a HashMap key set, so it relies on a
	      // role's entries being either all "/api/" paths or all something else.
	      List<String> userPrivilegeList = new ArrayList<String>();
	      userPrivilegeList.addAll(userPrivilegeMap.keySet());
	      logger.debug("PrivilegeStorageBackendDiscovery: preparePathAccessMap:userPrivilegeList: " + userPrivilegeList);
	      // Feature route: the role name yielded at least one known privilege and the role's
	      // entries are not REST paths. Note that a bare "/api" entry does not start with "/api/",
	      // so it falls through to the admin branch.
	      if (privilegeList.size() > 0 && !userPrivilegeList.isEmpty()
	    	      && !userPrivilegeList.get(0).startsWith("/api/")) {
			  // prepare json privileges based upon feature privileges.
	    	  featureName = getAccountFeatureName(roleName);
			  logger.debug("PrivilegeStorageBackendDiscovery: preparePathAccessMap: featureName: "+ featureName);
			  List<String> jsonCommandList = new ArrayList<String>();
			  jsonCommandList = prepareJsonCommandList(sbScope,jsonPrivilegeMap,privilegeList,featureName);
			  logger.debug("PrivilegeStorageBackendDiscovery: preparePathAccessMap: jsonCommandList: " + jsonCommandList);
			  logger.debug("PrivilegeStorageBackendDiscovery: preparePathAccessMap: jsonCommandList size: " + jsonCommandList.size());
	    	  // Passes only when the command list is non-empty and every command appears among the
	    	  // role's path keys; access levels on those paths are not compared. With required
	    	  // commands [a, b] and role keys [a, b, c] it passes, while [a, d] throws.
	    	  if (!(CollectionUtils.isNotEmpty(jsonCommandList)) || !(userPrivilegeList.containsAll(jsonCommandList))) {
	        	logger.error("PrivilegeStorageBackendDiscovery: preparePathAccessMap: privilege details did not match");
		        throw new IllegalArgumentException(messagesLoadConfig.getMessage("privilege.data.mismatch"));
	        } else {
	    	  logger.info("PrivilegeStorageBackendDiscovery: preparePathAccessMap: populatePrivilegeDetailsToSBTable called.");
	          // The names stored come from the role name itself, and false marks the account as
	          // not REST-path based for getPrivilegeDetails.
	          populatePrivilegeDetailsToSBTable(privilegeList,storageBackendMapModel,false);
	        }
	      } else if (CollectionUtils.isNotEmpty(userPrivilegeList) 
	    		  && userPrivilegeList.get(0).startsWith("/api/")) {
	    	  
	    	  Map<String,String> roleMismatchImmediateParentPathAccessMap = new HashMap<String,String>();
	    	  Map<String,String> roleMismatchMap = new HashMap<String,String>();
	    	  List<String> apiUserPrivilegeList = new ArrayList<String>();
	    	  boolean matches= false;

	    	  // A tenant ID selects the strict, version-aware comparison; without one, only the
	    	  // presence of the global paths is checked.
	    	  if (storageBackendMapModel.getMetadata().getTenantID() != null) {
	    		  
	    		  final String ontapVersion = sbVersionUtil.getSBVersion(storageBackendMapModel);
	    		  // take api access levels as per version.
	    		  Map<String,String> apiAccessLevelMap = prepareApiAccessLevelMap(ontapVersion,apiAccessLevelsVersionMap);
	    		  logger.debug("PrivilegeStorageBackendDiscovery: prepareApiAccessLevelMap: apiAccessLevelMap: " + apiAccessLevelMap);
	    		  
	    		  // A path is a mismatch when the role lacks it or holds a different access
	    		  // string. The comparison is plain string equality with no ordering of levels, so
	    		  // "all" does not satisfy an expected "readonly".
	    		  for (Map.Entry<String, String> entry : apiAccessLevelMap.entrySet()) {
	    			  if (userPrivilegeMap.containsKey(entry.getKey()) && userPrivilegeMap.get(entry.getKey()).equals(entry.getValue())) {
	    				  continue;
	    			  } 
	    			  else {
	    				  roleMismatchMap.put(entry.getKey(), entry.getValue());
	    				  continue;
	    			  }
	    		  }
	    		  if(!roleMismatchMap.isEmpty()) {
	    			  // A mismatch can still pass at parent level. Each mismatched path's parent
	    			  // passes when the user's access on that parent path equals that parent's
	    			  // majority access over the whole expected map. The loop stops at the first failing parent, so
	    			  // matches ends true only when every mismatched parent passes.
	    			  Map<String,String> immediateParentPathAccessLevelMap =  getImmediateParentPathAccessLevelMap(apiAccessLevelMap);
	    			  // Only the keys of the mismatch map affect this call's result, since each
	    			  // parent's expected level is then looked up in the full map. For example, a
	    			  // mismatch on "/api/storage/volumes" is checked against the role's access on
	    			  // "/api/storage".
	    			  roleMismatchImmediateParentPathAccessMap = getImmediateParentPathAccessLevelMap(roleMismatchMap);
	    			  for (Map.Entry<String, String> entry : roleMismatchImmediateParentPathAccessMap.entrySet()) {
	    				  // If the role has no entry for the parent path, get returns null and the
	    				  // equality fails, ending the loop with matches false.
	    				  if (immediateParentPathAccessLevelMap.containsKey(entry.getKey()) && immediateParentPathAccessLevelMap.get(entry.getKey()).equals(userPrivilegeMap.get(entry.getKey()))) {
	    					  matches = true;
	    					  continue;
	    				  }
	    				  else {
	    					  matches = false;
	    					  logger.debug("PrivilegeStorageBackendDiscovery: preparePathAccessMap: roles mismatched at " + entry.getKey() + " " + entry.getValue());
	    					  break;
	    				  }	    				  
	    			  }
	    			  
	    		  } else {
	    			  // all path privileges available then we don't need to do much stuff.
	    			  matches= true;
	    		  }
	    		  
	    		  // A successful check grants a fixed set of four privileges whatever the role is
	    		  // named, flagged as REST-path based.
	    		  if(matches) {
	    			logger.info("PrivilegeStorageBackendDiscovery: preparePathAccessMap: roles maps matched.");
	      			apiUserPrivilegeList.add(StorageBackendPrivilegeEnumeration.Discovery.value());
	      			apiUserPrivilegeList.add(StorageBackendPrivilegeEnumeration.Create_Storage.value());
	      		  	apiUserPrivilegeList.add(StorageBackendPrivilegeEnumeration.Modify_Storage.value());
	      		  	apiUserPrivilegeList.add(StorageBackendPrivilegeEnumeration.Destroy_Storage.value());
	      		  	populatePrivilegeDetailsToSBTable(apiUserPrivilegeList,storageBackendMapModel,true);
	      		  } else {
	      			  logger.info("PrivilegeStorageBackendDiscovery: preparePathAccessMap: privilege data is not available for roleName: " + roleName);
	      		  }
	    		  
	    	  } else {
	    		  // no tenant: check against the global api paths
	    		  List<String> apiList = new ArrayList<String>();
	    		  // Only path names are compared and access levels are ignored. An empty global
	    		  // map never matches, and a match grants Discovery alone.
	    		  apiList.addAll(globalApiAccessLevelsMap.keySet());
	    		  if ((CollectionUtils.isNotEmpty(apiList)) && (userPrivilegeList.containsAll(apiList))) {
		    			  logger.info("PrivilegeStorageBackendDiscovery: preparePathAccessMap: roles maps matched.");
			      			apiUserPrivilegeList.add(StorageBackendPrivilegeEnumeration.Discovery.value());
			      		  	populatePrivilegeDetailsToSBTable(apiUserPrivilegeList,storageBackendMapModel,true);
			    	  }
	    		  else {
	    			  logger.info("PrivilegeStorageBackendDiscovery: preparePathAccessMap: privilege data is not available for roleName: " + roleName);
	    		  }
	    	  }
	      } else {
	    	  // admin role: full access on "/api" or "DEFAULT"
	    	  Map<String,String> adminAccessMap = new HashMap<String,String>();
	    	  // Reached when the role has no entries at all, or when its entries are not REST
	    	  // paths but the role name yielded no known privilege. Full access on either key is
	    	  // enough.
	    	  adminAccessMap.put("/api", "all");
	    	  adminAccessMap.put("DEFAULT", "all");
	    	  boolean matches = false;
	    	  for (Map.Entry<String, String> entry : adminAccessMap.entrySet()) {
	    		  if (userPrivilegeMap.containsKey(entry.getKey()) && userPrivilegeMap.get(entry.getKey()).equals(entry.getValue())) {
	    			  matches = true;
	    			  break;
	    		  }
	    	  }
	    	  if (matches) {
	    		  logger.debug("PrivilegeStorageBackendDiscovery: preparePathAccessMap: roles maps matched.");
	    		  List<String> adminUserPrivilegeList = new ArrayList<String>();
	    		  adminUserPrivilegeList.add(StorageBackendPrivilegeEnumeration.Discovery.value());
	    		  adminUserPrivilegeList.add(StorageBackendPrivilegeEnumeration.Create_Storage.value());
	    		  adminUserPrivilegeList.add(StorageBackendPrivilegeEnumeration.Modify_Storage.value());
	    		  adminUserPrivilegeList.add(StorageBackendPrivilegeEnumeration.Destroy_Storage.value());
	    		  adminUserPrivilegeList.add(StorageBackendPrivilegeEnumeration.NAS_SAN_Role.value());
	    		  // The admin set is the only one that includes NAS_SAN_Role, and it is flagged as
	    		  // not REST-path based.
	    		  populatePrivilegeDetailsToSBTable(adminUserPrivilegeList,storageBackendMapModel,false);
	    	  } else {
	    		  logger.info("PrivilegeStorageBackendDiscovery: preparePathAccessMap: Role is not having privilege data available. role: " + roleName);
	    	  }
	      }
	      
	    } catch (feign.FeignException.Unauthorized e) {
	      // Unauthorized must be caught before FeignClientException because Feign defines it as a
	      // subclass, and the more general clause would otherwise take it.
	      logger.error("Storage Backend Service PrivilegeStorageBackendDiscovery: Unauthorized ", e);
	      throw new UnauthorizedException(messagesLoadConfig.getMessage("user.not.authorized"), "Storage Backend");
	    } catch (feign.FeignException.FeignClientException e) {
	      logger.error("Storage Backend Service: PrivilegeStorageBackendDiscovery: FeignClientException ", e);
	      throw new FeignException(e.getMessage(), "Storage Backend");
	    } catch (Exception e) {
	      logger.error("Storage Backend Service: PrivilegeStorageBackendDiscovery: Generic Exception", e);
	      throw new Exception(e.getMessage());
	    }
	    logger.info("PrivilegeStorageBackendDiscovery: preparePathAccessMap: End");
	  }
	  
	  
	  /**
	   * Collects the command keys of every privilege under the given feature and scope whose name
	   * appears in privilegeList, and commands shared by several privileges are added more than
	   * once. A null featureName matches no key, so the list stays empty and the caller treats
	   * that as a mismatch.
	   */
	  private List<String> prepareJsonCommandList(final String sbScope,
			  final Map<String, Map<String, Map<String, Map<String, String>>>> jsonPrivilegeMap,
			  final List<String> privilegeList,
			  final String featureName) {
		  logger.info("PrivilegeStorageBackendDiscovery: prepareJsonCommandList: Start");
		  List<String> jsonCommandList = new ArrayList<String>();
		  
		  for (Map.Entry<String, Map<String, Map<String, Map<String, String>>>> featureEntry : jsonPrivilegeMap.entrySet()) {
			  if (featureEntry.getKey().equals(featureName)){
				  for (Map.Entry<String, Map<String, Map<String, String>>> scopeEntry : featureEntry.getValue().entrySet()) {
					 if (scopeEntry.getKey().equals(sbScope)) {
						 List<String> userPrivilegeList = new ArrayList<String>();
						 userPrivilegeList.addAll(scopeEntry.getValue().keySet());
					       for (String privilege : userPrivilegeList) {
					        	if (privilegeList.contains(privilege)) {
					        		// commands
					        		for ( Map.Entry<String, Map<String, String>> privilegeEntry : scopeEntry.getValue().entrySet()) {
					        			if (privilegeEntry.getKey().equals(privilege)) {
					        				jsonCommandList.addAll(privilegeEntry.getValue().keySet());
					        			}
					        		}
					        	}
					        }  
					 }
				  }
			  }
		  } 
		  logger.info("PrivilegeStorageBackendDiscovery: prepareJsonCommandList: End");
		  return jsonCommandList;
	  }
	  
	  /**
	   * For each path, every entry whose minimum version the comparator does not rank above the
	   * backend version writes the last element of its access-level list. If several qualify, the
	   * one iterated last wins, and paths with no qualifying entry are left out and so go
	   * unchecked. For example, {[readonly, all]: v} with a compare result other than -1 stores
	   * "all".
	   */
	  private Map<String,String> prepareApiAccessLevelMap(final String ontapVersion, 
			  final Map<String, Map<List<String>,String>> apiAccessLevelsVersionMap){
		 logger.info("PrivilegeStorageBackendDiscovery: prepareApiAccessLevelMap: Start");
		 Map<String,String> apiAccessLevelMap = new HashMap<>();

		for (Map.Entry<String, Map<List<String>,String>> privilegeEntry : apiAccessLevelsVersionMap.entrySet()){
			for (Map.Entry<List<String>,String> accessLevelEntry : privilegeEntry.getValue().entrySet()) {
				if ((versionComparator.compare(ontapVersion, accessLevelEntry.getValue()) != -1) && (CollectionUtils.isNotEmpty(accessLevelEntry.getKey()))){
					apiAccessLevelMap.put(privilegeEntry.getKey(), accessLevelEntry.getKey().get(accessLevelEntry.getKey().size()-1));
				}
			}
		}
		 logger.info("PrivilegeStorageBackendDiscovery: prepareApiAccessLevelMap: End");
		 return apiAccessLevelMap;
	  }
	  
	  /**
	   * Groups paths by immediate parent and keeps each parent's most frequent access level. For
	   * instance, volumes "all", luns "all" and aggregates "readonly" under "/api/storage" give
	   * "/api/storage" -> "all". Ties are settled by HashMap iteration order rather than by any
	   * ranking of levels.
	   */
	  private Map<String,String> getImmediateParentPathAccessLevelMap(final Map<String, String> apiAccessLevelMap){

			logger.info("PrivilegeStorageBackendDiscovery: addImmediateParentPathAccessLevelMap: Start");
			Map<String, Integer> pathCounts = new HashMap<>();
			Map<String, List<String>> parentPathAccessLevelsMap = new HashMap<>();
			Map<String, String> immediateParentPathAccessLevelMap = new HashMap<>();

			for (Map.Entry<String, String> accessLevelEntry : apiAccessLevelMap.entrySet()) {
				String parentPath = getImmediateParentPath(accessLevelEntry.getKey());
				pathCounts.put(parentPath, pathCounts.getOrDefault(parentPath, 0) + 1);

				parentPathAccessLevelsMap.computeIfAbsent(parentPath, i -> new ArrayList<>())
						.add(accessLevelEntry.getValue());
			}
			
			 for (String parentPath : pathCounts.keySet()) {
		            // Every parent in pathCounts was counted at least once, so every parent
		            // receives an entry.
		            if (pathCounts.get(parentPath) >= 1) {
		                // Get the access levels for the immediate parent path
		                List<String> accessLevels = parentPathAccessLevelsMap.get(parentPath);

		                // Calculate the most common access level among child paths
		                String accessLevel = accessLevels.stream()
		                        .collect(Collectors.groupingBy(Function.identity(), Collectors.counting()))
		                        .entrySet()
		                        .stream()
		                        .max(Map.Entry.comparingByValue())
		                        .map(Map.Entry::getKey)
		                        .orElse(null);

		                // Add the parent path and its access level to the result map
		                immediateParentPathAccessLevelMap.put(parentPath, accessLevel);
		            }
		        }
			 logger.info("PrivilegeStorageBackendDiscovery: addImmediateParentPathAccessLevelMap: End");
			return immediateParentPathAccessLevelMap;
		}

		/**
		 * "/api/storage/volumes" gives "/api/storage". "/api/storage" would give "/api", which is
		 * refused, so the path itself is returned. "DEFAULT" has no slash (index -1) and "/api"
		 * has its only slash at index 0, so both come back unchanged.
		 */
		private String getImmediateParentPath(String path) {
				// Find the last index of '/' in the path
				int lastSlashIndex = path.lastIndexOf('/');
				
				
				if (lastSlashIndex > 0) {
					
			            String parentPath = path.substring(0, lastSlashIndex);
			            if (!parentPath.equals("/api")) {
			                return parentPath;
			            }
				}
				
				// If there is no parent path or it's just the root, return the original path
				return path;
		    }
	  
	  /**
	   * Keys are paths and values are the access enum's text. A path listed twice keeps its last
	   * access level.
	   */
	  private Map<String,String> getUserPrivilegeMap(final List<RolePrivilege> privilegeList){
		  
		  logger.info("PrivilegeStorageBackendDiscovery: getUserPrivilegeMap: Start");
		  Map<String,String> pathAccessMap = new HashMap<>();
		  for (RolePrivilege privilege:privilegeList) {
			  pathAccessMap.put(privilege.getPath(), privilege.getAccess().toString());
		  }
		  logger.info("PrivilegeStorageBackendDiscovery: getUserPrivilegeMap: End");		 
		  return pathAccessMap;
	  }

	  /**
	   * Everything after the first underscore is split on underscores and only the five known
	   * words are kept, in order and with duplicates. For "r_VSC_Discovery_Create", the parts
	   * [VSC, Discovery, Create] yield the Discovery and Create_Storage values. A name with no
	   * underscore has indexOf -1, so the whole name is split.
	   */
	  private List<String> getAccountPrivilegeNames(String roleName) {
		  logger.info("PrivilegeStorageBackendDiscovery: getAaccountPrivilegeNames: Start ");
		  
		  int firstUnderscore = roleName.indexOf("_");
		  String[] nameParts = roleName.substring(firstUnderscore + 1).split("_");
		  logger.debug("PrivilegeStorageBackendDiscovery: getAccountPrivilegeNames: nameParts: " + nameParts);
		  List<String> userPrivilegeList = new ArrayList<String>(Arrays.asList(nameParts));
		  List<String> updatedUserPrivilegeList = new ArrayList<String>();
		  
		  for (String privilege : userPrivilegeList) {
		      switch (privilege) {
		          case "Discovery":
		        	  updatedUserPrivilegeList.add(StorageBackendPrivilegeEnumeration.Discovery.value());
		              break;
		          case "Create":
		        	  updatedUserPrivilegeList.add(StorageBackendPrivilegeEnumeration.Create_Storage.value());
		              break;
		          case "Modify":
		        	  updatedUserPrivilegeList.add(StorageBackendPrivilegeEnumeration.Modify_Storage.value());
		              break;
		          case "Destroy":
		        	  updatedUserPrivilegeList.add(StorageBackendPrivilegeEnumeration.Destroy_Storage.value());
		              break;
		          case "NAS/SANRole":
		        	  updatedUserPrivilegeList.add(StorageBackendPrivilegeEnumeration.NAS_SAN_Role.value());
		              break;
		      }
		  }
		  logger.debug("PrivilegeStorageBackendDiscovery: getAaccountPrivilegeNames: updatedUserPrivilegeList: " + updatedUserPrivilegeList);
		  logger.info("PrivilegeStorageBackendDiscovery: getAaccountPrivilegeNames: End ");
		  return updatedUserPrivilegeList;
	  }
	  
	  /**
	   * The scan starts one character past the key. For "R_OTV_10_VSC_SRA_Discovery", indexOf is
	   * 2, so startIndex is 2 + 6 + 1 = 9 and "VSC_SRA_Discovery" is scanned. If the key is
	   * absent, indexOf is -1 and scanning starts at index 6.
	   */
	  private String getAccountFeatureName(final String roleName) {
		  
		  logger.info("PrivilegeStorageBackendDiscovery: getAccountFeatureName: Start ");
		  String key = "OTV_10";

		  // Take the part after the key and its following separator
		  int startIndex = roleName.indexOf(key) + key.length() + 1;
		  String featurePrivilegeName = roleName.substring(startIndex);
		  
		  String userFeatureName = null;
		  String VSC = null;
		  String VP = null;
		  String SRA = null;
		  // Split the result by underscore
		  String[] parts = featurePrivilegeName.split("_");
		  
		  for (String part : parts) {
		      switch (part) {
		          case "VSC":
		              VSC = part;
		              break;
		          case "VP":
		              VP = part;
		              break;
		          case "SRA":
		              SRA = part;
		              break;
		      }
		  }
		  
		  // VSC is required for any result, so VP or SRA without it, or neither, returns null. The
		  // null then produces an empty command list and a mismatch in the caller.
		  if ((VSC != null) && (VP != null) && (SRA !=null)) {
			  userFeatureName = "VSC_VP_SRA";
		  } else if ((VSC != null) && (VP != null)) {
			  userFeatureName = "VSC_VP";
		  } else if ((VSC != null) && (SRA != null)) {
			  userFeatureName = "VSC_SRA";
		  } else if (VSC != null) {
			  userFeatureName = "VSC";
		  } 
		  
		  logger.info("PrivilegeStorageBackendDiscovery: getAccountFeatureName: userFeatureName: " + userFeatureName);
		  logger.info("PrivilegeStorageBackendDiscovery: getAccountFeatureName: End ");
		  return userFeatureName;
		  
	}
	  
	  private void populatePrivilegeDetailsToSBTable(List<String> privilegeList, 
			  final StorageBackend storageBackendMongoModel,
			  boolean isApiBasedUser) {
	      logger.info("PrivilegeStorageBackendDiscovery: populatePrivilegeDetailsToSBTable: Start:");
	      StoragePrivileges sbPrivileges = new StoragePrivileges();	
	      // getPrivilegeDetails receives the isApiBasedUser flag unchanged, so the same names can
	      // map to different StoragePrivileges depending on the route taken.
	      sbPrivileges = storageBackendPrivilegeUtil.getPrivilegeDetails(privilegeList, isApiBasedUser);
	      logger.debug("PrivilegeStorageBackendDiscovery: updating privileges {} for storage backend {}",sbPrivileges ,storageBackendMongoModel.getId());
		  Query query = new Query().addCriteria(Criteria.where("_id").is(storageBackendMongoModel.getId()));
		
		  Update update = new Update();
		  update.set("storagePrivileges", sbPrivileges);
		  // Only the storagePrivileges field of the document with the backend's ID is replaced, as
		  // a whole. Other fields stay as they are, and without a matching document updateFirst
		  // changes nothing.
		  this.mongoTemplate.updateFirst(query, update, StorageBackend.class);
		  logger.info("PrivilegeStorageBackendDiscovery: populatePrivilegeDetailsToSBTable: SB table updated: End ");
	  }
}
