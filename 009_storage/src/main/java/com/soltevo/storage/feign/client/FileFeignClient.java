/*
 * Client that starts file clone and file copy operations on the cluster. Both methods POST to the
 * address in the URI argument, which overrides the url placeholder, and decode the reply as a
 * JobLinkResponse that points at the job doing the work.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.FileClone;
import com.soltevo.storage.ontap.model.FileCopy;
import com.soltevo.storage.ontap.model.JobLinkResponse;

import java.net.URI;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

@FeignClient(
        name = "FileCloneTokenFeign",
        url = "https://{clusterIP}/api/storage/file",
        configuration = OntapFeignConfiguration.class
)
public interface FileFeignClient {

    @PostMapping
    JobLinkResponse cloneFile(URI uri, @RequestHeader("Authorization") String authorization,
                              @Valid @RequestBody FileClone fileClone);

    /**
     * Differs from cloneFile only in its body type, so the URI decides which endpoint receives it.
     */
    @PostMapping
    JobLinkResponse copyFile(URI uri, @RequestHeader("Authorization") String authorization,
                             @Valid @RequestBody FileCopy fileCopy);
}
