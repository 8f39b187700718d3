/*
 * Builds the capability schema that is reported to VMware. The schema pairs vendor info and
 * namespace info with capability metadata grouped by SPBM category. queryCapabilityMetadata always
 * builds a single schema with id "0.1" and checks any requested ids against it.
 * getCapabilitySchema chooses the capability list from config flags, then
 * populateCapabilitySchemaWithCapabilities groups that list by category and buildCategory turns
 * each member into a metadata bean. getReplicationCapabilitySchema assembles a second schema,
 * "0.2", for the replication namespace in the same way.
 */
package com.soltevo.vasa.vvol.support.profiles;

import com.soltevo.vasa.provider.util.VvolConfig;
import com.soltevo.vasa.provider.utility.CapabilityProfileUtility;
import com.soltevo.vasa.vvol.data.CapabilityIdBean;
import com.soltevo.vasa.vvol.data.CapabilityMetadataBean;
import com.soltevo.vasa.vvol.data.CapabilityMetadataPerCatBean;
import com.soltevo.vasa.vvol.data.CapabilitySchemaBean;
import com.soltevo.vasa.vvol.data.ExtendedElementDescBean;
import com.soltevo.vasa.vvol.data.NamespaceInfoBean;
import com.soltevo.vasa.vvol.data.NonVaioDataServiceInfoBean;
import com.soltevo.vasa.vvol.data.VendorInfoBean;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.support.ErrorMapper;
import com.soltevo.vasa.vvol.support.VMWareFacingManager;
import com.soltevo.vasa.vvol.support.profiles.capabilities.MaxThroughputIopsCapability;
import com.soltevo.vasa.vvol.support.profiles.capabilities.MinThroughputIopsCapability;
import com.soltevo.vasa.vvol.support.profiles.capabilities.base.BaseStorageCapability;
import com.soltevo.vasa.vvol.util.Messages;
import com.soltevo.vasa.vvol.util.Utils;
import com.vmware.vim.vasa.data.xsd.LineOfServiceEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("storageProfileExposer")
@Scope("prototype")
public class StorageProfileExposer extends VMWareFacingManager
{

  @Autowired
  private VvolConfig vvolConfig;

  /**
   * Compared case-insensitively with "true" in getCapabilitySchema. Any other value, including
   * null, selects the basic capability list.
   */
  @Value("${direct.svm.support}")
  private String enableDirectSvmVvols;

  @Autowired
  private CapabilityProfileUtility capabilityProfileUtility;
  
  /**
   * When Utils.isReal accepts schemaId, the list must name exactly the one schema built here. For
   * example, ["0.1"] passes, ["0.1","0.2"] fails the size check, and ["0.2"] fails the match. Both
   * failures throw the namespace-mismatch NotFoundException.
   */
  public List<CapabilitySchemaBean> queryCapabilityMetadata(List<String> schemaId)
      throws InvalidSessionException, NotFoundException, StorageFaultException
  {
    List<CapabilitySchemaBean> csb = new ArrayList<CapabilitySchemaBean>();
    csb.add(getCapabilitySchema());

    if (Utils.isReal(schemaId)) {
      // csb always holds one entry at this point.
      if (schemaId.size() != csb.size()) {
        throw ErrorMapper.newNotFoundException(
            Messages.get("cmode.vasa.provider.namespace.mismatch", schemaId));
      }
      for (String msg : schemaId) {
        boolean found = false;
        for (CapabilitySchemaBean curr : csb) {
          // String.valueOf turns a null entry into "null", so a null id counts as no match rather
          // than throwing.
          if (String.valueOf(msg).equals(curr.getSchemaId())) {
            found = true;
          }
        }
        if (!found) {
          throw ErrorMapper.newNotFoundException(
              Messages.get("cmode.vasa.provider.namespace.mismatch", schemaId));
        }
      }
    }

    return csb;
  }

