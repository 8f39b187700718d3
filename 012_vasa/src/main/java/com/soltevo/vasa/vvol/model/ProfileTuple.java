package com.soltevo.vasa.vvol.model;

/**
 * Represents an abstracted profile
 *
 */
public class ProfileTuple {

    /**
     * @return the fieldName
     */
    public String getFieldName() {
        return fieldName;
    }

    /**
     * @return the fieldValue
     */
    public String getFieldValue() {
        return fieldValue;
    }

    /**
     * @return the fieldOperator
     */
    public String getFieldOperator() {
        return fieldOperator;
    }

    /**
     * @return the fieldNamespace
     */
    public String getFieldNamespace() {
        return fieldNamespace;
    }

    /**
     * @return the version
     */
    public Integer getVersion() {
        return version;
    }

    /**
     * @param fieldName the fieldName to set
     */
    public void setFieldName(final String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * @param fieldValue the fieldValue to set
     */
    public void setFieldValue(final String fieldValue) {
        this.fieldValue = fieldValue;
    }

    /**
     * @param fieldOperator the fieldOperator to set
     */
    public void setFieldOperator(final String fieldOperator) {
        this.fieldOperator = fieldOperator;
    }

    /**
     * @param fieldNamespace the fieldNamespace to set
     */
    public void setFieldNamespace(final String fieldNamespace) {
        this.fieldNamespace = fieldNamespace;
    }

    /**
     * @param version the version to set
     */
    public void setVersion(final Integer version) {
        this.version = version;
    }

    /**
     * All condition parts are free strings. Nothing here checks fieldOperator or fieldNamespace
     * against a known set.
     */
    private String fieldName;
    private String fieldValue;
    private String fieldOperator;
    private String fieldNamespace;
    /**
     * version is a boxed Integer, so an absent value stays null rather than 0. Unboxing getVersion
     * without a check throws NullPointerException.
     */
    private Integer version;

    @Override
    public String toString() {
        return "ProfileTuple(fieldName=" + getFieldName() + ", fieldValue=" + getFieldValue() + ", fieldOperator="
                + getFieldOperator() + ", fieldNamespace=" + getFieldNamespace() + ", version=" + getVersion() + ")";
    }

}
