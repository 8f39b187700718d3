/*
 * Builds preferences from a fixed property set and an HTTP Basic authorization header for a
 * connection, gets the shared ZapiManager, then prints a list and reads the uuid of its first
 * element if one exists.
 */
package com.soltevo.storage.zapi;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.springframework.util.Base64Utils;

public class ZapiTester {


    public static void main(String[] args) throws Exception {
        // The Properties overload keeps the passed object itself rather than copying it.
        new ZAPIPreferences(addAeonfluxEntries());
        // The Basic scheme expects the Base64 of the user:password bytes; getBytes uses the
        // platform default charset.
        byte[] encodedBytes = Base64Utils.encode("admin:*********".getBytes());
        String header = "Basic " + new String(encodedBytes);
        new VServerConnection("10.236.135.122", header, null);
        ZapiManager.getInstance();
        List<NaElement> list = new ArrayList<>();
        System.out.println(list.toString());
        if (!list.isEmpty()) {
            NaElement svmInfo = list.get(0);
            svmInfo.getChildContent("uuid");
        }

    }


    public static Properties addAeonfluxEntries() {
        Properties props = new Properties();
        props.put("offtap.wants.concurrent.safe.controllers", "true");
        props.put("offtap.wants.lun.geometry", "false");
        props.put("offtap.wants.sis.information", "true");
        props.put("offtap.wants.vol.quota", "true");
        props.put("offtap.wants.vol.quota.report", "false");
        props.put("offtap.operation.timeout.exemptions", "periodic,create-refresh-attempt");
        props.put("wants.lun.maps", "false");
        props.put("find.cluster.peers", "true");
        // Set to false, so getWantsUnmodifiableCollections returns false instead of its default
        // true.
        props.put("wants.unmodifiable.collections", "false");
        // getOperationTimeoutPeriodExemptions returns this comma-delimited value unparsed.
        props.put("initial.resources.volume",
                "exports,clone,snapshot_autodelete,performance,mirror,qos,auto_size,qtree,vm_align,snapdir,inode,security,"
                        + "language,striping,state,space,sis,encryption,composite_attr");
        props.put("app.name", "vvolvp");
        return props;
    }

}
