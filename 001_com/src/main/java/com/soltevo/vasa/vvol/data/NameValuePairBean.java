/*
 * Mutable name-value string pair with two accessor sets, parameterName/parameterValue and
 * key/value, that read and write the same two fields.
 */
package com.soltevo.vasa.vvol.data;

public class NameValuePairBean
implements Comparable<Object> {

    protected String parameterName;
    protected String parameterValue;

    public NameValuePairBean() {

    }

    /**
     * Convenience constructor; the no-argument one leaves both fields null.
     */
    public NameValuePairBean(String name, String value) {
        this.parameterName = name;
        this.parameterValue = value;
    }

    public String getParameterName() {
        return this.parameterName;
    }

    public String getKey() {
        return this.parameterName;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public void setKey(String parameterName) {
        this.parameterName = parameterName;
    }

    public String getParameterValue() {
        return this.parameterValue;
    }

    public String getValue() {
        return this.parameterValue;
    }

    public void setParameterValue(String parameterValue) {
        this.parameterValue = parameterValue;
    }

    public void setValue(String parameterValue) {
        this.parameterValue = parameterValue;
    }

    /**
     * Orders by key, then by value, but compares the other pair against this one, so sorting
     * yields descending order: with keys "a" and "b", "b".compareTo("a") is 1, which places "a"
     * after "b". Any object that is not a NameValuePairBean yields -1. Keys and values must be
     * non-null, since a null on either side throws NullPointerException.
     */
    public int compareTo(Object o) {
        int retVal = -1;
        if (o instanceof NameValuePairBean) {
            NameValuePairBean compare = (NameValuePairBean)o;
            int candidateRetVal = 0;
            if ( (candidateRetVal
                    = compare.getKey().compareTo(this.getKey())) != 0) {
                retVal = candidateRetVal;
            }
            else {
                retVal = compare.getValue().compareTo(this.getValue());
            }
        }
        return retVal;

    }

    /**
     * Prints both fields, showing null as "null".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NameValuePairBean [parameterName=");
        sb.append(parameterName);
        sb.append(", parameterValue=");
        sb.append(parameterValue);
        sb.append("]");
        return sb.toString();
    }
}