  /**
   * Builds the replication schema with id and namespace version "0.2". Its line of service is
   * REPLICATION, and it lists the main vvol namespace as the compatible persistence namespace. Its
   * capabilities are the static replication list followed by the SnapMirror capabilities from
   * capabilityProfileUtility.
   */
  private CapabilitySchemaBean getReplicationCapabilitySchema()
  {

    CapabilitySchemaBean replicationSchema = new CapabilitySchemaBean();
    replicationSchema.setVendorInfo(getVendorInfo());
    replicationSchema.setSchemaId("0.2");

    NamespaceInfoBean namespaceInfoBean = new NamespaceInfoBean();
    namespaceInfoBean.setNamespace(vvolConfig.getVPReplicationNameSpaceVvol());
    namespaceInfoBean.setVersion("0.2");
    replicationSchema.setNamespaceInfo(namespaceInfoBean);

    NonVaioDataServiceInfoBean lineOfServiceInfo = new NonVaioDataServiceInfoBean();

    ExtendedElementDescBean name = new ExtendedElementDescBean();
    name.setKey("ntap.capabilityMetaData.lineOfService.replication");
    name.setLabel("NTAP Replication");
    name.setMessageCatalogKeyPrefix("ntap.capabilityMetaData.lineOfService.replication");
    name.setSummary("Replication Policy");

    lineOfServiceInfo.setName(name);

    ExtendedElementDescBean description = new ExtendedElementDescBean();
    description.setKey("ntap.capabilityMetaData.lineOfService.replication.description");
    description.setLabel("NTAP Replication");
    description
        .setMessageCatalogKeyPrefix("ntap.capabilityMetaData.lineOfService.replication.description");
    description.setSummary("Replication Policy");

    lineOfServiceInfo.setDescription(description);

    lineOfServiceInfo.setLineOfService(LineOfServiceEnum.REPLICATION.name());
    lineOfServiceInfo.getCompatiblePersistenceSchemaNamespace()
        .add(vvolConfig.getVPNameSpaceVvol());
    replicationSchema.setLineOfService(lineOfServiceInfo);

    List<BaseStorageCapability> toUse = new ArrayList<>();
    toUse.addAll(StorageProfileManager.REPLICATION_STORAGE_CAPABILITIES);
    toUse.addAll(capabilityProfileUtility.getSnapMirrorCapability());

    populateCapabilitySchemaWithCapabilities(replicationSchema, toUse, true,
        vvolConfig.getVPReplicationNameSpaceVvol());

    return replicationSchema;
  }

  private CapabilitySchemaBean getCapabilitySchema()
  {
    // The schema id "0.1" set by getPartialCapabilitySchema is the value that
    // queryCapabilityMetadata compares against.
    CapabilitySchemaBean retVal = getPartialCapabilitySchema();

    retVal.setNamespaceInfo(getNamespaceInfo());

    List<BaseStorageCapability> toUse = new ArrayList<BaseStorageCapability>();
    // When basic capabilities are not exposed, toUse stays empty, and the schema gets no category
    // entries.
    if (vvolConfig.shouldExposeBasicCapabilities()) {
      // Direct SVM support narrows the list to the single space-efficiency capability. Otherwise
      // all four basic capabilities are used.
      if ((this.enableDirectSvmVvols != null) && ("true".equalsIgnoreCase(this.enableDirectSvmVvols)))
        toUse.addAll(StorageProfileManager.DIRECT_SVM_BASIC_STORAGE_CAPABILITIES);
      else {
        toUse.addAll(StorageProfileManager.BASIC_STORAGE_CAPABILITIES);
      }
    }

    populateCapabilitySchemaWithCapabilities(retVal, toUse, true,
        vvolConfig.getVPNameSpaceVvol());

    return retVal;
  }

  public NamespaceInfoBean getNamespaceInfo()
  {
    NamespaceInfoBean retVal = new NamespaceInfoBean();
    retVal.setNamespace(vvolConfig.getVPNameSpaceVvol());
    retVal.setVersion("0.1");
    return retVal;
  }

  private VendorInfoBean getVendorInfo()
  {
    VendorInfoBean retVal = new VendorInfoBean();
    retVal.setVendorUuid(vvolConfig.getVendorUUID());
    retVal.setInfo(getExtendedElementDescription(vvolConfig.getVendorInfo()));

    return retVal;
  }

