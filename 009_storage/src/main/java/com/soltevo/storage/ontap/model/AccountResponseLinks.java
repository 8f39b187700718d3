/*
 * Holds the next and self links of a response, each as an Href.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class AccountResponseLinks {

    private Href next;

    private Href self;
}
