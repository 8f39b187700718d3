package com.soltevo.vasa.vvol.util;

import com.soltevo.vasa.vvol.api.beans.BaseAPIObject;

/**
 * Object consisting of a message key, message text and an optional documentation URL that
 * is returned from the various warning API calls to the API layer.
 */
public class MessagesResult extends BaseAPIObject {

	/**
	 * Keep this fixed so previously serialized results still deserialize.
	 */
	private static final long serialVersionUID = 2166495902191061380L;
	
	private String docKey;  // key for lookup
	private String docMsgText;  // message text
	private String docUrl;
	
	/**
	 * Leaves key, text and URL null.
	 */
	public MessagesResult() {
		super();
	}
	
	/**
	 * docUrl stays null until set.
	 */
	public MessagesResult(String key, String msgTxt) {
		super();
		this.docKey = key;
		this.docMsgText = msgTxt;
	}

	public String getDocKey() {
		return docKey;
	}

	public void setDocKey(String docKey) {
		this.docKey = docKey;
	}

	public String getDocMsgText() {
		return docMsgText;
	}

	public void setDocMsgText(String docMsgText) {
		this.docMsgText = docMsgText;
	}

	public String getDocUrl() {
		return docUrl;
	}

	public void setDocUrl(String docUrl) {
		this.docUrl = docUrl;
	}
	
}
