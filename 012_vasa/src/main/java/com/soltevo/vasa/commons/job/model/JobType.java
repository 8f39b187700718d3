/*
 * Enumerates the kinds of job, such as backup, restore, discovery and plugin management.
 * Declaration order fixes each constant's ordinal(), so inserting a constant mid-list shifts the
 * ordinals of every constant after it.
 */
package com.soltevo.vasa.commons.job.model;

public enum JobType {
    Backup,
    Restore,
    Replication,
    Retention,
    Verification,
    Plugin_Installation,
    Clone,
    DeleteClone,
    CloneLifeCycle,
    Dataset,
    Host,
    Policy,
    Discovery,
    AttachPolicy,
    DetachPolicy,
    StorageConnection,
    LicenseCheck,
    MountBackup,
    UnmountBackup,
    RegisterMount,
    GetMount,
    DeleteMount,
    Provision,
    Expand,
    Maintenance,
    Plugin,
    Plugin_Uninstallation,
    ProtectRepository,
    ConfigureResources,
    CatalogBackup,
    UncatalogBackup,
    Resource,
    ApplyProtection,
    Catalog,
    Plugin_Modify,
    RepositoryManagement,
    RemoveProtection,
    CloneSplit,
    ServerManagement,
    ImportProtection,                //for import protection
    GuestFileRestore,
    ExtendProtection,
    PurgeJobs,
    AssignAssets,
    ConfigurationCheck,
    StorageMetadata,
    LogCollection,
    BackupLauncher,
    DeleteBackup,
    AppDatabaseBackup,
    AppDatabaseRestore,
	PolicyReconciliation,
	StartupJob,
	/**
	 * None is not last: it has ordinal() 53 and five constants follow it, so code cannot rely on
	 * None sorting first or last.
	 */
	None,
	VVolProvision,
	Cleanup,
	DatastoreDiscovery,
	ProtectionDiscovery,
	NotificationDiscovery;
}
