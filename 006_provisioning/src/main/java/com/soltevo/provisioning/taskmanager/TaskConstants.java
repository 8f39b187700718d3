/*
 * Holds fixed display names for provisioning jobs and tasks as public string constants in a class
 * that cannot be instantiated.
 */
package com.soltevo.provisioning.taskmanager;

public class TaskConstants {
   

    // Private constructor to prevent instantiation
    private TaskConstants() {
    }
    
  //Job and Task name constants
    public static final String MOUNT_DATASTORE_TASK_NAME = "Rescan and Mount Datastore";
    public static final String RESCAN_ADAPTER_HOST_TASK_NAME = "Rescan Host Adapter";
    /**
     * Unlike the full names around it, this value and the next end in "for " with a trailing
     * space, so each reads as the start of a longer name rather than a whole one.
     */
    public static final String CREATE_CONFIG_STRORAGE_EVENT_FOR_PROTOCOL_ENDPOINT_OR_CONTAINER = "create Config Storage Event for ";
    public static final String CREATE_CONFIG_STRORAGE_BATCH_EVENT_FOR_PROTOCOL_ENDPOINT_OR_CONTAINER = "create Config Storage Batch Event for ";
    public static final String UNMOUNT_DATASTORE_TASK_NAME= "Unmount Datastore";
    public static final String IGROUP_UPDATE_TASK_NAME = "Update igroup";
    public static final String UNASSOCIATE_CHILD_IGROUPS_TASK_NAME = "Unassociate child igroups";
    public static final String DELETE_LUN_AND_LUNMAP_TASK_NAME = "Delete Lun and Lunmap";
    public static final String EXPAND_DATASTORE_TASK_NAME = "Expand datastore";
    public static final String CREATE_LUNMAP_TASK_NAME = "Create Lunmap task";
    public static final String CREATE_LUNMAP_RESPONSE_TASK_NAME =  "Create Lunmap task response";
}
