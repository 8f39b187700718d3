package com.soltevo.vm.management.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes an element by key, label and summary, plus message arguments and a catalog key prefix.
 * Only messageArg is initialised; every string field starts null.
 */
public class ExtendedElementDescBean {

	protected String key;
	protected String label;
	/**
	 * Arguments keep insertion order. NameValuePairBean's ordering only applies if a caller sorts
	 * this list.
	 */
	protected List<NameValuePairBean> messageArg;
	protected String messageCatalogKeyPrefix;
	protected String summary;

	public ExtendedElementDescBean() {
		messageArg = new ArrayList<>();
	}

	/**
	 * Gets the value of the key property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getKey() {
		return key;
	}

	/**
	 * Sets the value of the key property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setKey(String value) {
		this.key = value;
	}

	/**
	 * Gets the value of the label property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Sets the value of the label property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLabel(String value) {
		this.label = value;
	}

	/**
	 * Gets the value of the messageArg property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside this object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getMessageArg().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link NameValuePairBean }
	 * 
	 * 
	 */
	public List<NameValuePairBean> getMessageArg() {

		return this.messageArg;
	}

	/**
	 * Replaces the live argument list with the caller's list, not a copy. After a null here,
	 * getMessageArg returns null instead of an empty list.
	 */
	public void setMessageArg(List<NameValuePairBean> messageArg) {
		this.messageArg = messageArg;
	}

	/**
	 * Gets the value of the messageCatalogKeyPrefix property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMessageCatalogKeyPrefix() {
		return messageCatalogKeyPrefix;
	}

	/**
	 * Sets the value of the messageCatalogKeyPrefix property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMessageCatalogKeyPrefix(String value) {
		this.messageCatalogKeyPrefix = value;
	}

	/**
	 * Gets the value of the summary property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSummary() {
		return summary;
	}

	/**
	 * Sets the value of the summary property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSummary(String value) {
		this.summary = value;
	}

}
