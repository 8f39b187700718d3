/*
 * Payload bean that Jackson converts to and from JSON in the mock callbacks and publisher.
 */
package com.soltevo.taskmanager.client.mock;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.UUID;

/**
 * Null fields are left out when serializing, and names map to snake_case, such as some_value.
 * Unknown JSON keys are ignored on reading. someValue is a primitive, so it is always written and
 * defaults to 0.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
@JsonIgnoreProperties(ignoreUnknown = true)
public class MockContent {

    
    private UUID id;
    
    private String name;
    private int someValue;
    

    public UUID getId() {
        return id;
    }



    public String getName() {
        return name;
    }



    

    public int getSomeValue() {
        return someValue;
    }



    public void setId(final UUID id) {
        this.id = id;
    }



    public void setName(final String name) {
        this.name = name;
    }



    public void setSomeValue(final int someValue) {
        this.someValue = someValue;
    }

}
