/*
 * Describes one entry of Container.defaultProfilePerType: a version plus a namespace, field name,
 * value and operator, all kept as strings. It has no @Document or @Id, so it is not mapped to a
 * collection of its own.
 */
package com.soltevo.storage.mongo.model;

public class DefaultProfilePerType {

	/**
	 * The fields are public as well as having accessors, so code can assign them directly and
	 * bypass the setters; the two routes give the same result.
	 */
	public Long version;
	public String fieldNameSpace;
	public String fieldName;
	/**
	 * Value and operator are free-form strings, and no check ties an operator to any set of
	 * allowed values.
	 */
	public String fieldValue;
	public String fieldOperator;
	public Long getVersion() {
		return version;
	}
	public void setVersion(Long version) {
		this.version = version;
	}
	public String getFieldNameSpace() {
		return fieldNameSpace;
	}
	public void setFieldNameSpace(String fieldNameSpace) {
		this.fieldNameSpace = fieldNameSpace;
	}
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
	public String getFieldOperator() {
		return fieldOperator;
	}
	public void setFieldOperator(String fieldOperator) {
		this.fieldOperator = fieldOperator;
	}

	/**
	 * Quotes every string field, so a null prints as 'null'; version prints bare, for example
	 * version=3.
	 */
	@Override
	public String toString() {
		return "DefaultProfilePerType{" +
			"version=" + version +
			", fieldNameSpace='" + fieldNameSpace + '\'' +
			", fieldName='" + fieldName + '\'' +
			", fieldValue='" + fieldValue + '\'' +
			", fieldOperator='" + fieldOperator + '\'' +
			'}';
	}
}
