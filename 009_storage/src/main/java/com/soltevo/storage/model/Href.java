/*
 * Wraps a single href string, with a fluent setter that returns this for chaining.
 */
package com.soltevo.storage.model;

import lombok.Data;

@Data
public class Href {

    private String href;

    public Href href(String href) {
        this.href = href;
        return this;
    }
}
