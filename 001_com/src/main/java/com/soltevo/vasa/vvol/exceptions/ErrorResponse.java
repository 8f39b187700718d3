/*
 * JAXB root element that carries an error message and a numeric code. Its accessors are named
 * getErrorMessage and getErrorCode, so JAXB's default property binding names the properties
 * errorMessage and errorCode, not message and code.
 */
package com.soltevo.vasa.vvol.exceptions;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ErrorResponse {
    private String message;
    private long   code;

    public String getErrorMessage() {
        return message;
    }

    public void setErrorMessage(String message) {
        this.message = message;
    }

    public long getErrorCode() {
        return code;
    }

    public void setErrorCode(long code) {
        this.code = code;
    }
}
