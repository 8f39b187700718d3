/*
 * Client that creates or deletes a file or directory on a volume. No parameter fills the url
 * placeholders for cluster, volume uuid and path; the URI argument overrides them, so callers
 * build the full address.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.FileInfo;

import java.net.URI;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

@FeignClient(
        name = "FileDirectoryOp",
        url = "https://{clusterIP}/api/storage/volumes/{volume.uuid}/files/{path}",
        configuration = OntapFeignConfiguration.class
)
public interface FileDirectoryFeignClient {

    @PostMapping
    void createFileDirectory(URI uri, @RequestHeader("Authorization") String authorization,
                             @Valid @RequestBody FileInfo fileInfo);

    @DeleteMapping
    void deleteFileDirectory(URI uri, @RequestHeader("Authorization") String authorization);
}
