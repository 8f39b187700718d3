/*
 * Plain holder for one bound-handle record: six string fields, each with a getter and setter, and
 * a toString that prints all six. It carries no persistence mapping annotation, so callers fill
 * and read it field by field. No setter checks or converts its input, and any field may be null.
 */
package com.soltevo.migration.mongo.model;

public class BoundHandleDAO
{

	private String hostUuid;

	private String peUuid;

	private String bindType;

	/**
	 * Stored as given; nothing ties it to peUuid or peType.
	 */
	private String peLUNIdentifier;

	private String peType;

	private String secondaryId;

	public String getHostUuid()
	{
		return hostUuid;
	}

	public void setHostUuid(final String hostUuid)
	{
		this.hostUuid = hostUuid;
	}

	public String getPeUuid()
	{
		return peUuid;
	}

	public void setPeUuid(final String peUuid)
	{
		this.peUuid = peUuid;
	}

	public String getBindType()
	{
		return bindType;
	}

	public void setBindType(final String bindType)
	{
		this.bindType = bindType;
	}

	public String getPeType()
	{
		return peType;
	}

	public void setPeType(final String peType)
	{
		this.peType = peType;
	}

	public String getPeLUNIdentifier()
	{
		return peLUNIdentifier;
	}

	public void setPeLUNIdentifier(final String peLUNIdentifier)
	{
		this.peLUNIdentifier = peLUNIdentifier;
	}

	public String getSecondaryId()
	{
		return secondaryId;
	}

	public void setSecondaryId(final String secondaryId)
	{
		this.secondaryId = secondaryId;
	}

	@Override
	public String toString()
	{
		return "BoundHandleDAO [hostUuid=" + hostUuid + ", peUuid=" + peUuid + ", bindType=" + bindType
				+ ", peLUNIdentifier=" + peLUNIdentifier + ", peType=" + peType + ", secondaryId=" + secondaryId + "]";
	}

}
