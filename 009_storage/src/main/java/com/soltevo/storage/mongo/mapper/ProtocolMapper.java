/*
 * Converts a Mongo-stored Protocol document into the service-layer Protocol by copying each of its
 * seven protocol fields that is non-null, and returns null for a null document.
 */
package com.soltevo.storage.mongo.mapper;

import com.soltevo.storage.mongo.model.Protocol;

import org.springframework.stereotype.Component;

@Component("DbProtocolMapper")
public class ProtocolMapper  implements DbMapper<Protocol, com.soltevo.storage.model.Protocol> {

    @Override
    public com.soltevo.storage.model.Protocol toServiceModel(Protocol protocol) {
        com.soltevo.storage.model.Protocol storageProtocol = new com.soltevo.storage.model.Protocol();

        if(protocol == null) {
            return null;
        }

        // Each field is copied only when non-null, so an absent value leaves the service object's
        // initial value in place instead of overwriting it with null. For example, a document with
        // only nfs3 set produces a Protocol whose other six fields keep their defaults.
        if(protocol.getFcp() != null) {
            storageProtocol.setFcp(protocol.getFcp());
        }
        if(protocol.getIscsi() != null) {
            storageProtocol.setIscsi(protocol.getIscsi());
        }
        if(protocol.getNfs() != null) {
            storageProtocol.setNfs(protocol.getNfs());
        }
        if(protocol.getNfs3() != null) {
            storageProtocol.setNfs3(protocol.getNfs3());
        }
        if(protocol.getNfs41() != null) {
            storageProtocol.setNfs41(protocol.getNfs41());
        }
        if(protocol.getNvmeTcp() != null) {
            storageProtocol.setNvmeTcp(protocol.getNvmeTcp());
        }
        if(protocol.getNvmeFc() != null) {
            storageProtocol.setNvmeFc(protocol.getNvmeFc());
        }

        return storageProtocol;

    }

    @Override
    public Protocol toDbModel(com.soltevo.storage.model.Protocol serviceModel) {
        return null;
    }
}
