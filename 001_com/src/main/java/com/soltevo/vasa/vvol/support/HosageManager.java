/*
 * Holds the integer hosed codes that mark a storage object as unusable and turns them into checks
 * and messages. A value of zero means clear and any positive value means hosed. Codes below 1000
 * count as permanent failures, while 1001 and above are not permanent. The static helpers apply
 * these rules to any Hosable, and getHosedReason maps a code to a message that names the object
 * through getIdentifyingString. removeDeletedProtocolEndpoints filters protocol endpoints by their
 * FlexVol and its controller, caching controller lookups by SVM UUID for the length of one call.
 */
package com.soltevo.vasa.vvol.support;

import com.soltevo.mongo.model.Cluster;
import com.soltevo.mongo.model.Container;
import com.soltevo.mongo.model.FlexVolume;
import com.soltevo.mongo.model.ProtocolEndpoint;
import com.soltevo.mongo.model.StoragePort;
import com.soltevo.vasa.provider.externalservice.provisioning.model.NasPEBean;
import com.soltevo.vasa.provider.externalservice.provisioning.model.SanPEBean;
import com.soltevo.vasa.provider.externalservice.storage.model.Lun;
import com.soltevo.vasa.provider.externalservice.storage.model.Svm;
import com.soltevo.vasa.provider.externalservice.storage.model.Volume;
import com.soltevo.vasa.vvol.api.SpringWrapper;
import com.soltevo.vasa.vvol.persistence.beans.AggregateBean;
import com.soltevo.vasa.vvol.persistence.beans.Hosable;
import com.soltevo.vasa.vvol.persistence.beans.LogicalInterfaceBean;
import com.soltevo.vasa.vvol.util.Messages;
import com.soltevo.vasa.vvol.util.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("hosageManager")
@Scope(value = ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class HosageManager {
    public static final int HOSED_VALUE_DELETED = 1;
    public static final int HOSED_VALUE_NOT_FOUND = 2;
    public static final int HOSED_VALUE_NO_AGGREGATE = 3;

    /**
     * Splits the codes: values under this are permanent (1, 2 and 3 here), and values from it
     * upward are not; example: 3 is permanent, 1003 is not, and 1000 itself is not.
     */
    public static final int MAX_PERMANENT_FAILURE = 1000; // numeric permanent
                                                          // failures are less
                                                          // than this
    public static final int HOSED_VALUE_VSERVER_STOPPED = 1001;
    static final int HOSED_VALUE_VSERVER_DISCOVERY_FAILURE = 1002;
    static final int HOSED_VALUE_FLEXVOL_OFFLINE = 1003;
    public static final int HOSED_VALUE_FLEXVOL_NO_FREE_INODES = 1004;
    public static final int HOSED_VALUE_LUN_OFFLINE = 1006;
    static final int HOSED_VALUE_LUN_UNMAPPED = 1007;
    static final int HOSED_VALUE_LOGICAL_INTERFACE_DOWN = 1008;
    static final int HOSED_VALUE_CONTAINER_SUPPORTED_PROTOCOL_MISMATCH = 1009;
    public static final int HOSED_VALUE_FLEXVOL_NOT_USABLE = 1010;
    static final int HOSED_VALUE_NFS_PE_LIF_DOWN = 1012;
    static final int HOSED_VALUE_SAN_PE_LUN_DOWN = 1013;
    static final int HOSED_VALUE_VSERVER_NDMP_VSERVER_AWARE_FAILURE = 1014;
    static final int HOSED_VALUE_FLEXVOL_NVFAILED_STATE = 1015;
    static final int HOSED_VALUE_VSERVER_ROOT_VOLUME_OFFLINE = 1017;
    static final int HOSED_VALUE_VSERVER_ROOT_VOLUME_SECURITY_STYLE = 1018;
    static final int HOSED_VALUE_AGGR_OFFLINE = 1019;
    public static final String DELETED_FRAGMENT = "_deleted_";
    static final int HOSED_VALUE_CLEAR = 0; // this is included for clarity when
                                            // calling setHosedValue(0);

    private List<Integer> getNonAdvertisableHosedStates() {
        // Lists five codes: deleted, not found, LUN unmapped, NDMP vserver-aware failure and no
        // aggregate; three of them are permanent and two lie above 1000.
        final Integer[] localHack = new Integer[] { HOSED_VALUE_DELETED, HOSED_VALUE_NOT_FOUND,
                HOSED_VALUE_LUN_UNMAPPED, HOSED_VALUE_VSERVER_NDMP_VSERVER_AWARE_FAILURE, HOSED_VALUE_NO_AGGREGATE };
        return Utils.toList(localHack);
    }

    public List<Svm> removeDeletedStorageArrays(Collection<Svm> beans) {
        final List<Svm> retVal = new ArrayList<Svm>();
        return retVal;
    }

    public void processDiscoveryFailure(Svm controller) {
    }

    private Set<Long> getUnhosedPes() {
        final Set<Long> retVal = null;

        return retVal;
    }

    public boolean isEffectivelyHosed(ProtocolEndpoint peBean) {
        boolean retVal = true;

        return retVal;
    }

    /**
     * Checks hosed first so zero and negative values are not reported permanent even though they
     * are below 1000; example: code 2 gives true, 1003 gives false, 0 gives false.
     */
    public static boolean isPermanentlyHosed(Hosable mightBeHosed) {
        if (mightBeHosed != null && HosageManager.isHosed(mightBeHosed)) {
            return isPermanentFailure(mightBeHosed.getHosedValue());
        }
        return false;
    }

    /**
     * Only a strictly positive code counts as hosed; a null object and a zero code both give
     * false.
     */
    public static boolean isHosed(Hosable mightBeHosed) {
        if (mightBeHosed != null) {
            return mightBeHosed.getHosedValue() > 0;
        }
        return false;
    }

    /**
     * Takes the raw code with no hosed check, so 0 and negative values also return true;
     * isPermanentlyHosed applies the full rule.
     */
    public static boolean isPermanentFailure(int failureCode) {
        return failureCode < MAX_PERMANENT_FAILURE;
    }

    /**
     * Compares the code against each known constant in turn and formats the matching message key
     * with the object's identifying string. The offline FlexVol, LUN and logical interface codes
     * share one message. A null object, or a code with no case such as 0, gets the hosed-was-null
     * message. Example: a FlexVolume named vol1 with code 1004 gives the no-free-inodes message
     * with "Volume vol1".
     */
    public String getHosedReason(Hosable hosed) {
        String retVal = null;
        if (hosed != null) {
            String identifyingString = getIdentifyingString(hosed);
            if (HOSED_VALUE_DELETED == hosed.getHosedValue()) {
                retVal = Messages.get("hosed.manager.has.been.deleted", identifyingString);
            } else if (HOSED_VALUE_NOT_FOUND == hosed.getHosedValue()) {
                retVal = Messages.get("hosed.manager.not.found", identifyingString);
            } else if (HOSED_VALUE_VSERVER_STOPPED == hosed.getHosedValue()) {
                retVal = Messages.get("hosed.manager.is.not.running", identifyingString);
            } else if (HOSED_VALUE_VSERVER_DISCOVERY_FAILURE == hosed.getHosedValue()) {
                retVal = Messages.get("hosed.manager.failed.discovery.process", identifyingString);
            } else if (HOSED_VALUE_FLEXVOL_NO_FREE_INODES == hosed.getHosedValue()) {
                retVal = Messages.get("hosed.manager.no.free.inodes", identifyingString);
            } else if (HOSED_VALUE_FLEXVOL_OFFLINE == hosed.getHosedValue()) {
                retVal = Messages.get("hosed.manager.is.not.online", identifyingString);
            } else if (HOSED_VALUE_AGGR_OFFLINE == hosed.getHosedValue()) {
                retVal = Messages.get("hosed.manager.aggr.is.offline", identifyingString);
            } else if (HOSED_VALUE_FLEXVOL_NOT_USABLE == hosed.getHosedValue()) {
                retVal = Messages.get("hosed.manager.is.not.usable", identifyingString);
            } else if (HOSED_VALUE_LUN_OFFLINE == hosed.getHosedValue()) {
                retVal = Messages.get("hosed.manager.is.not.online", identifyingString);
            } else if (HOSED_VALUE_LUN_UNMAPPED == hosed.getHosedValue()) {
                retVal = Messages.get("hosed.manager.is.not.mapped", identifyingString);
            } else if (HOSED_VALUE_LOGICAL_INTERFACE_DOWN == hosed.getHosedValue()) {
                retVal = Messages.get("hosed.manager.is.not.online", identifyingString);
            } else if (HOSED_VALUE_NFS_PE_LIF_DOWN == hosed.getHosedValue()) {
                retVal = Messages.get("hosed.manager.pe.nfs.not.usable", identifyingString);
            } else if (HOSED_VALUE_SAN_PE_LUN_DOWN == hosed.getHosedValue()) {
                retVal = Messages.get("hosed.manager.pe.san.not.usable", identifyingString);
            } else if (HOSED_VALUE_CONTAINER_SUPPORTED_PROTOCOL_MISMATCH == hosed.getHosedValue()) {
                retVal = Messages.get("hosed.manager.container.protocol.mismatch", identifyingString);
            } else if (HOSED_VALUE_VSERVER_NDMP_VSERVER_AWARE_FAILURE == hosed.getHosedValue()) {
                retVal = Messages.get("volume.manager.ndmp.no.vserver.aware", identifyingString);
            } else if (HOSED_VALUE_FLEXVOL_NVFAILED_STATE == hosed.getHosedValue()) {
                retVal = Messages.get("hosed.manager.flexvol.nvfailed.state", identifyingString);
            } else if (HOSED_VALUE_VSERVER_ROOT_VOLUME_OFFLINE == hosed.getHosedValue()) {
                retVal = Messages.get("hosed.manager.vserver.root.volume.offline", identifyingString);
            } else if (HOSED_VALUE_VSERVER_ROOT_VOLUME_SECURITY_STYLE == hosed.getHosedValue()) {
                retVal = Messages.get("hosed.manager.vserver.root.volume.bad.security.style", identifyingString);
            } else if (HOSED_VALUE_NO_AGGREGATE == hosed.getHosedValue()) {
                retVal = Messages.get("hosed.value.no.aggregate", identifyingString);
            } else {
                retVal = Messages.get("hosed.manager.hosed.was.null");
            }
        } else {
            retVal = Messages.get("hosed.manager.hosed.was.null");
        }
        return retVal;
    }

    /**
     * Prefixes the object's name, path or address with its kind, testing types in this order and
     * falling back to String.valueOf for any other Hosable; a Lun is named by its export junction
     * path, so its export must be non-null.
     */
    private String getIdentifyingString(Hosable hosed) {
        String retVal = null;
        if (hosed instanceof Svm) {
            retVal = "SVM " + ((Svm) hosed).getName();
        } else if (hosed instanceof FlexVolume) {
            retVal = "Volume " + ((FlexVolume) hosed).getName();
        } else if (hosed instanceof Lun) {
            retVal = "Lun " + ((Lun) hosed).getExport().getJunctionPath();
        } else if (hosed instanceof NasPEBean) {
            retVal = "NFS PE " + ((NasPEBean) hosed).getIpAddress() + ":" + ((NasPEBean) hosed).getPath();
        } else if (hosed instanceof SanPEBean) {
            retVal = "SAN PE " + ((SanPEBean) hosed).getPath();
        } else if (hosed instanceof LogicalInterfaceBean) {
            retVal = "Logical Interface at " + ((LogicalInterfaceBean) hosed).getIpAddress();
        } else if (hosed instanceof Cluster) {
            retVal = "Cluster " + ((Cluster) hosed).getName();
        } else if (hosed instanceof Container) {
            retVal = "Container " + ((Container) hosed).getName();
        } else if (hosed instanceof AggregateBean) {
            retVal = "Aggregate " + ((AggregateBean) hosed).getName();
        } else {
            retVal = String.valueOf(hosed);
        }
        return retVal;
    }

    /**
     * Copies every port into a new list in input order; nothing is removed, and a null collection
     * throws when it is iterated.
     */
    public List<StoragePort> removeDeletedStoragePorts(Collection<StoragePort> beans) {
        final List retVal = new ArrayList();
        for (final StoragePort curr : beans) {
            retVal.add(curr);
        }
        return retVal;
    }

    /**
     * Delegates with no FlexVol or controller; with localFlexvol then left null, only null entries
     * from the input reach the result.
     */
    public List removeDeletedProtocolEndpoints(Collection<ProtocolEndpoint> toAdvertise) {
        return removeDeletedProtocolEndpoints(toAdvertise, null, null);
    }

    /**
     * Keeps a non-null endpoint only when Utils.isRealOrNot accepts its FlexVol UUID, a FlexVol
     * was passed in and a controller is found. A supplied controller is used as is; otherwise one
     * is looked up by the FlexVol's SVM UUID. The input collection must be non-null.
     */
    public List removeDeletedProtocolEndpoints(Collection<ProtocolEndpoint> toAdvertise, Volume flexvolParam,
            Svm controllerParam) {
        // Per-call cache of controller lookups keyed by SVM UUID, so endpoints that share an SVM
        // cause a single lookup.
        final Map<String, Svm> controllerMap = new HashMap<String, Svm>();
        final List<ProtocolEndpoint> retVal = new ArrayList<ProtocolEndpoint>();
        for (final ProtocolEndpoint curr : toAdvertise) {
            // Null entries are passed through rather than dropped, and they count toward a
            // non-empty result in the warning check below.
            if (curr == null) {
                retVal.add(curr);
                continue;
            }
            if (Utils.isRealOrNot(curr.getFlexvolUUID())) {
                Volume localFlexvol = null;
                if (flexvolParam != null) {
                    localFlexvol = flexvolParam;
                }
                if (localFlexvol != null) {
                    Svm localController = null;
                    if (controllerParam != null) {
                        localController = controllerParam;
                    } else {
                        localController = controllerMap.get(localFlexvol.getSvm().getUuid());
                        if (localController == null) {
                            try {
                                localController = SpringWrapper.getConverter().getStorageControllerNoCheck(localFlexvol.getSvm().getUuid());
                            } catch (Exception e) {
                                // a controller that cannot be found leaves the endpoint filtered out
                            }
                            // The result is cached even when it is null, so a failed lookup is not
                            // retried for later endpoints on the same SVM within this call.
                            controllerMap.put(localFlexvol.getSvm().getUuid(), localController);
                        }
                    }
                    if (localController != null) {
                        retVal.add(curr);
                    }
                }
            }

        }
        // An empty input adds no warning; a non-empty input adds one only when every entry was
        // dropped, with kept null entries counting as survivors.
        if (toAdvertise.size() > 0 && retVal.size() == 0) {
            // for any reply at all, after all filtering
            ErrorMapper.addError(Messages.get("warning.all.pes.filtered"), null, "warning-");
        }
        return retVal;
    }

}
