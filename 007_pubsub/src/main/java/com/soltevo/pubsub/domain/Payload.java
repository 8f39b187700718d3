/*
 * Serializable message whose getters and setters Lombok generates; Jackson maps its fields to
 * snake_case JSON names and ignores unknown properties when reading.
 */
package com.soltevo.pubsub.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.io.Serializable;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class Payload implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	/**
	 * With the snake_case naming strategy this field appears in JSON as correlation_id, and
	 * contentType as content_type.
	 */
	private String correlationId;
	private String contentType;
	private Map<String, Object> metadata;
	/**
	 * Jackson writes a byte array as a Base64 string by default.
	 */
	private byte[] content;
}
