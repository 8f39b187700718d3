/*
 * Holds one cluster lookup that returns a state string; the body shown always returns null.
 */
package com.soltevo.vasa.vvol.server.zapi;

import com.soltevo.mongo.model.Cluster;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;

public class VServerUtil
{
    
    public String getMccState(Cluster cluster) throws StorageFaultException
    {
        return null;
    }
    
}
