/*
 * Holds only an empty nested Api interface and no other members.
 */
package com.soltevo.vasa.provider.externalservice.commons;

public class ApiClient {

    public interface Api {
    }
}
