/*
 * Names the kinds of storage object that an alarm's entity can refer to.
 */
package com.soltevo.compliance.mongo.model;

public enum EntityTypeEnum
    {
    VOLUME,
    LUN,
    LIF,
    SVM,
    AGGR;

    }
