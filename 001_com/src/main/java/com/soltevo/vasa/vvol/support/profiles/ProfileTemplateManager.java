/*
 * Builds system-defined datastore capability profiles stamped with the current release
 * information, and finds a profile by name in a list. initializeSystemProfile fills the common
 * fields, and getVersion72Templates uses it to return a one-element list holding a "Bronze"
 * profile. getVersion96P1Templates returns null.
 */
package com.soltevo.vasa.vvol.support.profiles;

import com.soltevo.mongo.model.DatastoreCapabilityProfile;
import com.soltevo.vasa.provider.externalservice.policy.service.PolicyClientService;
import com.soltevo.vasa.vvol.api.SpringWrapper;
import com.soltevo.vasa.vvol.util.Utils;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class ProfileTemplateManager
{

  @Autowired
  private PolicyClientService policyClientService;

  /**
   * Computed once, when the class is loaded.
   */
  public static final String SHIPPING_VERSION = Utils.getReleaseInformation();


  private static Logger logger = LogManager.getLogger(ProfileTemplateManager.class);
  /**
   * Read from the config each time an instance is constructed, so the config must be reachable
   * through SpringWrapper at that point.
   */
  private String NAMESPACE = SpringWrapper.getVvolConfig().getVPNameSpace();

  /**
   * Linear scan that returns the first profile whose name equals the argument. It returns null for
   * an empty list or no match, and name must be non-null because equals is called on it.
   */
  private DatastoreCapabilityProfile findByName(List<DatastoreCapabilityProfile> beans, String name)
  {
    for (DatastoreCapabilityProfile curr : beans) {
      if (name.equals(curr.getName())) {
        return curr;
      }
    }

    return null;
  }

  /**
   * The version is fetched again on every call, and the type is always "System-defined".
   */
  private DatastoreCapabilityProfile initializeSystemProfile(String name, String description)
  {
    DatastoreCapabilityProfile masterProfile = new DatastoreCapabilityProfile();
    masterProfile.setDescription(description);
    masterProfile.setName(name);
    masterProfile.setVpVersion(Utils.getReleaseInformation());
    masterProfile.setType("System-defined");

    return masterProfile;
  }

  private List<DatastoreCapabilityProfile> getVersion72Templates()
  {
    DatastoreCapabilityProfile bronzeProfile = initializeSystemProfile("Bronze",
        "Automatically generated profile for Bronze level Service for FAS platform");
    return Utils.toList(bronzeProfile);
  }

  /**
   * Returns null, not an empty list, so a caller must check for null before iterating.
   */
  private List<DatastoreCapabilityProfile> getVersion96P1Templates()
  {
    return null;
  }
}
