/*
 * Pairs a name with an id held as BigInteger, so ids beyond the long range still bind.
 */
package com.soltevo.storage.ontap.model;

import java.math.BigInteger;
import lombok.Data;

@Data
public class NasExportPolicy {

    private BigInteger id;

    private String name;
}
