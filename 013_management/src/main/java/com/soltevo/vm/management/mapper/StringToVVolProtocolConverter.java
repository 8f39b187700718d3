package com.soltevo.vm.management.mapper;

import com.soltevo.vm.management.model.VVolProtocol;

import org.springframework.core.convert.converter.Converter;
import org.springframework.stereotype.Component;

// Reads the protocol query parameter by its wire value ("iscsi", "nfs4.1") as well as by name.
@Component
public class StringToVVolProtocolConverter implements Converter<String, VVolProtocol> {
    @Override
    public VVolProtocol convert(String source) {
        return VVolProtocol.fromValue(source);
    }
}
