/*
 * Lists the job kinds known to the job manager, each bound to the exact string used on the wire.
 * Jackson writes a constant as that string through getValue and reads it back through fromValue,
 * so both depend only on the value passed to the constructor. toString returns the same string, so
 * logs and messages show the wire form rather than the constant name.
 */
package com.soltevo.vasa.commons.externalservice.jobmanager.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * The Job Type.
 */
public enum JobType {
  
  /**
   * The wire string is not always the constant name in mixed case, and its capitals and
   * underscores must match exactly: PLUGIN_INSTALLATION is "Plugin_Installation" while DELETECLONE
   * is "DeleteClone".
   */
  BACKUP("Backup"),
  
  RESTORE("Restore"),
  
  REPLICATION("Replication"),
  
  RETENTION("Retention"),
  
  VERIFICATION("Verification"),
  
  PLUGIN_INSTALLATION("Plugin_Installation"),
  
  CLONE("Clone"),
  
  DELETECLONE("DeleteClone"),
  
  CLONELIFECYCLE("CloneLifeCycle"),
  
  DATASET("Dataset"),
  
  HOST("Host"),
  
  POLICY("Policy"),
  
  DISCOVERY("Discovery"),
  
  ATTACHPOLICY("AttachPolicy"),
  
  DETACHPOLICY("DetachPolicy"),
  
  STORAGECONNECTION("StorageConnection"),
  
  LICENSECHECK("LicenseCheck"),
  
  MOUNTBACKUP("MountBackup"),
  
  UNMOUNTBACKUP("UnmountBackup"),
  
  REGISTERMOUNT("RegisterMount"),
  
  GETMOUNT("GetMount"),
  
  DELETEMOUNT("DeleteMount"),
  
  PROVISION("Provision"),
  
  MAINTENANCE("Maintenance"),
  
  PLUGIN("Plugin"),
  
  PLUGIN_UNINSTALLATION("Plugin_Uninstallation"),
  
  PROTECTREPOSITORY("ProtectRepository"),
  
  CONFIGURERESOURCES("ConfigureResources"),
  
  CATALOGBACKUP("CatalogBackup"),
  
  UNCATALOGBACKUP("UncatalogBackup"),
  
  RESOURCE("Resource"),
  
  APPLYPROTECTION("ApplyProtection"),
  
  CATALOG("Catalog"),
  
  PLUGIN_MODIFY("Plugin_Modify"),
  
  REPOSITORYMANAGEMENT("RepositoryManagement"),
  
  REMOVEPROTECTION("RemoveProtection"),
  
  CLONESPLIT("CloneSplit"),
  
  SERVERMANAGEMENT("ServerManagement"),
  
  IMPORTPROTECTION("ImportProtection"),
  
  GUESTFILERESTORE("GuestFileRestore"),
  
  EXTENDPROTECTION("ExtendProtection"),
  
  PURGEJOBS("PurgeJobs"),
  
  ASSIGNASSETS("AssignAssets"),
  
  CONFIGURATIONCHECK("ConfigurationCheck"),
  
  STORAGEMETADATA("StorageMetadata"),
  
  LOGCOLLECTION("LogCollection"),
  
  BACKUPLAUNCHER("BackupLauncher"),
  
  DELETEBACKUP("DeleteBackup"),
  
  APPDATABASEBACKUP("AppDatabaseBackup"),
  
  APPDATABASERESTORE("AppDatabaseRestore"),
  
  POLICYRECONCILIATION("PolicyReconciliation"),
  
  STARTUPJOB("StartupJob"),
  
  VVOLPROVISION("VVolProvision"),
  
  MIGRATION("Migration"),
  
  CLEANUP("Cleanup"),
  
  NONE("None"),
  
  ASUPCOLLECTION("ASUPCollection"),
  
  ASUPTRANSMISSION("ASUPTransmission"),
  
  DATASTOREDISCOVERY("DatastoreDiscovery"),
  
  NOTIFICATIONDISCOVERY("NotificationDiscovery");

  /**
   * Set once in the constructor; it is the only key fromValue matches on.
   */
  private String value;

  JobType(String value) {
    this.value = value;
  }

  @JsonValue
  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  @JsonCreator
  public static JobType fromValue(String value) {
    // Linear scan over every constant with a case-sensitive equals: "Backup" returns BACKUP, while
    // "backup" or "BACKUP" matches nothing.
    for (JobType b : JobType.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    // Unknown or null input ends here instead of returning null, so JSON with a job type missing
    // from this list fails to deserialize; null gives the message Unexpected value 'null'.
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
