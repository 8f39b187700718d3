/*
 * Enumerates plugin codes; NONE is declared first, giving it ordinal() zero.
 */
package com.soltevo.vasa.commons.job.model;

public enum PluginCode {
    NONE,
    VSC,
    SDW,
    SMSQL,
    SCO,
    SCU,
    SMHV,
    SCC,
    HPPW,
    HPPL,
    SCV,
    SP,
    SCE,
    HANA,
    VIRTUALIZATION
}
