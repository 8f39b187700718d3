/*
 * Reads a JSON value as an integer code and returns the VasaExceptionEnum constant with that code.
 */
package com.soltevo.vasa.commons.exception;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

public class VASAExceptionEnumDeserializer extends JsonDeserializer<VasaExceptionEnum> {
    @Override
    public VasaExceptionEnum deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
        JsonNode node = jsonParser.getCodec().readTree(jsonParser);
        // asInt gives 0 for text that is not a number, and an unknown code such as 0 yields null
        // rather than an exception.
        return VasaExceptionEnum.getVASAExceptionEnumFromCode(node.asInt());
    }
}
