/*
 * Spring converter that maps each VVolProtocol constant to the Protocol constant of the same name.
 */
package com.soltevo.vm.management.mapper;

import com.soltevo.vm.management.model.Protocol;
import com.soltevo.vm.management.model.VVolProtocol;

import org.springframework.core.convert.converter.Converter;
import org.springframework.stereotype.Component;

@Component
public class VVolProtocolToProtocolConverter implements Converter<VVolProtocol, Protocol> {
    @Override
    public Protocol convert(VVolProtocol source) {
        switch (source) {
            case NFS3:
                return Protocol.NFS3;
            case NFS4_1:
                return Protocol.NFS4_1;
            case ISCSI:
                return Protocol.ISCSI;
            case FCP:
                return Protocol.FCP;
            case NVME_TCP:
                return Protocol.NVME_TCP;
            case NVME_FC:
                return Protocol.NVME_FC;
            // Any VVolProtocol constant not listed above converts to null, so callers must handle
            // a null Protocol.
            default:
                return null;
        }
    }
}
