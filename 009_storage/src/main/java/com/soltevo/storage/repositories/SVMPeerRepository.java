/*
 * Repository for SVMPeer documents that also inherits findAllByParams from the custom fragment.
 * Every default method loads all peers with findAll and filters in memory by local SVM, peer SVM
 * or uuid.
 */
package com.soltevo.storage.repositories;

import com.soltevo.storage.mongo.model.SVMPeer;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import org.springframework.data.mongodb.repository.MongoRepository;

public interface SVMPeerRepository extends MongoRepository<SVMPeer, UUID>, CustomSvmPeerRepository {
    public SVMPeer findByUuid(String uuid);

    /**
     * Keyed by getId rather than uuid, so a repeated id makes toMap throw.
     */
    default Map<String, SVMPeer> findAllSVMPeersMapBySvm(String svmUUID) {
        return this.findAll().stream().filter(c -> c.getSvm().getUuid().equals(svmUUID))
                .collect(Collectors.toMap(SVMPeer::getId, v -> v));
    }

    default List<SVMPeer> findAllSVMPeersBySvmUUID(String svmUUID) {
        return this.findAll().stream().filter(c -> c.getSvm().getUuid().equals(svmUUID))
                .collect(Collectors.toList());
    }

    /**
     * The nonNull filter drops peers whose remote SVM has a null uuid before equals runs. The peer
     * and its svm objects themselves must still be non-null.
     */
    default List<SVMPeer> findAllSVMPeersMapBySourceSvmAndDestinationSvm(String sourceSvmUUID,String destSvmUUID) {
        return this.findAll().stream().filter(c -> c.getSvm().getUuid().equals(sourceSvmUUID))
                                      .filter(c -> Objects.nonNull(c.getPeer().getSvm().getUuid()))
                                      .filter(c -> c.getPeer().getSvm().getUuid().equals(destSvmUUID))
                                      .collect(Collectors.toList());
    }

    /**
     * Returns, as a list, every peer matching both the local SVM uuid and the peer uuid.
     */
    default List<SVMPeer> findAllSVMPeersMapBySvmAndUUID(String svmUUID, String uuid) {
		return this.findAll().stream()
				.filter(c -> c.getSvm().getUuid().equals(svmUUID))
				.filter(c -> c.getUuid().equals(uuid))
				.collect(Collectors.toList());
	}
}
