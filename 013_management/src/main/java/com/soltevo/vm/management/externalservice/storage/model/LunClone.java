/*
 * Wraps the clone source; its fluent setter returns this, so new LunClone().lunCloneSource(src)
 * can be chained.
 */
package com.soltevo.vm.management.externalservice.storage.model;

import lombok.Data;

@Data
public class LunClone {
    private LunCloneSource lunCloneSource;

    public LunClone lunCloneSource(LunCloneSource lunCloneSource) {
        this.lunCloneSource = lunCloneSource;
        return this;
    }
}
