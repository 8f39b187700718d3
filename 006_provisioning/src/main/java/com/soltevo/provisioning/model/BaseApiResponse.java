/*
 * Base response carrying a message, marked @XmlRootElement so JAXB can marshal it, with a
 * protected field that subclasses can use.
 */
package com.soltevo.provisioning.model;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class BaseApiResponse {
	protected String responseMessage;

	public BaseApiResponse() {
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}
}
