/*
 * Spring Data MongoDB entity for documents in APP_SS_ONTAP_NetworkInterface, each keyed by uuid.
 * It records an address and its family, home and current node names, home and up flags, the owning
 * cluster id, an embedded SvmConcise, data protocols, an FCP WWPN, a name and hosedValue. Each
 * field has a plain getter and setter, and toString prints all of them.
 */
package com.soltevo.migration.mongo.model;

import java.util.ArrayList;
import java.util.List;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "APP_SS_ONTAP_NetworkInterface")
public class LogicalInterface
{

	@Id
	private String uuid;

	private String ipAddress;

	private String homeNodeName;

	private String currNodeName;

	/**
	 * home and up are Boolean wrappers, so null stands apart from false, and unboxing a null one
	 * in a condition throws NullPointerException.
	 */
	private Boolean home;

	private Boolean up;

	private SvmConcise svm;

	private String clusterUuid;

	/**
	 * Spelled ipFamiliy in the field and its accessors, and the stored key follows that spelling.
	 */
	private String ipFamiliy;

	/**
	 * Starts as an empty list, so a new object returns a non-null list until a setter passes null;
	 * the setter replaces the reference rather than copying.
	 */
	private List<String> dataProtocols = new ArrayList<String>();

	private Integer hosedValue;

	private String fcpWWPN;

	private String interfaceName;

	public String getUuid()
	{
		return uuid;
	}

	public void setUuid(final String uuid)
	{
		this.uuid = uuid;
	}

	public String getIpAddress()
	{
		return ipAddress;
	}

	public void setIpAddress(final String ipAddress)
	{
		this.ipAddress = ipAddress;
	}

	public String getHomeNodeName()
	{
		return homeNodeName;
	}

	public void setHomeNodeName(final String homeNodeName)
	{
		this.homeNodeName = homeNodeName;
	}

	public String getCurrNodeName()
	{
		return currNodeName;
	}

	public void setCurrNodeName(final String currNodeName)
	{
		this.currNodeName = currNodeName;
	}

	public Boolean getHome()
	{
		return home;
	}

	public void setHome(final Boolean home)
	{
		this.home = home;
	}

	public Boolean getUp()
	{
		return up;
	}

	public void setUp(final Boolean up)
	{
		this.up = up;
	}

	public List<String> getDataProtocols()
	{
		return dataProtocols;
	}

	public void setDataProtocols(final List<String> dataProtocols)
	{
		this.dataProtocols = dataProtocols;
	}

	public Integer getHosedValue()
	{
		return hosedValue;
	}

	public void setHosedValue(final Integer hosedValue)
	{
		this.hosedValue = hosedValue;
	}

	public String getFcpWWPN()
	{
		return fcpWWPN;
	}

	public void setFcpWWPN(final String fcpWWPN)
	{
		this.fcpWWPN = fcpWWPN;
	}

	public String getInterfaceName()
	{
		return interfaceName;
	}

	public void setInterfaceName(final String interfaceName)
	{
		this.interfaceName = interfaceName;
	}

	public String getClusterUuid()
	{
		return clusterUuid;
	}

	public void setClusterUuid(final String clusterUuid)
	{
		this.clusterUuid = clusterUuid;
	}

	public SvmConcise getSvm()
	{
		return svm;
	}

	public void setSvm(final SvmConcise svm)
	{
		this.svm = svm;
	}

	public String getIpFamiliy()
	{
		return ipFamiliy;
	}

	public void setIpFamiliy(final String ipFamiliy)
	{
		this.ipFamiliy = ipFamiliy;
	}

	@Override
	public String toString()
	{
		return "LogicalInterface [uuid=" + uuid + ", ipAddress=" + ipAddress + ", homeNodeName=" + homeNodeName
				+ ", currNodeName=" + currNodeName + ", home=" + home + ", up=" + up + ", svm=" + svm + ", clusterUuid="
				+ clusterUuid + ", ipFamiliy=" + ipFamiliy + ", dataProtocols=" + dataProtocols + ", hosedValue="
				+ hosedValue + ", fcpWWPN=" + fcpWWPN + ", interfaceName=" + interfaceName + "]";
	}

}
