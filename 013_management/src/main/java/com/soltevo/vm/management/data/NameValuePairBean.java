/*
 * A key/value pair of strings. getKey/setKey and getValue/setValue read and write the same two
 * fields as the parameterName and parameterValue accessors.
 */
package com.soltevo.vm.management.data;

public class NameValuePairBean implements Comparable {

	protected String parameterName;
	protected String parameterValue;

	public NameValuePairBean() {
	}

	public NameValuePairBean(String key, String value) {
		super();
		this.parameterName = key;
		this.parameterValue = value;
	}

	public String getParameterName() {
		return parameterName;
	}

	public String getKey() {
		return this.parameterName;
	}

	public void setParameterName(String value) {
		this.parameterName = value;
	}

	public void setKey(String value) {
		this.parameterName = value;
	}

	public String getParameterValue() {
		return parameterValue;
	}

	public String getValue() {
		return this.parameterValue;
	}

	public void setParameterValue(String value) {
		this.parameterValue = value;
	}

	public void setValue(String value) {
		this.parameterValue = value;
	}

	@Override
	public int compareTo(Object obj) {

		if (obj instanceof NameValuePairBean) {
			NameValuePairBean anotherNameValuePair = (NameValuePairBean) obj;
			// The argument's key is compared against this key, so sorting gives descending key
			// order, then descending value. For example, "b" sorts before "a". A null key or value
			// throws NullPointerException.
			int candidateRetVal = anotherNameValuePair.getKey().compareTo(this.getKey());

			if (candidateRetVal != 0) {
				return candidateRetVal;
			}

			return anotherNameValuePair.getValue().compareTo(this.getValue());
		}

		// Any object that is not a NameValuePairBean ranks after this one.
		return -1;
	}

	@Override
	public String toString() {
		return this.getKey() + "=" + this.getValue();
	}
}
