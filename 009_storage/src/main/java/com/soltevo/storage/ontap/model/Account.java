/*
 * Links an account's role to the svm that owns it.
 */
package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class Account {

    private Role role;

    private ActiveDirectorySvm owner;
}
