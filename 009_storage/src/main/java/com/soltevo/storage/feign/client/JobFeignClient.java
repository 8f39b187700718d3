package com.soltevo.storage.feign.client;

public interface JobFeignClient {
}
