/*
 * Generic factory that picks an implementation of S from a nullable Boolean flag.
 */
package com.soltevo.storage.service;

public interface ServiceFactory<S> {
    S getService(Boolean isDisaggregated);
}
