/*
 * Builds and sends a storage policy update through the PBM service, and looks up, lists, logs and
 * deletes storage profiles by name. Settings are first stored on an instance through its setters.
 * updateScaleoutProfile then fetches the capability metadata for the tag category, turns each
 * non-null setting of the instance passed in into one capability of a single rule set, and submits
 * it under the profile id found by name. Name lookups query all storage-resource profile ids and
 * then retrieve their contents to match names. Every server call goes through the inherited
 * connection, which must be usable before these methods run.
 */
package com.vmware.spbm.connection;

import com.vmware.pbm.InvalidArgumentFaultMsg;
import com.vmware.pbm.PbmCapabilityConstraintInstance;
import com.vmware.pbm.PbmCapabilityInstance;
import com.vmware.pbm.PbmCapabilityMetadata;
import com.vmware.pbm.PbmCapabilityMetadataPerCategory;
import com.vmware.pbm.PbmCapabilityProfileUpdateSpec;
import com.vmware.pbm.PbmCapabilityPropertyInstance;
import com.vmware.pbm.PbmCapabilitySubProfile;
import com.vmware.pbm.PbmCapabilitySubProfileConstraints;
import com.vmware.pbm.PbmDuplicateNameFaultMsg;
import com.vmware.pbm.PbmFaultProfileStorageFaultFaultMsg;
import com.vmware.pbm.PbmProfile;
import com.vmware.pbm.PbmProfileId;
import com.vmware.pbm.PbmProfileOperationOutcome;
import com.vmware.pbm.PbmServiceInstanceContent;
import com.vmware.spbm.connection.helpers.PbmUtil;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.RuntimeFaultFaultMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CreateSPBMProfile extends ConnectedServiceBase {
   /**
    * Service content, cached here by updateScaleoutProfile on each call; the other methods fetch
    * their own from the connection.
    */
   private PbmServiceInstanceContent spbmsc;

   private String tagCategoryName;
   private String profileName;
   /**
    * Extra key/value settings filled through setProperty and exposed by getPropMap.
    */
   private Map<String, String> propMap = new HashMap<String, String>();
   private String platformType;
   private String spaceEfficiency;
   private String tier;
   /**
    * Throughput bounds; min is only sent as part of the QoS rule that is built when max is
    * non-null.
    */
   private Long minThroughputIops;
   private Long maxThroughputIops;

   private static final Logger logger = LogManager.getLogger(CreateSPBMProfile.class);

   public void setSpaceEfficiency(String spaceEfficiency)
   {
      this.spaceEfficiency = spaceEfficiency;
   }

   public void setPlatformType(String platformType)
   {
      this.platformType = platformType;
   }

   public String getTier()
   {
      return tier;
   }

   public void setTier(String tier)
   {
      this.tier = tier;
   }

   /**
    * Reads the settings from cp but the profile name and tag category from this instance, so
    * callers pass the same object, as SPBMPolicyByVim25 does. Each setting that is sent is cleared
    * on cp, so a reused instance sends only what was set since the last call. Throws
    * InvalidArgumentFaultMsg when the tag category has no metadata; any failure of the update call
    * is logged and rethrown unchanged.
    */
   public void updateScaleoutProfile(CreateSPBMProfile cp)
         throws RuntimeFaultFaultMsg, com.vmware.pbm.RuntimeFaultFaultMsg, InvalidArgumentFaultMsg,
         PbmDuplicateNameFaultMsg, PbmFaultProfileStorageFaultFaultMsg
   {
      spbmsc = connection.getPbmServiceContent();
      ManagedObjectReference profileMgr = spbmsc.getProfileManager();
      // Metadata for the capabilities of the storage resource type, grouped by category.
      List<PbmCapabilityMetadataPerCategory> metadata = connection.getPbmPort().pbmFetchCapabilityMetadata(profileMgr,
            PbmUtil.getStorageResourceType(), null);
      // Narrows the metadata to the configured tag category; each capability below resolves its id
      // by name against this list.
      List<PbmCapabilityMetadataPerCategory> selectedCapabilityMetadataPerCategory = PbmUtil
            .getTagCategoryMetaList(tagCategoryName, metadata);
      if (selectedCapabilityMetadataPerCategory == null)
      {
         String errorMsg = "Specified Tag Category does not exist";
         throw new InvalidArgumentFaultMsg(errorMsg, null);
      }

      // Single rule set that collects one capability per non-null setting; with none set it is
      // sent empty.
      PbmCapabilitySubProfile ruleSet = new PbmCapabilitySubProfile();

      // Platform type becomes a one-property constraint whose capability id comes from the
      // metadata entry named "Platform Type".
      if (null != cp.getPlatformType())
      {
         PbmCapabilityPropertyInstance platformTypeProperty = new PbmCapabilityPropertyInstance();
         platformTypeProperty.setId("Platform Type");
         logger.info("Platform Type in capability : " + cp.getPlatformType());
         platformTypeProperty.setValue(cp.getPlatformType());
         // Cleared right after use so the value is not resent on a later call with the same
         // object.
         cp.setPlatformType(null);
         PbmCapabilityConstraintInstance rule4 = new PbmCapabilityConstraintInstance();
         rule4.getPropertyInstance().add(platformTypeProperty);
         PbmCapabilityMetadata pbmCapability4 = PbmUtil.getCapabilityMeta("Platform Type",
               selectedCapabilityMetadataPerCategory);
         PbmCapabilityInstance cap4 = new PbmCapabilityInstance();
         cap4.setId(pbmCapability4.getId());
         cap4.getConstraint().add(rule4);
         ruleSet.getCapability().add(cap4);
      }

      // Same shape as platform type, keyed by "Space Efficiency".
      if (null != cp.getSpaceEfficiency())
      {
         PbmCapabilityPropertyInstance spaceEfficiencyProperty = new PbmCapabilityPropertyInstance();
         spaceEfficiencyProperty.setId("Space Efficiency");
         logger.info("Space Efficiency in capability : " + cp.getSpaceEfficiency());
         spaceEfficiencyProperty.setValue(cp.getSpaceEfficiency());
         cp.setSpaceEfficiency(null);
         PbmCapabilityConstraintInstance rule5 = new PbmCapabilityConstraintInstance();
         rule5.getPropertyInstance().add(spaceEfficiencyProperty);
         PbmCapabilityMetadata pbmCapability5 = PbmUtil.getCapabilityMeta("Space Efficiency",
               selectedCapabilityMetadataPerCategory);
         PbmCapabilityInstance cap5 = new PbmCapabilityInstance();
         cap5.setId(pbmCapability5.getId());
         cap5.getConstraint().add(rule5);
         ruleSet.getCapability().add(cap5);
      }

      // Same shape again, keyed by "Tier".
      if (null != cp.getTier())
      {
         PbmCapabilityPropertyInstance tierProperty = new PbmCapabilityPropertyInstance();
         tierProperty.setId("Tier");
         logger.info("Tier in capability : " + cp.getTier());
         tierProperty.setValue(cp.getTier());
         cp.setTier(null);
         PbmCapabilityConstraintInstance rule6 = new PbmCapabilityConstraintInstance();
         rule6.getPropertyInstance().add(tierProperty);
         PbmCapabilityMetadata pbmCapability6 = PbmUtil.getCapabilityMeta("Tier",
               selectedCapabilityMetadataPerCategory);
         PbmCapabilityInstance cap6 = new PbmCapabilityInstance();
         cap6.setId(pbmCapability6.getId());
         cap6.getConstraint().add(rule6);
         ruleSet.getCapability().add(cap6);
      }


      // Max and min IOPS go into one constraint of the "QoS ThroughPut" capability. This branch
      // runs only when max is set, so a min set without a max is not sent and, not being cleared,
      // stays on cp.
      if (null != cp.getMaxThroughputIops())
      {
         logger.debug("Setting QOS values in policy update: profileName: " + this.profileName
               + " cp.getMaxThroughputIops(): " + this.maxThroughputIops + " MinThroughput: " + cp.getMinThroughputIops());
         PbmCapabilityPropertyInstance purposeProperty3 = new PbmCapabilityPropertyInstance();
         purposeProperty3.setId("MaxThroughput IOPS");
         logger.info("MaxThroughput IOPS in capability : " + cp.getMaxThroughputIops());
         purposeProperty3.setValue(cp.getMaxThroughputIops());
         cp.setMaxThroughputIops(null);


         PbmCapabilityPropertyInstance purposeProperty4 = new PbmCapabilityPropertyInstance();
         purposeProperty4.setId("MinThroughput IOPS");
         logger.info("MinThroughput IOPS in capability : " + cp.getMinThroughputIops());
         // A missing min is sent as 0; for example, max 5000 with no min gives the pair 5000 and
         // 0.
         purposeProperty4.setValue(null != cp.getMinThroughputIops() ? cp.getMinThroughputIops().longValue() : 0l);
         cp.setMinThroughputIops(null);

         PbmCapabilityConstraintInstance rule3 = new PbmCapabilityConstraintInstance();
         rule3.getPropertyInstance().add(purposeProperty3);
         rule3.getPropertyInstance().add(purposeProperty4);

         PbmCapabilityMetadata pbmCapability2 = PbmUtil.getCapabilityMeta("QoS ThroughPut",
               selectedCapabilityMetadataPerCategory);
         logger.debug("capabilityMetadata2 for maxThroughput: " + pbmCapability2);
         PbmCapabilityInstance purposeCap = new PbmCapabilityInstance();
         purposeCap.setId(pbmCapability2.getId());
         purposeCap.getConstraint().add(rule3);
         ruleSet.getCapability().add(purposeCap);
      }





      logger.info("Final Capabilities size we have to update : " + ruleSet.getCapability().size());
      logger.debug("final ruleSet: " + ruleSet.toString());


      // Update profile

      PbmCapabilitySubProfileConstraints constraints = new PbmCapabilitySubProfileConstraints();
      // constraints is new and empty here, so the name is always "Rule-Set1".
      ruleSet.setName("Rule-Set" + (constraints.getSubProfiles().size() + 1));
      constraints.getSubProfiles().add(ruleSet);
      logger.debug("final constraints: " + constraints.toString());

      // The update spec keeps the profile's name and replaces its constraints with the single rule
      // set.
      PbmCapabilityProfileUpdateSpec updateSpec = new PbmCapabilityProfileUpdateSpec();
      updateSpec.setName(profileName);
      updateSpec.setConstraints(constraints);

      try
      {

         // The id is resolved by name at update time, which costs two extra server calls; a name
         // that matches no profile yields a null id.
         connection.getPbmPort().pbmUpdate(profileMgr, getProfileId(getProfileName()), updateSpec);
      }
      catch (Exception e)
      {
         // Catching Exception and rethrowing it compiles because only the declared checked faults
         // can reach here; the log adds the profile name to the error.
         logger.debug("error in updating profile: " + profileName + " : " + e.getMessage(), e);
         throw e;
      }

   }

   /**
    * Returns the ids of all storage-resource profiles from one query, without their contents.
    */
   public List<PbmProfileId> getProfileIdList() throws InvalidArgumentFaultMsg, com.vmware.pbm.RuntimeFaultFaultMsg
   {
      List<PbmProfileId> profileIDs = connection.getPbmPort().pbmQueryProfile(
            connection.getPbmServiceContent().getProfileManager(), PbmUtil.getStorageResourceType(), null);
      logger.info("No. of storage profiles are " + profileIDs.size());
      logger.info("Profile Name list = " + profileIDs);
      return profileIDs;
   }

   /**
    * Makes two round trips, ids first and then contents for names; the content call is skipped
    * when there are no ids, which gives an empty list.
    */
   public List<String> getProfileNamesList() throws InvalidArgumentFaultMsg, com.vmware.pbm.RuntimeFaultFaultMsg
   {
      List<String> profileName = new ArrayList<String>();
      List<PbmProfileId> profileIDs = connection.getPbmPort().pbmQueryProfile(
            connection.getPbmServiceContent().getProfileManager(), PbmUtil.getStorageResourceType(), null);

      logger.info("No. of storage profiles are " + profileIDs.size());
      if (!profileIDs.isEmpty())
      {
         List<PbmProfile> profiles = connection.getPbmPort().pbmRetrieveContent(
               connection.getPbmServiceContent().getProfileManager(), profileIDs);
         for (PbmProfile profile : profiles)
         {
            profileName.add(profile.getName());
         }
      }
      logger.info("Profile Name list = " + profileName);
      return profileName;
   }

   /**
    * Uses the same two-step fetch as getProfileNamesList, but only logs the name, unique id and
    * description of each profile.
    */
   public void getAllProfileDetails() throws InvalidArgumentFaultMsg, com.vmware.pbm.RuntimeFaultFaultMsg
   {
      List<PbmProfileId> profileIDs = connection.getPbmPort().pbmQueryProfile(
            connection.getPbmServiceContent().getProfileManager(), PbmUtil.getStorageResourceType(), null);

      logger.info("No. of storage profiles are " + profileIDs.size());
      if (!profileIDs.isEmpty())
      {
         List<PbmProfile> profiles = connection.getPbmPort().pbmRetrieveContent(
               connection.getPbmServiceContent().getProfileManager(), profileIDs);
         for (PbmProfile profile : profiles)
         {
            logger.info("Profile Details Start -------------- : ");
            logger.info("ProfileName : " + profile.getName());
            logger.info("profile.getProfileId().getUniqueId() : " + profile.getProfileId().getUniqueId());
            logger.info("profile.getDescription() : " +profile.getDescription());


            logger.info("Profile Details End -------------- : ");
         }
      }

   }

   /**
    * Matches an exact, case-sensitive name over every profile; with duplicate names the last one
    * returned wins. Returns null for a null name or when nothing matches.
    */
   public PbmProfileId getProfileId(String profileName)throws InvalidArgumentFaultMsg, com.vmware.pbm.RuntimeFaultFaultMsg{
      if (profileName == null)
         return null;
      PbmProfileId profileId = null;
      List<PbmProfileId> profileIds = getProfileIdList();
      
      logger.debug("getProfileId: profileIds: "+profileIds +" profileIds size: "+profileIds.size());
      
      List<PbmProfile> profiles = connection.getPbmPort().pbmRetrieveContent(
            connection.getPbmServiceContent().getProfileManager(), profileIds);
      logger.debug("getProfileId: profiles: "+ profiles +" profiles size: "+profiles.size()+" profileName: " + profileName);
      for (PbmProfile profile : profiles){
         logger.debug("getProfileId: profile: "+ profile.getName());
         if (profileName.equals(profile.getName())){
            profileId = profile.getProfileId();
         }
      }
      logger.debug("ProfileId of " + profileName + " profileName is " + profileId);
      return profileId;
   }

   /**
    * Returns the unique id string of the profile found by getProfileId.
    */
   public String getProfileIdString(String profileName) throws InvalidArgumentFaultMsg, com.vmware.pbm.RuntimeFaultFaultMsg
   {
      PbmProfileId profileIdString = getProfileId(profileName);
      return profileIdString.getUniqueId();
   }

   /**
    * Looks up each name separately, so n names cost n query and retrieve pairs before one bulk
    * delete; the per-profile outcomes are only logged.
    */
   public void deleteProfile(List<String> profileNames) throws InvalidArgumentFaultMsg, com.vmware.pbm.RuntimeFaultFaultMsg
   {
      List<PbmProfileId> profileIdsForDelete = new ArrayList<PbmProfileId>();
      for (String profileName : profileNames)
         profileIdsForDelete.add(getProfileId(profileName));
      logger.info("Profile IDs are going to be deleted : " + profileIdsForDelete);
      List<PbmProfileOperationOutcome> result = connection.getPbmPort().pbmDelete(
            connection.getPbmServiceContent().getProfileManager(), profileIdsForDelete);
      logger.info(result.toString());
   }

   public void setProfileName(String profileName)
   {
      this.profileName = profileName;
   }

   public String getProfileName()
   {
      return this.profileName;
   }

   public void setTagCategoryName(String tagCategoryName)
   {
      this.tagCategoryName = tagCategoryName;
   }

   public void setProperty(String key, String value)
   {
      propMap.put(key, value);
   }

   public Long getMaxThroughputIops()
   {

      return maxThroughputIops;
   }

   public Long getMinThroughputIops()
   {
      return minThroughputIops;
   }

   public void setMaxThroughputIops(Long maxThroughputIops)
   {
      this.maxThroughputIops = maxThroughputIops;
   }

   public void setMinThroughputIops(Long minThroughputIops)
   {
      this.minThroughputIops = minThroughputIops;
   }

   public PbmServiceInstanceContent getSpbmsc()
   {
      return spbmsc;
   }

   public String getTagCategoryName()
   {
      return tagCategoryName;
   }

   public Map<String, String> getPropMap()
   {
      return propMap;
   }

   public String getPlatformType()
   {
      return platformType;
   }

   public String getSpaceEfficiency()
   {
      return spaceEfficiency;
   }

   public void setSpbmsc(PbmServiceInstanceContent spbmsc)
   {
      this.spbmsc = spbmsc;
   }

   @Override
   public String toString()
   {
      return "CreateSPBMProfile [spbmsc=" + spbmsc + ", tagCategoryName=" + tagCategoryName + ", profileName="
            + profileName + ", propMap=" + propMap + ", platformType=" + platformType + ", spaceEfficiency="
            + spaceEfficiency + ", minThroughputIops=" + minThroughputIops + ", maxThroughputIops=" + maxThroughputIops
            + "]";
   }

   public void setPropMap(Map<String, String> propMap)
   {
      this.propMap = propMap;
   }
}
