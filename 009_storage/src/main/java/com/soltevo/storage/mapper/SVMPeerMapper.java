/*
 * Translates SVM peer relationships between three shapes: the stored document, the API response
 * model and the model returned by the proxy service. mapProxyPeerToDbPeer writes proxy data into a
 * stored document and turns UUIDs into strings. mapDBPeerToAPIPeer reads a stored document back
 * out, parsing those strings into UUIDs and the state string into the response enum. Neither
 * method saves anything; persistence is left to the caller.
 */
package com.soltevo.storage.mapper;

import com.soltevo.storage.model.ClusterReference;
import com.soltevo.storage.model.PeerReference;
import com.soltevo.storage.model.SVMPeer;
import com.soltevo.storage.model.SVMReference;
import com.soltevo.storage.mongo.model.ClusterConcise;
import com.soltevo.storage.mongo.model.SvmConcise;

import java.util.UUID;

import org.springframework.stereotype.Component;

@Component
public class SVMPeerMapper {

	/**
	 * Returns null for a null document, and each nested reference is created only when its source
	 * part exists.
	 */
	public SVMPeer mapDBPeerToAPIPeer(com.soltevo.storage.mongo.model.SVMPeer dbSvmPeer) {
		SVMPeer svmPeer = new SVMPeer();
		if (dbSvmPeer == null) {
			return null;
		}
		// These locals are reused. The peer branch assigns fresh objects to them, so the local
		// cluster and svm references already set on svmPeer are not changed by it.
		ClusterReference clusterRef = null;
		SVMReference svmRef = null;

		if(dbSvmPeer.getCluster() != null)
		{
			clusterRef = new ClusterReference();
			if(null != dbSvmPeer.getCluster().getName())
				clusterRef.setName(dbSvmPeer.getCluster().getName());
			if(null != dbSvmPeer.getCluster().getUuid())
				clusterRef.setUuid(UUID.fromString(dbSvmPeer.getCluster().getUuid()));
			svmPeer.setCluster(clusterRef);
		}
		if(dbSvmPeer.getSvm() != null)
		{
			svmRef = new SVMReference();
			if(null != dbSvmPeer.getSvm().getName())
				svmRef.setName(dbSvmPeer.getSvm().getName());
			if(null != dbSvmPeer.getSvm().getUuid())
				svmRef.setUuid(UUID.fromString(dbSvmPeer.getSvm().getUuid()));
			svmPeer.setSvm(svmRef);
		}
		if(dbSvmPeer.getPeer() != null)
		{
			PeerReference peerRef = new PeerReference();
			// The peer's svm is mapped only inside this cluster branch, so a peer without a
			// cluster yields an empty PeerReference.
			if(null != dbSvmPeer.getPeer().getCluster())
			{
				clusterRef = new ClusterReference();
				if(null != dbSvmPeer.getPeer().getCluster().getName())
					clusterRef.setName(dbSvmPeer.getPeer().getCluster().getName());
				if(null != dbSvmPeer.getPeer().getCluster().getUuid())
					clusterRef.setUuid(UUID.fromString(dbSvmPeer.getPeer().getCluster().getUuid()));
				peerRef.setCluster(clusterRef);

				svmRef = new SVMReference();
				if(null != dbSvmPeer.getPeer().getSvm().getName())
					svmRef.setName(dbSvmPeer.getPeer().getSvm().getName());
				if(null != dbSvmPeer.getPeer().getSvm().getUuid())
					svmRef.setUuid(UUID.fromString(dbSvmPeer.getPeer().getSvm().getUuid()));
				peerRef.setSvm(svmRef);
			}
			svmPeer.setPeer(peerRef);
		}
		if(dbSvmPeer.getState() != null)
			svmPeer.setState(SVMPeer.StateEnum.fromValue(dbSvmPeer.getState()));
		if(dbSvmPeer.getUuid() != null)
			svmPeer.setUuid(UUID.fromString(dbSvmPeer.getUuid()));
		return svmPeer;
	}

	/**
	 * Updates the given document or creates one and returns it; returns null when the proxy peer
	 * is null. Fields missing from the proxy data leave stored values as they were, but a present
	 * cluster, peer or svm replaces the whole stored sub-object.
	 */
	public com.soltevo.storage.mongo.model.SVMPeer mapProxyPeerToDbPeer(com.soltevo.storage.proxy.model.SVMPeer svmPeerFromProxySvc, com.soltevo.storage.mongo.model.SVMPeer dbPeer) {
		if (null == svmPeerFromProxySvc) {
			return null;
		}
		if (dbPeer == null) {
			dbPeer = new com.soltevo.storage.mongo.model.SVMPeer();
		}
		// Set fields
		if (null != svmPeerFromProxySvc.getUuid()) {
			dbPeer.setUuid(svmPeerFromProxySvc.getUuid().toString());
		}

		if (null != svmPeerFromProxySvc.getCluster()) {
			ClusterConcise dbCluster = new ClusterConcise();
			dbCluster.setName(svmPeerFromProxySvc.getCluster().getName());
			dbCluster.setUuid(svmPeerFromProxySvc.getCluster().getUuid().toString());
			dbPeer.setCluster(dbCluster);
		}

		if (null != svmPeerFromProxySvc.getState()) {
			dbPeer.setState(svmPeerFromProxySvc.getState().getValue());
		}
		// A new PeerReference is built here, so if the proxy peer has a cluster but no svm, the
		// stored peer loses its earlier svm.
		if (null != svmPeerFromProxySvc.getPeer()) {

			com.soltevo.storage.mongo.model.PeerReference peer = new com.soltevo.storage.mongo.model.PeerReference();

			if (null != svmPeerFromProxySvc.getPeer().getCluster()) {
				ClusterConcise dbPeerCluster = new ClusterConcise();
				if (null != svmPeerFromProxySvc.getPeer().getCluster().getName()) {
					dbPeerCluster.setName(svmPeerFromProxySvc.getPeer().getCluster().getName());
				}
				dbPeerCluster.setUuid(svmPeerFromProxySvc.getPeer().getCluster().getUuid().toString());
				peer.setCluster(dbPeerCluster);
			}

			if (null != svmPeerFromProxySvc.getPeer().getSvm()) {
				SvmConcise dbPeerSvm = new SvmConcise();
				dbPeerSvm.setName(svmPeerFromProxySvc.getPeer().getSvm().getName());
				if (null != svmPeerFromProxySvc.getPeer().getSvm().getUuid()) {
					dbPeerSvm.setUuid(svmPeerFromProxySvc.getPeer().getSvm().getUuid().toString());
				}
				peer.setSvm(dbPeerSvm);
			}
			dbPeer.setPeer(peer);
		}

		if (null != svmPeerFromProxySvc.getSvm()) {
			SvmConcise dbPeerSvm = new SvmConcise();
			dbPeerSvm.setName(svmPeerFromProxySvc.getSvm().getName());
			dbPeerSvm.setUuid(svmPeerFromProxySvc.getSvm().getUuid().toString());
			dbPeer.setSvm(dbPeerSvm);
		}

		return dbPeer;
	}
}
