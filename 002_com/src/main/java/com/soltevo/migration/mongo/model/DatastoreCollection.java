/*
 * Spring Data MongoDB entity reading the container documents of APP_VASA_Container, with the same
 * fields as ContainerCollection except is_asymmetric. Every field has a plain getter and setter
 * with no checks. Field names give the stored keys, so a field renamed here stops matching the key
 * the other class uses.
 */
package com.soltevo.migration.mongo.model;

import java.util.List;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Shares the collection name with ContainerCollection, but names its id field uuid instead of _id;
 * both map to the document's _id.
 */
@Document(collection = "APP_VASA_Container")
public class DatastoreCollection
{

	@Id
	private String uuid;

	private String name;

	private String description;

	private String storageArrayUUID;

	private String clusterUUID;

	private String protocol;

	private String vcenterGuid;

	/**
	 * The getter returns the same list reference the setter received; nothing copies it, and it
	 * stays null until set.
	 */
	private List<String> volumeUUIDs;

	private String platform_type;
	/**
	 * Primitive, so it is false when unset; the key isMigrated must stay spelled the same here and
	 * in ContainerCollection for both classes to see one flag.
	 */
	private boolean isMigrated;

	public String getUuid()
	{
		return uuid;
	}

	public void setUuid(final String uuid)
	{
		this.uuid = uuid;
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

	/**
	 * Labels uuid as _id, the key it is stored under, and omits isMigrated, so two objects that
	 * differ only in that flag print alike.
	 */
	@Override
	public String toString()
	{
		return "DatastoreCollection [_id=" + uuid + ", name=" + name + ", description=" + description
				+ ", storageArrayUUID=" + storageArrayUUID + ", clusterUUID=" + clusterUUID + ", protocol=" + protocol
				+ ", vcenterGuid=" + vcenterGuid + ", volumeUUIDs=" + volumeUUIDs + ", platform_type=" + platform_type
				+ "]";
	}

}
