/*
 * Holds one Href. self(Href) sets it and returns this for chaining.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class SelfLink {

    private Href self;

    public SelfLink self(Href self) {
        this.self = self;
        return this;
    }
}
