/*
 * Plain value object, not mapped to a collection of its own, pairing an SVM name with its legacy
 * UUID and its ONTAP UUID. Its toString starts with "Svm", so its log lines look like those of the
 * Svm document class.
 */
package com.soltevo.migration.mongo.model;

public class SvmMigration {

    private String name;
    private String legacySvmUUID;
    private String ontapSvmUUID;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLegacySvmUUID() {
        return legacySvmUUID;
    }

    public void setLegacySvmUUID(String legacySvmUUID) {
        this.legacySvmUUID = legacySvmUUID;
    }

    public String getOntapSvmUUID() {
        return ontapSvmUUID;
    }

    public void setOntapSvmUUID(String ontapSvmUUID) {
        this.ontapSvmUUID = ontapSvmUUID;
    }

    @Override
    public String toString() {
        return "Svm [name=" + name + ", legacySvmUUID=" + legacySvmUUID + ", ontapSvmUUID=" + ontapSvmUUID + "]";
    }

}
