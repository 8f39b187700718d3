/*
 * Brief SVM summary of UUID, name and state, plus the protocol flags held in a ProtocolTask.
 */
package com.soltevo.vasa.discovery.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class SvmConciseTask {
    private String uuid;
    private String name;
    private ProtocolTask protocol;
    private String state;

}
