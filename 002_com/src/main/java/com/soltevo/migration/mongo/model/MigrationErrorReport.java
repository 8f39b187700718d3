/*
 * Spring Data MongoDB entity for documents in MigrationReport, one report per migrationUuid,
 * holding the vCenter id and address plus a list of MigrationMetaData entries.
 * addMigrationMetaData appends to that list in place. updateMigrationMetaData instead builds a new
 * list in which the given entry is the only one under its name.
 */
package com.soltevo.migration.mongo.model;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "MigrationReport")
public class MigrationErrorReport
{

	@Id
	private String id;

	public String getId()
	{
		return id;
	}

	public void setId(final String id)
	{
		this.id = id;
	}

	private String vcenterGuid;
	private String vcenterIp;

	/**
	 * Declares a unique index, so once it exists two reports with the same migrationUuid cannot
	 * both be stored.
	 */
	@Indexed(unique = true)
	private String migrationUuid;

	/**
	 * Starts empty so addMigrationMetaData works on a new object; once the constructor or setter
	 * passes null, addMigrationMetaData throws NullPointerException.
	 */
	private List<MigrationMetaData> migrationMetaData = new ArrayList<MigrationMetaData>();

	public MigrationErrorReport()
	{
	}

	public MigrationErrorReport(String id, String vcenterGuid, String vcenterIp, String migrationUuid,
			List<MigrationMetaData> migrationMetaData)
	{
		super();
		this.id = id;
		setVcenterGuid(vcenterGuid);
		this.vcenterIp = vcenterIp;
		this.migrationUuid = migrationUuid;
		this.migrationMetaData = migrationMetaData;
	}

	public String getVcenterIp()
	{
		return vcenterIp;
	}

	public void setVcenterIp(final String vcenterIp)
	{
		this.vcenterIp = vcenterIp;
	}

	public String getmigrationUuid()
	{
		return migrationUuid;
	}

	public void setmigrationUuid(final String migrationUuid)
	{
		this.migrationUuid = migrationUuid;
	}

	public String getVcenterGuid()
	{
		return vcenterGuid;
	}

	public void setVcenterGuid(final String vcenterGuid)
	{
		this.vcenterGuid = vcenterGuid;
	}

	public List<MigrationMetaData> getMigrationMetaData()
	{
		return migrationMetaData;
	}

	public void setMigrationMetaData(final List<MigrationMetaData> migrationMetaData)
	{
		this.migrationMetaData = migrationMetaData;
	}

	public void addMigrationMetaData(final MigrationMetaData migrationMetaData)
	{
		this.migrationMetaData.add(migrationMetaData);
	}

	public void updateMigrationMetaData(final MigrationMetaData migrationMetaData)
	{
		if (this.migrationMetaData == null) return;

		// Keeps entries whose name differs ignoring case, then appends the given one: for [disk,
		// net] and an update named "DISK" the result is [net, DISK]. Every existing name must be
		// non-null, or this throws NullPointerException.
		List<MigrationMetaData> newMigrationMetaDataList = this.migrationMetaData.stream()
				.filter(x -> !x.getName().equalsIgnoreCase(migrationMetaData.getName())).collect(Collectors.toList());

		newMigrationMetaDataList.add(migrationMetaData);

		this.migrationMetaData = newMigrationMetaDataList;
	}

	@Override
	public String toString()
	{
		return "MigrationErrorReport [id=" + id + ", vcenterGuid=" + vcenterGuid + ", vcenterIp=" + vcenterIp
				+ ", migrationUuid=" + migrationUuid + ", migrationMetaData=" + migrationMetaData + "]";
	}

}
