package com.soltevo.vasa.vvol.support;

/**
 * Holds only shared constants: bind limits, bind states and protocol-endpoint type strings.
 */
public class BindManager {
	
	//----------------------------------------------------------------------------
	public static final int BIND_VIRTUAL_VOLUME_TOO_MANY_LIMIT = 2000;			// bind virtual volume too many limit
	/**
	 * Bind and unbind share the same ceiling of 2000; changing one does not change the other.
	 */
	public static final int UNBIND_VIRTUAL_VOLUME_TOO_MANY_LIMIT = 2000;			// unbind virtual volume too many limit
	//----------------------------------------------------------------------------
	
	
	//----------------------------------------------------------------------------
	// bind state
	//----------------------------------------------------------------------------
	private static final String REBIND_START = "RebindStart";			// rebind start
	private static final String REBIND_END = "RebindEnd";				// rebind end
	private static final String NORMAL = "Normal";						// normal
	//----------------------------------------------------------------------------
	
	
	//----------------------------------------------------------------------------
	// pe type
	//----------------------------------------------------------------------------
	public static final String PE_TYPE_SAN = "SCSI"; // PE type : SAN
	/**
	 * The SAN constant's value is "SCSI", so comparisons must use the constant, not the word
	 * "SAN".
	 */
	public static final String PE_TYPE_NFS = "NFS"; // PE type : NFS
	//----------------------------------------------------------------------------
	public static final String PE_TYPE_NFS_3 = "NFS3"; // NFS version(PE Type) : 3
	/**
	 * These are NFS version values, separate from the generic PE_TYPE_NFS.
	 */
	public static final String PE_TYPE_NFS_4X = "NFS4x"; // NFS version(PE Type) : 4x
	//----------------------------------------------------------------------------
	
	
	//----------------------------------------------------------------------------
	// pe auth type
	//----------------------------------------------------------------------------
	public static final String PE_AUTH_TYPE_SYSTEM = "System";
	/**
	 * Auth type values are exact strings, including the "5".
	 */
	public static final String PE_AUTH_TYPE_KERBEROS = "Kerberos5";
	//----------------------------------------------------------------------------
	
	
	public static final String OTHER = "Other";
	
}
