/*
 * Applies a map of policy attributes to an existing storage policy on a vCenter server. On the
 * first call to getCreateSPBMProfile, the host and credentials set on the instance are used to
 * build a connection and one CreateSPBMProfile. updatePolicyScaleout copies recognised map keys
 * onto that object, starts it, runs its update, and stops it even when the update throws.
 */
package com.vmware.spbm.connection;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SPBMPolicyByVim25
{
   private static final Logger logger = LogManager.getLogger(SPBMPolicyByVim25.class);

   /**
    * One profile object and connection per instance, made with this instance's host and
    * credentials on first use.
    */
   private CreateSPBMProfile cp = null;
   private String vCenterIp;
   private String vCenterUserName;
   private String vCenterPassword;

   /** @return the vCenterIp */
   public String getvCenterIp()
   {
      return vCenterIp;
   }

   /** @param vCenterIp
    *           the vCenterIp to set */
   public void setvCenterIp(String vCenterIp)
   {
      this.vCenterIp = vCenterIp;
   }

   /** @return the vCenterUserName */
   public String getvCenterUserName()
   {
      return vCenterUserName;
   }

   /** @param vCenterUserName
    *           the vCenterUserName to set */
   public void setvCenterUserName(String vCenterUserName)
   {
      this.vCenterUserName = vCenterUserName;
   }

   /** @return the vCenterPassword */
   public String getvCenterPassword()
   {
      return vCenterPassword;
   }

   /** @param vCenterPassword
    *           the vCenterPassword to set */
   public void setvCenterPassword(String vCenterPassword)
   {
      this.vCenterPassword = vCenterPassword;
   }

   /**
    * Only keys present in policyAttr are applied; a missing "spbmProfileName" sets a null name.
    * The tag category is always "PerformanceCat". IOPS values are parsed as long, so a non-numeric
    * value throws NumberFormatException before the connection is started.
    */
   public void updatePolicyScaleout(Map<String, String> policyAttr) throws Exception
   {
      //get capability object and set values
         getCreateSPBMProfile();
         cp.setProfileName(policyAttr.get("spbmProfileName"));
         cp.setTagCategoryName("PerformanceCat");
         

         if (policyAttr.containsKey("platformType"))
         {
            logger.info("platformType set to : " + policyAttr.get("platformType"));
            cp.setPlatformType(policyAttr.get("platformType"));
         }
         // Space Efficiency
         if (policyAttr.containsKey("Space Efficiency"))
         {
            logger.info("Space Efficiency set to : " + policyAttr.get("Space Efficiency"));
            cp.setSpaceEfficiency(policyAttr.get("Space Efficiency"));
         }
         
         if (policyAttr.containsKey("Tier"))
         {
            logger.info("Tier set to : " + policyAttr.get("Tier"));
            cp.setTier(policyAttr.get("Tier"));
         }

         if (policyAttr.containsKey("MaxThroughput IOPS"))
         {
            logger.info("MaxThroughput IOPS set to : " + policyAttr.get("MaxThroughput IOPS"));
            cp.setMaxThroughputIops(Long.parseLong(policyAttr.get("MaxThroughput IOPS")));
         }

         if (policyAttr.containsKey("MinThroughput IOPS"))
         {
            logger.info("MinThroughput IOPS set to : " + policyAttr.get("MinThroughput IOPS"));
            cp.setMinThroughputIops(Long.parseLong(policyAttr.get("MinThroughput IOPS")));
         }
         
          // Replication settings are stored only when all three keys are present; the map key
          // "Replication_Schedule" is stored as "Replication Schedule".
          if (policyAttr.containsKey("ProfileName") && policyAttr.containsKey("Replication") && 
                 policyAttr.containsKey("Replication_Schedule"))
         {
             cp.setProperty("Replication", policyAttr.get("Replication"));
             cp.setProperty("Replication Schedule", policyAttr.get("Replication_Schedule"));
             cp.setProperty("ProfileName",policyAttr.get("ProfileName"));
         }  

         // start must come before the update that uses the connection; stop runs in finally on
         // every path.
         cp.start();

         try
         {
            //update profile
            cp.updateScaleoutProfile(cp);
         }
         finally
         {
            cp.stop();
         }
   }

   public CreateSPBMProfile getCreateSPBMProfile()
   {
      if (cp == null) {
         Connection connection = new BasicConnection();
         connection.setIgnoreCert(false);
         connection.setVcUrl("https://" + getvCenterIp() + "/sdk/vimService");
         logger.info("VCenter URL : https://" + getvCenterIp() + "/sdk/vimService");
         logger.info("UserName : " + getvCenterUserName());
         connection.setUsername(getvCenterUserName());
         connection.setPassword(getvCenterPassword());

         cp = new CreateSPBMProfile();
         cp.setConnection(connection);
      }
      return cp;
   }

}
