/*
 * Lombok data holder pairing a cluster reference with an SVM reference.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class PeerReference {

    private ClusterReference cluster;

    private SVMReference svm;
}
