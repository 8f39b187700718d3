package com.soltevo.storage.controller;

import com.soltevo.storage.api.StorageUnitApi;
import com.soltevo.storage.controller.mapper.StorageUnitRestMapper;
import com.soltevo.storage.model.StorageUnit;
import com.soltevo.storage.service.LunManager;
import com.soltevo.storage.service.StorageUnitManager;
import com.soltevo.storage.service.model.Lun;
import com.soltevo.storage.service.model.SvmConcise;

import io.swagger.v3.oas.annotations.tags.Tag;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "Storage-Unit", description = "Storage Unit Operations")
@RestController
public class StorageUnitController implements StorageUnitApi {

    private static final Logger logger = LoggerFactory.getLogger(StorageUnitController.class);

    final LunManager lunManager;
    final StorageUnitManager storageUnitManager;
    final StorageUnitRestMapper storageUnitRestMapper;

    /**
     * The qualifiers select named beans, so renaming the StorageUnitManagerImpl,
     * StorageUnitRestMapper or LunManagerDisaggregated beans breaks injection.
     */
    public StorageUnitController(
            @Qualifier("StorageUnitManagerImpl") StorageUnitManager storageUnitManager,
            @Qualifier("StorageUnitRestMapper") StorageUnitRestMapper storageUnitRestMapper,
            @Qualifier("LunManagerDisaggregated") LunManager lunManager) {
        this.storageUnitManager = storageUnitManager;
        this.storageUnitRestMapper = storageUnitRestMapper;
        this.lunManager = lunManager;
    }

    /**
     * Create a new storage unit.
     *
     * @param svmUuid     Storage virtual machine UUID
     * @param storageUnit Storage unit to create
     * @return {@link StorageUnit}
     * @throws Exception
     */
    @Override
    public ResponseEntity<StorageUnit> createStorageUnit(String svmUuid, StorageUnit storageUnit)
            throws Exception {

        logger.info("CreateStorageUnit controller Layer Start: createStorageUnit");

        // The request body is mapped to the service model, and the SVM is the one in the path.
        com.soltevo.storage.service.model.StorageUnit storageUnitServiceModel = this.storageUnitRestMapper
                .toServiceModel(storageUnit);
        storageUnitServiceModel.setSvmUuid(svmUuid);

        com.soltevo.storage.service.model.StorageUnit storageUnitResponse = this.storageUnitManager
                .create(storageUnitServiceModel);

        // The manager's result is mapped back to the REST model, so the 201 body reflects what the
        // manager returned.
        StorageUnit response = this.storageUnitRestMapper.toRestModel(storageUnitResponse);

        logger.info("CreateStorageUnit controller Layer completed: createStorageUnit");
        return new ResponseEntity<StorageUnit>(response, HttpStatus.CREATED);
    }

    /**
     * Delete a storage unit. Only the "lun" type is handled.
     *
     * @param svmUuid Storage virtual machine UUID
     * @param uuid    Storage unit UUID
     * @param type    Storage unit type
     * @return {@link Void}
     * @throws Exception
     */
    @Override
    public ResponseEntity<Void> deleteStorageUnit(String svmUuid, String uuid, String type) throws Exception {

        logger.info("deleteStorageUnit controller Layer Start: deleteStorageUnit");

        // The match ignores case, so "LUN" also deletes. A null type throws NullPointerException.
        if (type.equalsIgnoreCase("lun")) {
            // The Lun passed to the manager carries only its own uuid and the svm uuid.
            Lun lun = new Lun();
            lun.setUuid(uuid);

            SvmConcise svm = new SvmConcise();
            svm.setUuid(svmUuid);
            lun.setSvm(svm);

            lunManager.delete(lun, true);

        } else {
            // Any other type is logged, nothing is deleted and the response is 400.
            logger.info("deleteStorageUnit: Incorrect Type mentioned, only Lun type is allowed");
            return new ResponseEntity<Void>(HttpStatus.BAD_REQUEST);
        }

        logger.info("deleteStorageUnit controller Layer completed: createStorageUnit");
        return new ResponseEntity<Void>(HttpStatus.NO_CONTENT);
    }
}
