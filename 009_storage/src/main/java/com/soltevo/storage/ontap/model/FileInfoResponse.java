/*
 * Wraps a list of FileInfo under the JSON key records, left null when the key is absent.
 */
package com.soltevo.storage.ontap.model;

import java.util.List;
import lombok.Data;

@Data
public class FileInfoResponse {

    private List<FileInfo> records;
}
