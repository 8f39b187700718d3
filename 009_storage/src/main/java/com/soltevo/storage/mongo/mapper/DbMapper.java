/*
 * Two-way conversion contract between MongoDB document type T and service model S.
 */
package com.soltevo.storage.mongo.mapper;

public interface DbMapper<T, S> {

    S toServiceModel(T poj);

    T toDbModel(S poj);
}
