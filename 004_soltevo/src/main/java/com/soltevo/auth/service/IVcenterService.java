package com.soltevo.auth.service;

import com.soltevo.auth.model.Privileges;
import com.vmware.vim25.InvalidLocaleFaultMsg;
import com.vmware.vim25.InvalidLoginFaultMsg;
import com.vmware.vim25.RuntimeFaultFaultMsg;

import org.w3c.dom.Element;

/**
 * The SAML element returned by validateVcenterAndFetchSAMLtoken is the input to
 * validateSAMLAndGetPrivileges. Only the second step takes a port, given as a string like
 * Vcenter.port.
 */
public interface IVcenterService {

	/**
	 * 
	 * This will validate the users vcenter credential and provide the SAML token
	 * 
	 * @param vCenterHostname Hostname of vcenter
	 * @param username        Username of vcenter
	 * @param password        Password of vcenter
	 * @return Unmarshalled SAML Element
	 * @throws Exception
	 */
	public Element validateVcenterAndFetchSAMLtoken(String vCenterHostname, String username, String password)
			throws Exception;

	/**
	 * Provide the Privileges for the SAML member
	 * 
	 * @param vCenterHostname Hostname of vcenter
	 * @param vcenterPort     Port of vcenter
	 * @param samlToken       SAML token element
	 * @return Privileges of the vcenter memeber
	 * @throws InvalidLocaleFaultMsg
	 * @throws InvalidLoginFaultMsg
	 * @throws RuntimeFaultFaultMsg
	 */
	public Privileges validateSAMLAndGetPrivileges(String vCenterHostname, String vcenterPort, Element samlToken)
			throws InvalidLocaleFaultMsg, InvalidLoginFaultMsg, RuntimeFaultFaultMsg;

	/**
	 * Creates the user token with the privileges provided
	 * 
	 * @param username        user name of the user
	 * @param vcenterGuuid    user vcenter guuid
	 * @param userPrivileges
	 * @param pluginAdminRole
	 * @return reurns the token
	 */
	public String createTokenWithPrivileges(String username, String vcenterGuuid, Privileges userPrivileges,
			String pluginAdminRole);

	/**
	 * Refreshes the SSL context
	 */
	public void refreshSSLContext() throws Exception;

}
