/*
 * Puts and removes fixed keys in the Log4j ThreadContext, which holds values per thread for log
 * output. Each add method has a matching clear method that removes only its own key. JobUtility
 * reads the correlationId key when creating jobs and calls clearJobId after updates that are not
 * Running. Values stay on the current thread until they are removed.
 */
package com.soltevo.vasa.commons.utils;

import org.apache.logging.log4j.ThreadContext;
import org.springframework.stereotype.Component;

@Component
public class MDCUtil {
    
    public void addCorrelationId(String correlationId) {
        ThreadContext.put("correlationId", correlationId);
    }

    public void clearCorrelationId() {
        ThreadContext.remove("correlationId");
    }
    
    public void addJobId(String jobId) {
        ThreadContext.put("jobId", jobId);
    }

    public void clearJobId() {
        ThreadContext.remove("jobId");
    }
    
    public void addVcenterId(String vcenterId) {
        ThreadContext.put("vcenterId", vcenterId);
    }

    public void clearVcenterId() {
        ThreadContext.remove("vcenterId");
    }
    
    public void addContainerId(String containerId) {
        ThreadContext.put("containerId", containerId);
    }

    public void clearContainerId() {
        ThreadContext.remove("containerId");
    }
    
    public void addVolumeId(String volumeId) {
        ThreadContext.put("volumeId", volumeId);
    }

    public void clearVolumeId() {
        ThreadContext.remove("volumeId");
    }
    
    public void addLunId(String lunId) {
        ThreadContext.put("lunId", lunId);
    }

    public void clearLunId() {
        ThreadContext.remove("lunId");
    }
    
    public void clearAll() {
        // Removes every ThreadContext key on this thread, including keys set outside this class.
        ThreadContext.clearAll();
    }

}
