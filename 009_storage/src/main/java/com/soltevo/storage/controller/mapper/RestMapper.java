package com.soltevo.storage.controller.mapper;

/**
 * Two-way converter between a REST model type T and a service model type S.
 */
public interface RestMapper<T, S> {
    // Convert REST model object to service model object
    S toServiceModel(T objectOfRestModel);

    // Convert service model object to REST model object
    T toRestModel(S objectOfServiceModel);
}
