/*
 * Names one node by name and UUID; Lombok supplies the accessors and toString.
 */
package com.soltevo.vasa.discovery.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class PortNodeTask {
    private String nodeName;
    private String nodeUUID;

}
