package com.soltevo.rmq.util;

/**
 * Strategies for spacing retry attempts. Each constant's comment describes its wait pattern.
 */
public enum RetryType {
    
    // Retry at regular intervals
    REGULARINTERVALS,
    // Retry with exponential back off
    EXPONENTIALBACKOFF,
    // Retry with wait increased by the same amount with each attempt
    INCREMENTALINTERVALS;
}
