/*
 * Holds the table from privilege keys to the privileges each one requires. Each entry splits into
 * a VSPHERE list used as given and a CUSTOM list that PrivilegeService prefixes with its group.
 * The table is filled once, in a static initializer, when the class loads.
 */
package com.soltevo.vasa.commons.rbac;

import java.util.HashMap;

public class PrivilegesConstants {

  public static final String VSPHERE = "VSPHERE";
  public static final String CUSTOM = "CUSTOM";
  
  /**
   * Any value map may lack either entry. Only VP_REGISTRATION and VP_UNREGISTRATION have a CUSTOM
   * entry, and PrivilegeService checks for each entry before reading it.
   */
  public static final HashMap<String, HashMap<String, String[]>> PRIVILEGES_MAP;

  static {
	PRIVILEGES_MAP = new HashMap<String, HashMap<String, String[]>>();
	
	 HashMap<String, String[]> vpViewHash = new HashMap<String, String[]>();
	 vpViewHash.put(VSPHERE, new String[] { "StorageViews.View" });
	 PRIVILEGES_MAP.put("VP_VIEW", vpViewHash);
	
	 HashMap<String, String[]> vpRegistrationHash = new HashMap<String, String[]>();
	 vpRegistrationHash.put(VSPHERE, new String[] { "StorageViews.ConfigureService" });
	 vpRegistrationHash.put(CUSTOM, new String[] { "vasa.enable" });
	 PRIVILEGES_MAP.put("VP_REGISTRATION", vpRegistrationHash);
	
	 HashMap<String, String[]> vpUnRegistrationHash = new HashMap<String, String[]>();
	 vpUnRegistrationHash.put(VSPHERE, new String[] { "StorageViews.ConfigureService" });
	 vpUnRegistrationHash.put(CUSTOM, new String[] { "vasa.disable" });
	 PRIVILEGES_MAP.put("VP_UNREGISTRATION", vpUnRegistrationHash);
	
	 HashMap<String, String[]> vcRefreshHostCertificatesHash = new HashMap<String, String[]>();
	 vcRefreshHostCertificatesHash.put(VSPHERE, new String[] { "Certificate.Manage" });
	 PRIVILEGES_MAP.put("VC_REFRESH_HOST_CERTIFICATES", vcRefreshHostCertificatesHash);
	
	 HashMap<String, String[]> vmStoragePolicyProv = new HashMap<String, String[]>();
	 // Both ids go into the single list passed to AuthorizationUtil, which decides whether both or
	 // either must be held.
	 vmStoragePolicyProv.put(VSPHERE, new String[] { "StorageProfile.Update", "StorageProfile.View"});
	 PRIVILEGES_MAP.put("VM_STORAGE_POLICY_PROVISIONING", vmStoragePolicyProv);
	
	 HashMap<String, String[]> vmStoragePolicyView = new HashMap<String, String[]>();
	 vmStoragePolicyView.put(VSPHERE, new String[] { "StorageProfile.View" });
	 PRIVILEGES_MAP.put("VM_STORAGE_POLICY_VIEW", vmStoragePolicyView);
  }
}
