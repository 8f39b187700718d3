/*
 * Stores one name/value string pair as a document in the PERSISTENT_NAME_VALUE_PAIR MongoDB
 * collection via Spring Data.
 */
package com.soltevo.vasa.vvol.persistence.beans;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "PERSISTENT_NAME_VALUE_PAIR")
public class PersistentNameValuePairBean {

	/**
	 * Maps to MongoDB's _id and has no accessor. A null value on insert lets the store generate
	 * one, so nothing here stops two pairs from sharing a fieldName.
	 */
	@Id
	private String _id;

	private String fieldName;

	private String fieldValue;

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getFieldValue() {
		return fieldValue;
	}

	public void setFieldValue(String fieldValue) {
		this.fieldValue = fieldValue;
	}
}
