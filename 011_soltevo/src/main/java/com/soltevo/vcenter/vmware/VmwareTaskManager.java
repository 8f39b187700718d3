/*
 * Provides a static retry helper that runs a callback up to a given number of times, with a fixed
 * or growing pause between attempts. The class is a Spring bean that is prototype-scoped and
 * created lazily.
 */
package com.soltevo.vcenter.vmware;

import com.soltevo.vcenter.MessagesLoadConfig;
import com.soltevo.vcenter.util.Utils;
import com.soltevo.vcenter.util.VCenterCommunicationManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("vmwareTaskManager")
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
@Lazy(true)
public class VmwareTaskManager {
    @Autowired
    MessagesLoadConfig messages;
    @Autowired
    VCenterCommunicationManager vCenterCommunicationManager;


    private static final Logger logger = LoggerFactory.getLogger(VmwareTaskManager.class);


    /**
     * Delegates to the full version with a fixed pause between attempts.
     */
    public static Object tryNTimesWithSleepAndReason(int numberOfTimes, Utils.Callback callback, long sleepTimeinMillis, String reason) throws Exception {
        return tryNTimesWithSleepAndReason(numberOfTimes, callback, sleepTimeinMillis, reason, false);
    }


    /**
     * Returns the result of the first call that succeeds. If numberOfTimes is zero or negative,
     * the callback never runs and the method returns null.
     */
    public static Object tryNTimesWithSleepAndReason(int numberOfTimes, Utils.Callback callback, long initialSleepTime, String reason,
                                              boolean isProgressive) throws Exception {
        for (int i = 0; i < numberOfTimes; i++) {
            try {
                try {

                    // There is no pause before the first attempt. Progressive mode multiplies the
                    // pause by the attempt number, so 1000 ms gives waits of 2000 ms and then 3000
                    // ms before attempts two and three.
                    if (i != 0) {
                        if (isProgressive){
                            Thread.sleep(initialSleepTime * (i+1));
                        }
                        else {
                            Thread.sleep(initialSleepTime);
                        }
                    }
                } catch (InterruptedException e) {
                    logger.info("Thread Interrupted...");
                    // Restores the interrupt flag before rethrowing. The outer catch swallows the
                    // exception unless this is the last attempt, and because the flag stays set,
                    // each later sleep throws at once, so the exception surfaces on the final
                    // attempt without the callback running again.
                    Thread.currentThread().interrupt();
                    throw e;
                }

                return callback.call();

            } catch (Exception t) {
                // An exception whose class name contains DuplicateName is rethrown at once without
                // a retry. Any other failure is retried, and only the exception from the last
                // attempt propagates.
                if (t.getClass().toString().contains("DuplicateName")) {
                    throw t;
                } else if (i == numberOfTimes - 1) {
                    throw t;
                }
            }
        }
        return null;
    }

}
