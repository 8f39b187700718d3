/*
 * Abstract ResourceManager for Lun that keeps create abstract and adds deletion with a Boolean
 * flag and update by id.
 */
package com.soltevo.storage.service;

import com.soltevo.storage.service.model.Lun;

public abstract class LunManager implements ResourceManager<Lun>{

    @Override
    public abstract Lun create(Lun spec) throws Exception;
    public abstract void delete(Lun spec, Boolean doForgetDeletionFailedLunsOnStoragePool) throws Exception;
    public abstract Lun updateLun(Lun spec, String id) throws Exception;

}
