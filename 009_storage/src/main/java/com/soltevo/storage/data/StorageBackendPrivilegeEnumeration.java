package com.soltevo.storage.data;

public enum StorageBackendPrivilegeEnumeration {
	/**
	 * Discovery privileges
	 */
	Discovery("Discovery"), 
	
	/**
	 * Create privileges
	 */
	Create_Storage("Create Storage"), 
	
	/**
	 * Modify privileges
	 */
	Modify_Storage("Modify Storage"), 
	
	/**
	 * Destroy privileges
	 */
	Destroy_Storage("Destroy Storage"), 
	
	/**
	 * NAS/SAN role
	 */
	NAS_SAN_Role("NAS/SAN Role");

	private final String name;

    /**
     * Constructor
     * @param name
     * 			the privilege name
     */
    StorageBackendPrivilegeEnumeration(String name) {
        this.name = name;
    }
    
    /**
     * value of the element
     *      
     * @return
     * 		the privilege name
     */
    public String value() {
		return name;
	}


    /**
     * from value element
     * @param name
     *          the privilege name
     * @return
     * 		the matching privilege
     */
    public static StorageBackendPrivilegeEnumeration fromValue(final String name) {
        for (StorageBackendPrivilegeEnumeration c : StorageBackendPrivilegeEnumeration.values()) {
            // The match is on the display name, not the constant name. For example, "Create
            // Storage" returns Create_Storage, while "Create_Storage" or "create storage" throws
            // IllegalArgumentException. Null throws too.
            if (c.name.equals(name)) {
                return c;
            }
        }
        throw new IllegalArgumentException(name);
    }

}
