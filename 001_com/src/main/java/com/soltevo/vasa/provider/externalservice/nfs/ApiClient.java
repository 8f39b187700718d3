/*
 * Holds only an empty nested Api interface and no other members.
 */
package com.soltevo.vasa.provider.externalservice.nfs;

public class ApiClient {

    public interface Api {
    }
}
