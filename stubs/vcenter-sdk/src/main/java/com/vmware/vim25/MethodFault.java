// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vim25;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS)
public class MethodFault {
    public LocalizedMethodFault faultCause;
}
