/*
 * Spring Data MongoDB entity for documents in APP_VASA_Container, holding a container's name,
 * description, array and cluster ids, protocol, vCenter id, volume id list, platform type and two
 * flags. Each field has a plain getter and setter with no checks, and toString prints every field.
 * Stored keys follow the field names, so renaming a field here changes the key it reads and
 * writes, and it then stops matching the key the other entity on this collection uses.
 */
package com.soltevo.migration.mongo.model;

import java.util.List;

import javax.persistence.Id;

import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Maps the same collection as DatastoreCollection. That class reads these documents with its id
 * field named uuid and without is_asymmetric.
 */
@Document(collection = "APP_VASA_Container")
public class ContainerCollection
{

	@Id
	private String _id;

	private String name;

	private String description;

	private String storageArrayUUID;

	private String clusterUUID;

	private String protocol;

	private String vcenterGuid;

	/**
	 * Keeps the caller's list reference, and the getter returns that same list, so changes made
	 * through either side show up in this object.
	 */
	private List<String> volumeUUIDs;

	private String platform_type;
	/**
	 * Primitive, so an object built without it, or read from a document lacking the key, holds
	 * false.
	 */
	private boolean isMigrated;

	/**
	 * Also primitive and false by default; toString prints it under the label isAsymmetric, while
	 * the stored key follows the field name is_asymmetric.
	 */
	private boolean is_asymmetric;

	public String get_id()
	{
		return _id;
	}

	public void set_id(String _id)
	{
		this._id = _id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(final String name)
	{
		this.name = name;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(final String description)
	{
		this.description = description;
	}

	public String getStorageArrayUUID()
	{
		return storageArrayUUID;
	}

	public void setStorageArrayUUID(final String storageArrayUUID)
	{
		this.storageArrayUUID = storageArrayUUID;
	}

	public String getProtocol()
	{
		return protocol;
	}

	public void setProtocol(final String protocol)
	{
		this.protocol = protocol;
	}

	public String getVcenterGuid()
	{
		return vcenterGuid;
	}

	public void setVcenterGuid(final String vcenterGuid)
	{
		this.vcenterGuid = vcenterGuid;
	}

	public List<String> getVolumeUUIDs()
	{
		return volumeUUIDs;
	}

	public void setVolumeUUIDs(final List<String> volumeUUIDs)
	{
		this.volumeUUIDs = volumeUUIDs;
	}

	public String getPlatform_type()
	{
		return platform_type;
	}

	public void setPlatform_type(final String platform_type)
	{
		this.platform_type = platform_type;
	}

	public String getClusterUUID()
	{
		return clusterUUID;
	}

	public void setClusterUUID(final String clusterUUID)
	{
		this.clusterUUID = clusterUUID;
	}

	public void setMigrated(final boolean isMigrated)
	{
		this.isMigrated = isMigrated;
	}

	public boolean isMigrated()
	{
		return isMigrated;
	}

	public boolean isIs_asymmetric()
	{
		return is_asymmetric;
	}

	public void setIs_asymmetric(final boolean is_asymmetric)
	{
		this.is_asymmetric = is_asymmetric;
	}

	@Override
	public String toString()
	{
		return "ContainerCollection [_id=" + _id + ", name=" + name + ", description=" + description
				+ ", storageArrayUUID=" + storageArrayUUID + ", clusterUUID=" + clusterUUID + ", protocol="
				+ protocol + ", vcenterGuid=" + vcenterGuid + ", volumeUUIDs=" + volumeUUIDs + ", platform_type="
				+ platform_type + ", isMigrated=" + isMigrated + ", isAsymmetric=" + is_asymmetric + "]";
	}

}
