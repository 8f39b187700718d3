/*
 * Holds the static capability lists that StorageProfileExposer uses to build its schemas, and a
 * name lookup over a combined list. The combined list is filled in the static initializer with the
 * basic capabilities only, so the lookup finds none of the replication entries.
 * getExtendedElementDescription delegates to the exposer bean obtained through SpringWrapper.
 */
package com.soltevo.vasa.vvol.support.profiles;

import com.soltevo.vasa.vvol.api.SpringWrapper;
import com.soltevo.vasa.vvol.data.ExtendedElementDescBean;
import com.soltevo.vasa.vvol.support.VMWareFacingManager;
import com.soltevo.vasa.vvol.support.profiles.capabilities.PlatformTypeStorageCapability;
import com.soltevo.vasa.vvol.support.profiles.capabilities.QosStorageCapability;
import com.soltevo.vasa.vvol.support.profiles.capabilities.ReplicationStorageCapability;
import com.soltevo.vasa.vvol.support.profiles.capabilities.SpaceEfficiencyStorageCapability;
import com.soltevo.vasa.vvol.support.profiles.capabilities.TierStorageCapability;
import com.soltevo.vasa.vvol.support.profiles.capabilities.base.BaseStorageCapability;
import com.soltevo.vasa.vvol.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("storageProfileManager")
@Scope("prototype")
public class StorageProfileManager extends VMWareFacingManager
{

  /**
   * Static fields are initialized in textual order, so this list is assigned before the static
   * block below copies it.
   */
  static List<? extends BaseStorageCapability> BASIC_STORAGE_CAPABILITIES = Utils.toList(
      new PlatformTypeStorageCapability(),
      new TierStorageCapability(),
      new QosStorageCapability() ,
      new SpaceEfficiencyStorageCapability());

  static List<? extends BaseStorageCapability> REPLICATION_STORAGE_CAPABILITIES = Utils.toList(new ReplicationStorageCapability());

  /**
   * The direct-SVM list holds its own SpaceEfficiencyStorageCapability instance, separate from the
   * one in the basic list.
   */
  static List<? extends BaseStorageCapability> DIRECT_SVM_BASIC_STORAGE_CAPABILITIES = Utils.toList(new SpaceEfficiencyStorageCapability());

  static List<BaseStorageCapability> ALL_STORAGE_CAPABILITIES_ACROSS_NAMESPACES = new ArrayList<BaseStorageCapability>();

  /**
   * Only the basic list is copied. Anything added to the other lists stays invisible to
   * getStorageCapabilityByName.
   */
  static
  {
    ALL_STORAGE_CAPABILITIES_ACROSS_NAMESPACES.addAll(BASIC_STORAGE_CAPABILITIES);
  }

  /**
   * Matches on either the internal name or the VMware-facing name. The first match in list order
   * wins, and null is returned when nothing matches.
   */
  public static BaseStorageCapability getStorageCapabilityByName(String name)
  {
    for (BaseStorageCapability curr : ALL_STORAGE_CAPABILITIES_ACROSS_NAMESPACES) {
      if (curr.getName().equals(name)) {
        return curr;
      }
      if (curr.getVMWareFacingName().equals(name)) {
        return curr;
      }
    }

    return null;
  }

  public static ExtendedElementDescBean getExtendedElementDescription(String key)
  {
    // Fetches the exposer through SpringWrapper on every call instead of holding a reference.
    return SpringWrapper.getStorageProfileExposer().getExtendedElementDescription(key);
  }

}
