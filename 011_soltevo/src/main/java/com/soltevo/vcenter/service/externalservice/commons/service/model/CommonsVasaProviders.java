/*
 * Wraps a list of CommonsVasaProvider entries under the JSON key records.
 */
package com.soltevo.vcenter.service.externalservice.commons.service.model;

import java.util.List;
import lombok.Data;

@Data
public class CommonsVasaProviders {
    private List<CommonsVasaProvider> records;
}
