/*
 * Plain holder for three values, a configured flag, a remote cluster name and a state string, each
 * with a getter and setter and printed by toString in brace form.
 */
package com.soltevo.migration.mongo.model;

public class Mcc
{

	/**
	 * Boolean wrapper, so null is possible and distinct from false.
	 */
	private Boolean configured;

	private String remoteClusterName;

	private String state;

	public Boolean getConfigured()
	{
		return configured;
	}

	public void setConfigured(final Boolean configured)
	{
		this.configured = configured;
	}

	public String getRemoteClusterName()
	{
		return remoteClusterName;
	}

	public void setRemoteClusterName(final String remoteClusterName)
	{
		this.remoteClusterName = remoteClusterName;
	}

	public String getState()
	{
		return state;
	}

	public void setState(final String state)
	{
		this.state = state;
	}

	@Override
	public String toString()
	{
		return "Mcc{" + "configured=" + configured + ", remoteClusterName=" + remoteClusterName + ", state=" + state
				+ "}";
	}
}
