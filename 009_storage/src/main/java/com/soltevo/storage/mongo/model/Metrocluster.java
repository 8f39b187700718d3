/*
 * Metrocluster pairing of local and remote site descriptions.
 */
package com.soltevo.storage.mongo.model;

import lombok.Data;

@Data
public class Metrocluster {

    private MetroclusterSite local;

    private MetroclusterSite remote;
}
