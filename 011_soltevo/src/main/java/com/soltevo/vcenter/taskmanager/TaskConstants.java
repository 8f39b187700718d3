/*
 * Holds the string constants the task-manager module uses for task names and metadata keys, and
 * the private constructor keeps the class from being instantiated. Many task names end in a space
 * because they serve as prefixes with a value joined after them, as EventTaskPublisher does with
 * CREATE_CONIG_EVENT_FOR_.
 */
package com.soltevo.vcenter.taskmanager;

/**
 *  This is a constant class for task manager module.
 *
 */
public class TaskConstants {
	//constructor
	private TaskConstants() {
	}

	public static final String RESCAN_AND_MOUNT_ON_INDIVIDUAL_HOST_TASK_NAME = "Rescan and mount on host " ;
	
	public static final String UNMAP_FAILED_HOST_TASK_NAME = "Unmap failed hosts " ;
	
	public static final String RESCAN_AND_MOUNT_TRAD_DS_ON_INDIVIDUAL_HOST_TASK_NAME = "Rescan and mount nfs/vmfs datastore on hosts " ;
	
	public static final String REFRESH_CERT_ON_INDIVIDUAL_HOST_TASK_NAME = "Refresh certs on host " ;
	
	public static final String UNMOUNT_ON_INDIVIDUAL_HOST_TASK_NAME = "Unmount on host " ;
	
	public static final String REFRESH_CERT_TASK_NAME = "Refresh certs ";
	
	public static final String REGISTRATION_TASK_NAME = "Register vcenter ";
	
	public static final String UNREGISTRATION_TASK_NAME = "Unregister vcenter ";

	public static final String MOUNT_ON_ADDITIONAL_INDIVIDUAL_HOST_TASK_NAME = "Mount on individual host " ;

	public static final String RESCAN_ADAPTER_ON_INDIVIDUAL_HOST_TASK_NAME = "Rescan adapter on host " ;

	public static final String PUBLISH_CERT_ON_VCENTER_TASK_NAME = "Publish cert on vcenter  " ;

	public static final String UNPUBLISH_CERT_ON_VCENTER_TASK_NAME = "Unpublish cert on vcenter  ";

	/**
	 * HOST_NAME_KEY, HOST_MOREFS_FAILED and VCENTER_GUID are map keys, not display names, so
	 * changing their text breaks any reader that looks up the old key.
	 */
	public static final String HOST_NAME_KEY = "HostName";

	public static final String HOST_MOREFS_FAILED = "FailedHostMorefs";
	
	public static final String VCENTER_GUID = "vcguid";
	
	/**
	 * EventTaskPublisher appends the entity name, ": ", the event type and " Event"; for entity
	 * "ds1" and type "Info" this yields "create Config Event For ds1: Info Event".
	 */
	public static final String CREATE_CONIG_EVENT_FOR_ = "create Config Event For ";
	
	public static final String REGISTER_UNREGISTER_VCENTER_TASK_NAME = "Register or Unregister vcenter  " ;

}
