/*
 * Client for reading, updating, creating and deleting a single file. The url is empty and no
 * method adds a path, so each call reaches exactly the URI it is given, which must hold the host
 * and the file address.
 */
package com.soltevo.storage.feign.client;

import com.soltevo.storage.OntapFeignConfiguration;
import com.soltevo.storage.ontap.model.FileInfo;
import com.soltevo.storage.ontap.model.FileInfoResponse;

import java.net.URI;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(
        name = "FileOperationsClient",
        url = "",
        configuration = OntapFeignConfiguration.class
)
public interface FileOperationsFeignClient {

    /**
     * Only this read returns data, decoded into FileInfoResponse; the other three methods are void
     * and discard the response body.
     */
    @RequestMapping(
            method = RequestMethod.GET
    )
    public FileInfoResponse getFile(
            URI baseUri,
            @RequestHeader("Authorization") String authorization
    );


    @RequestMapping(
            method = RequestMethod.DELETE
    )
    public void deleteFile(
            URI baseUri,
            @RequestHeader("Authorization") String authorization
    );

    @RequestMapping(
            method = RequestMethod.PATCH
    )
    public void updateFile(
            URI baseUri,
            @RequestHeader("Authorization") String authorization,
            @Valid @RequestBody FileInfo fileInfo
    );

    @RequestMapping(
            method = RequestMethod.POST
    )
    public void createFile(
            URI baseUri,
            @RequestHeader("Authorization") String authorization,
            @Valid @RequestBody FileInfo fileInfo

    );
}
