/*
 * Holds a JSON reply with a record count and CLI output, both kept as strings; Jackson leaves null
 * fields out when writing it.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class VolumeCliResponse {

    /**
     * The count stays a string, so any numeric use needs parsing first.
     */
    @JsonProperty("num_records")
    String num_records;

    @JsonProperty("cli_output")
    String cli_output;


    public String getNum_records() {
        return num_records;
    }

    public void setNum_records(String num_records) {
        this.num_records = num_records;
    }


    public String getCli_output() {
        return cli_output;
    }

    public void setCli_output(String cli_output) {
        this.cli_output = cli_output;
    }
}
