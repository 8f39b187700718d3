/*
 * Holds a host's nqn. Jackson skips unknown JSON keys instead of failing.
 */
package com.soltevo.vasa.commons.storage.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class NvmeHost {

	private String nqn;
}
