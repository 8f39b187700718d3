package com.soltevo.vcenter.vmware;

import com.soltevo.vcenter.model.Protocol;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class Initiator {
    private String initiator;
    private Protocol protocol;
    private boolean alua;
}
