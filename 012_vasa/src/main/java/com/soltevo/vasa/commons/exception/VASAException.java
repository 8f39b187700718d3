package com.soltevo.vasa.commons.exception;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;

import org.apache.logging.log4j.message.ParameterizedMessage;

/**
 * A VASA fault raised by a service; the code picks the fault and the HTTP status.
 */
@Getter
public class VASAException extends RuntimeException {

    private final VasaExceptionEnum code;

    /**
     * Each "{}" in the message is replaced by the next argument, as in log messages.
     */
    public VASAException(VasaExceptionEnum code, String message, Object... args) {
        super(args.length == 0 ? message : ParameterizedMessage.format(message, args));
        this.code = code;
    }

    /**
     * A fault read back from JSON ({"code": 40006, "message": "..."}), as batch replies carry their errors.
     */
    @JsonCreator
    public VASAException(@JsonProperty("code") VasaExceptionEnum code, @JsonProperty("message") String message) {
        super(message);
        this.code = code;
    }
}