  /**
   * The key serves as both key and label. The summary is the user description of the capability
   * whose name or VMware-facing name equals the key, and falls back to the key itself. The lookup
   * covers only StorageProfileManager's combined list.
   */
  public ExtendedElementDescBean getExtendedElementDescription(String key)
  {
    ExtendedElementDescBean eed = new ExtendedElementDescBean();
    eed.setKey(key);
    eed.setLabel(key);
    eed.setMessageCatalogKeyPrefix("");

    if (null != StorageProfileManager.getStorageCapabilityByName(key)) {
      eed.setSummary(StorageProfileManager.getStorageCapabilityByName(key).getUserDescription());
    } else {
      eed.setSummary(key);
    }

    return eed;
  }

  public CapabilitySchemaBean getPartialCapabilitySchema()
  {
    CapabilitySchemaBean retVal = new CapabilitySchemaBean();
    retVal.setVendorInfo(getVendorInfo());
    retVal.setSchemaId("0.1");

    return retVal;
  }

  /**
   * Distinct categories are collected first, so each category produces exactly one entry.
   * Categories go in the order returned by Utils.getSortedList rather than HashSet order. With an
   * empty collection, nothing is added to retVal.
   */
  private void populateCapabilitySchemaWithCapabilities(CapabilitySchemaBean retVal,
      Collection<? extends BaseStorageCapability> capabilities,
      boolean isNetappNamespaceCapabilities, String namespace)
  {
    // get the categories represented
    Set<String> possibleCategories = new HashSet<String>();
    for (BaseStorageCapability curr : capabilities) {
      possibleCategories.add(curr.getSPBMCategory());
    }

    for (String category : Utils.getSortedList(possibleCategories)) {
      retVal.getCapabilityMetadataPerCategory()
          .add(buildCategory(category, namespace, capabilities,
                  isNetappNamespaceCapabilities));
    }
  }
  
  /**
   * Scans the whole collection for members of this category, so the total work is categories times
   * capabilities. Each match contributes one metadata bean whose id is built from the capability's
   * name and namespace, and whose summary is built from its VMware-facing name.
   */
  private CapabilityMetadataPerCatBean buildCategory(String name, String namespace,
      Collection<? extends BaseStorageCapability> bscs, boolean isNetappNamespaceCapabilities)
  {
    CapabilityMetadataPerCatBean retVal = new CapabilityMetadataPerCatBean();

    retVal.setCategory(name);

    for (BaseStorageCapability curr : bscs) {
      if (name.equals(curr.getSPBMCategory())) {
        CapabilityMetadataBean splat = new CapabilityMetadataBean();
        
        // the throughput capability is exposed as separate max and min IOPS properties
        if(curr.getName().equalsIgnoreCase("QoS ThroughPut")){
          MaxThroughputIopsCapability maxThroughputIopsCapability = new MaxThroughputIopsCapability();
          MinThroughputIopsCapability minThroughputIopsCapability = new MinThroughputIopsCapability();
          
          splat.setCapabilityId(getCapabilityId(curr.getName(), namespace));
          
          splat.getPropertyMetadata().add(maxThroughputIopsCapability.getPropertyMetadata());
          splat.getPropertyMetadata().add(minThroughputIopsCapability.getPropertyMetadata());
        }
        else{
          splat.setMandatory(Boolean.TRUE);
          splat.setCapabilityId(getCapabilityId(curr.getName(), namespace));
          splat.getPropertyMetadata().add(curr.getPropertyMetadata());
        }
        // The description lookup falls back to this name when no capability matches it.
        ExtendedElementDescBean eed = getExtendedElementDescription(curr.getVMWareFacingName());
        splat.setSummary(eed);
        retVal.getCapabilityMetadata().add(splat);
      }
    }

    return retVal;
  }

  public CapabilityIdBean getCapabilityId(String name, String namespace)
  {
    CapabilityIdBean retVal = new CapabilityIdBean();
    retVal.setNamespace(namespace);
    retVal.setId(name);
    return retVal;
  }

  /**
   * Package-private overload that uses the main vvol namespace.
   */
  CapabilityIdBean getCapabilityId(String name)
  {
    return getCapabilityId(name, vvolConfig.getVPNameSpaceVvol());
  }
}
