/*
 * JPA entity for the PROFILE_TUPLE table, each row being one constraint made of a namespace, a
 * field name, a value and an operator string. Mapping annotations sit on the getters, so the
 * provider reads and writes state through the getter/setter pairs. getEqualsConstraint builds
 * unsaved tuples, loadFromFreshBean copies data into an existing instance, and
 * VMStorageProfileBean holds sets of these tuples and compares them one by one.
 */
package com.soltevo.migration.beans;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.Version;

@Entity
@Table(name = "PROFILE_TUPLE")
public class ProfileDataTupleBean extends BeanWithId {

	private Long id;
	private long version;
	
	private String fieldNameSpace;
	private String fieldName;
	private String fieldValue;
	private String fieldOperator;
	
	/**
	 * Operator text stored as is in the fieldOperator column; it is the only operator value this
	 * class sets itself.
	 */
	public static final String OPERATOR_EQUALS = "Equals";

	@Override
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="seq")
	@SequenceGenerator(name="seq", sequenceName="seq")
	public Long getId() {
		return id;
	}
	
	/**
	 * Plain reference copy of the four data fields; fresh must not be null, and both beans then
	 * share the same String objects.
	 */
	public void loadFromFreshBean(ProfileDataTupleBean fresh) {
		// The ID is already set, doesn't really make sense to change it.
		// The version is automatically handled by the JPA provider, it's never set by the client.
		
		this.fieldNameSpace = fresh.fieldNameSpace;
		this.fieldName = fresh.fieldName;
		this.fieldValue = fresh.fieldValue;
		this.fieldOperator = fresh.fieldOperator;
	}
	
	@Transient
	public static ProfileDataTupleBean getEqualsConstraint(String nameSpace, String fieldName, String value) {
		// The new tuple has a null id and version 0, so persisting it draws an id from the seq
		// sequence. Example: ("ns", "size", "10") yields namespace ns, name size, value 10,
		// operator Equals.
		ProfileDataTupleBean retVal = new ProfileDataTupleBean();
		
		retVal.setFieldName(fieldName);
		retVal.setFieldNameSpace(nameSpace);
		retVal.setFieldValue(value);
		retVal.setFieldOperator(OPERATOR_EQUALS);
		
		return retVal;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Override
	@Version
	public long getVersion() {
		return version;
	}

	public void setVersion(long version) {
		this.version = version;
	}

	@Override
	public String toString() {
		return "ProfileDataTupleBean [id=" + id + ", version=" + version
				+ ", fieldNameSpace=" + fieldNameSpace + ", fieldName="
				+ fieldName + ", fieldValue=" + fieldValue + ", fieldOperator="
				+ fieldOperator + "]";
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
}
