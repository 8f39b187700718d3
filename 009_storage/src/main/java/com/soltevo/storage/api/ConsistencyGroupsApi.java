package com.soltevo.storage.api;

public interface ConsistencyGroupsApi {
}
