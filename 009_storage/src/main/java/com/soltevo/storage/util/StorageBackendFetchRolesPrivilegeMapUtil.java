/*
 * Turns JSON privilege descriptions into nested HashMaps keyed by feature, scope, privilege and
 * command, or by REST path. Each public method parses its own string from scratch and walks the
 * top-level "products" array. It merges every product's entries into one result, so a later entry
 * with the same key replaces an earlier one. Only the feature map depends on the storage backend:
 * the injected version utility decides whether read commands tagged with a single version are
 * kept. No method writes to a field, so calls do not affect one another.
 */
package com.soltevo.storage.util;

import com.soltevo.storage.mongo.model.StorageBackend;
import com.soltevo.storage.mongo.model.StoragePrivileges;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class StorageBackendFetchRolesPrivilegeMapUtil {

    /**
     * Supplies the backend version lookup and the support check used to filter read commands in
     * parseJsonFileFetchPrivilegeMap.
     */
    @Autowired
    StorageBackendVersionUtil storageBackendVersionUtil;

    private static final Logger logger = LogManager.getLogger(StorageBackendFetchRolesPrivilegeMapUtil.class);

    StoragePrivileges sbPrivilegeDetails = new StoragePrivileges();

    /**
     * Produces feature -> scope -> privilege -> (command -> "all" or "read"). For example, feature
     * "Data Protection" with scope "cluster", privilege "admin" and all-commands ["volume show"]
     * becomes {"DataProtection":{"cluster":{"admin":{"volume show":"all"}}}}. The org.json getters
     * throw JSONException when a required key is missing, which aborts the whole parse.
     */
    public Map<String, Map<String, Map<String, Map<String, String>>>> parseJsonFileFetchPrivilegeMap(String jsonString, StorageBackend storageBackend) {

        logger.info("PrivilegeStorageBackendDiscovery: parseJsonFileFetchPrivilegeMap: Start");

        JSONObject obj = new JSONObject(jsonString);
        // "products" is required; without it nothing is built and JSONException propagates to the
        // caller.
        JSONArray products = obj.getJSONArray("products");

        //Initializing feature map with scope map
        Map<String, Map<String, Map<String, Map<String, String>>>> featureScopePrivilegeCommandsAccessMap = new HashMap<>();

        for (int i = 0; i < products.length(); i++) {

            JSONObject product = products.getJSONObject(i);
            JSONArray features = product.getJSONArray("features");
            for (int j = 0; j < features.length(); j++) {

                JSONObject feature = features.getJSONObject(j);
                String displayName = feature.getString("display_name");
                // Spaces are removed so the key is compact, e.g. "Data Protection" ->
                // "DataProtection". Two names that differ only in spacing collapse onto one key,
                // and the later feature wins.
                displayName = displayName.replace(" ", "");
                logger.debug("parseJsonFileFetchPrivilegeMap: looping for feature name: " + displayName);

                JSONArray scopes = feature.getJSONArray("scope");

                //Initializing scope map for privileges
                Map<String, Map<String, Map<String, String>>> scopePrivilegeCommandsAccessMap = new HashMap<>();

                for (int k = 0; k < scopes.length(); k++) {

                    JSONObject scope = scopes.getJSONObject(k);
                    String scopeName = scope.getString("name");
                    JSONArray privileges = scope.getJSONArray("privileges");

                    logger.debug("parseJsonFileFetchPrivilegeMap: looping for scope: " + scopeName);

                    //Initializing privilege map for privilegeLevel
                    Map<String, Map<String, String>> privilegeCommandsAccessMap = new HashMap<>();

                    for (int l = 0; l < privileges.length(); l++) {

                        JSONObject privilegeLevelData = privileges.getJSONObject(l);
                        String privilegeName = privilegeLevelData.getString("name");

                        JSONObject access = privilegeLevelData.getJSONObject("access");

                        logger.debug("parseJsonFileFetchPrivilegeMap: looping for privilegeName: " + privilegeName);
                        //Initializing command map for access
                        Map<String, String> commandsAccessMap = new HashMap<>();

                        // Unlike "read", the "all" array is mandatory and is read without a has()
                        // check.
                        JSONArray all_commands = access.getJSONArray("all");
                        for (int m = 0; m < all_commands.length(); m++) {

                            JSONObject all_command = all_commands.getJSONObject(m);
                            JSONArray commands = all_command.getJSONArray("commands");
                            for (int n = 0; n < commands.length(); n++) {
                                //Adding command details to Map
                                commandsAccessMap.put(commands.getString(n), "all");
                            }
                        }

                        logger.debug("parseJsonFileFetchPrivilegeMap: commandsAccessMap with all: " + commandsAccessMap);

                        // Read entries are applied after the "all" entries, so a command listed
                        // under both ends up mapped to "read" because put overwrites.
                        if (access.has("read")) {
                            JSONArray read_commands = access.getJSONArray("read");
                            for (int m = 0; m < read_commands.length(); m++) {
                                // Starts empty so that an entry failing the version check adds no
                                // commands.
                                JSONArray commands = new JSONArray();
                                JSONObject read_command = read_commands.getJSONObject(m);
                                //getting commands based on version
                                JSONArray versions = read_command.getJSONArray("ontap_version");
                                // An entry listing more than one version is always kept. An entry
                                // with exactly one version is kept only if the backend's version
                                // is supported. An entry with an empty version array adds nothing.
                                if (versions.length() > 1) {
                                    commands = read_command.getJSONArray("commands");
                                } else if (versions.length() == 1 && storageBackendVersionUtil.isOntapxVersionSupported(storageBackendVersionUtil.getSBVersion(storageBackend))) {
                                    commands = read_command.getJSONArray("commands");
                                }
                                for (int n = 0; n < commands.length(); n++) {
                                    commandsAccessMap.put(commands.getString(n), "read");
                                }
                            }
                        }

                        logger.debug("parseJsonFileFetchPrivilegeMap: commandsAccessMap with all&read: " + commandsAccessMap);

                        // A repeated privilege name within one scope replaces the earlier command
                        // map.
                        privilegeCommandsAccessMap.put(privilegeName, commandsAccessMap);

                        logger.debug("parseJsonFileFetchPrivilegeMap: privilegeCommandsAccessMap: " + privilegeCommandsAccessMap);
                    }
                    scopePrivilegeCommandsAccessMap.put(scopeName, privilegeCommandsAccessMap);
                    logger.debug("parseJsonFileFetchPrivilegeMap: scopePrivilegeCommandsAccessMap: " + scopePrivilegeCommandsAccessMap);
                }
                // A display name repeated across products or features replaces the earlier scope
                // map, after space removal.
                featureScopePrivilegeCommandsAccessMap.put(displayName, scopePrivilegeCommandsAccessMap);
                logger.debug("parseJsonFileFetchPrivilegeMap: featureScopePrivilegeCommandsAccessMap: " + featureScopePrivilegeCommandsAccessMap);

            }
        }
        logger.info("PrivilegeStorageBackendDiscovery: parseJsonFileFetchPrivilegeMap: End ");
        return featureScopePrivilegeCommandsAccessMap;
    }

    //Method to parse json file to fetch the apiAccessLevels based on path
    public Map<String, Map<List<String>, String>> parseJsonFileAndFetchApiAccessLevelsVersionMap(String jsonString) {

        // Produces path -> a one-entry map of (access level list -> minimum version). For example,
        // path "/api/storage/volumes" with accessLevels ["read","read_create"] and no
        // "min-version" gives {"/api/storage/volumes":{["read","read_create"]:"0.0.0"}}.
        logger.info("PrivilegeStorageBackendDiscovery: parseJsonFileAndFetchApiAccessLevelsVersionMap: Start");
        Map<String, Map<List<String>, String>> apiAccessLevelsVersionMap = new HashMap<>();

        JSONObject obj = new JSONObject(jsonString);
        JSONArray products = obj.getJSONArray("products");
        for (int i = 0; i < products.length(); i++) {

            JSONObject product = products.getJSONObject(i);
            JSONArray privileges = product.getJSONArray("privileges");
            for (int j = 0; j < privileges.length(); j++) {

                //fetching path/end-point based on it fetching the access levels
                JSONObject privilege = privileges.getJSONObject(j);
                String path = privilege.getString("path");
                logger.debug("parseJsonFileAndFetchApiAccessLevelsVersionMap: path: " + path);
                // Used when "min-version" is absent, so every path carries a version string.
                String minimumVersion = "0.0.0";

                if (privilege.has("min-version")) {
                    minimumVersion = privilege.getString("min-version");
                }

                JSONArray accessLevels = privilege.getJSONArray("accessLevels");

                // Holds exactly one entry keyed by the list itself. A lookup by key needs an equal
                // list, with the same elements in the same order.
                Map<List<String>, String> accessLevelsVersionMap = new HashMap<>();
                //Added list as value to support multiple access values
                List<String> accessLevelsList = new ArrayList<>();
                for (int k = 0; k < accessLevels.length(); k++) {
                    accessLevelsList.add(accessLevels.getString(k));
                }

                accessLevelsVersionMap.put(accessLevelsList, minimumVersion);
                // A path repeated across products or entries replaces both its access levels and
                // its version.
                apiAccessLevelsVersionMap.put(path, accessLevelsVersionMap);
            }
        }
        logger.debug("PrivilegeStorageBackendDiscovery: parseJsonFileAndFetchApiAccessLevelsVersionMap: apiAccessLevelsVersionMap: " + apiAccessLevelsVersionMap);
        logger.info("PrivilegeStorageBackendDiscovery: parseJsonFileAndFetchApiAccessLevelsVersionMap: End ");
        return apiAccessLevelsVersionMap;
    }

    //Method to parse json file to fetch global apiAccessLevels based on path
    public Map<String, List<String>> parseJsonFileAndFetchGlobalApiAccessLevelsMap(String jsonString) {

        // Like the versioned map but without a minimum version; each product must have a
        // "globalPrivileges" array, or JSONException is thrown.
        logger.info("PrivilegeStorageBackendDiscovery: parseJsonFileAndFetchGlobalApiAccessLevelsMap: Start");
        Map<String, List<String>> globalApiAccessLevelsMap = new HashMap<>();

        JSONObject obj = new JSONObject(jsonString);
        JSONArray products = obj.getJSONArray("products");
        for (int i = 0; i < products.length(); i++) {

            JSONObject product = products.getJSONObject(i);
            JSONArray globalPrivileges = product.getJSONArray("globalPrivileges");
            for (int j = 0; j < globalPrivileges.length(); j++) {

                //fetching global privilege path/end-point based on it fetching the access levels
                JSONObject globalPrivilege = globalPrivileges.getJSONObject(j);
                String path = globalPrivilege.getString("path");
                logger.debug("parseJsonFileAndFetchGlobalApiAccessLevelsMap: path: " + path);
                JSONArray accessLevels = globalPrivilege.getJSONArray("accessLevels");

                List<String> accessLevelsList = new ArrayList<>();
                for (int k = 0; k < accessLevels.length(); k++) {
                    accessLevelsList.add(accessLevels.getString(k));
                }
                // A repeated path keeps only the last product's access levels.
                globalApiAccessLevelsMap.put(path, accessLevelsList);
            }
        }
        logger.debug("PrivilegeStorageBackendDiscovery: parseJsonFileAndFetchGlobalApiAccessLevelsMap: globalApiAccessLevelsMap: " + globalApiAccessLevelsMap);
        logger.info("PrivilegeStorageBackendDiscovery: parseJsonFileAndFetchGlobalApiAccessLevelsMap: End ");
        return globalApiAccessLevelsMap;
    }
}
