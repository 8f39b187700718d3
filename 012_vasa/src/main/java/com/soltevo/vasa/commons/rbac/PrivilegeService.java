/*
 * Decides whether the caller holds the privileges behind a named key from
 * PrivilegesConstants.PRIVILEGES_MAP. hasPrivilege expands the key into a list of privilege ids
 * and hands that list to AuthorizationUtil, which makes the decision.
 */
package com.soltevo.vasa.commons.rbac;

import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class PrivilegeService {

  private static final Logger logger = LoggerFactory.getLogger(PrivilegeService.class);

  /**
   * Read once when the class loads; changing the environment variable afterwards has no effect.
   */
  public static final String PRIVILEGES_GROUP =
      System.getenv().getOrDefault("PRIVILEGES_GROUP", "netappAstra");

  @Autowired
  AuthorizationUtil authorizationUtil;

  @Value("${storage.provider:#{null}}")
  String storageProvider;

  public Boolean hasPrivilege(String privilegeKey) {
    logger.info("Verifying privilege for : " + privilegeKey);
    // When storage.provider is unset, the field is null and equals returns false, so the full
    // check runs; only the single matching value skips it.
    if("ONTAPVP".equals(storageProvider)){
      return true;
    }
    ArrayList<String> privilegesList = new ArrayList<>();
    // privilegeKey must be one of the keys put into PRIVILEGES_MAP.
    HashMap<String, String[]> privileges = PrivilegesConstants.PRIVILEGES_MAP.get(privilegeKey);
    if (privileges.containsKey(PrivilegesConstants.VSPHERE)) {
      privilegesList.addAll(Arrays.asList(privileges.get(PrivilegesConstants.VSPHERE)));
    }
    if (privileges.containsKey(PrivilegesConstants.CUSTOM)) {
      // Custom ids get the group prefix: VP_REGISTRATION with group G yields
      // StorageViews.ConfigureService and G.vasa.enable.
      for (String privilege : privileges.get(PrivilegesConstants.CUSTOM)) {
        privilegesList.add(PRIVILEGES_GROUP + "." + privilege);
      }
    }
    return authorizationUtil.hasPrivilege(privilegesList);
  }

}
