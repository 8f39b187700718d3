/*
 * Adjusts Spring Boot's auto-configured Jackson ObjectMapper through one customizer bean.
 */
package com.soltevo.vasa.commons;

import com.fasterxml.jackson.annotation.JsonInclude;

import org.openapitools.jackson.nullable.JsonNullableModule;
import org.springframework.boot.autoconfigure.jackson.Jackson2ObjectMapperBuilderCustomizer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class JacksonConfiguration {

    @Bean
    public Jackson2ObjectMapperBuilderCustomizer jsonCustomizer() {
        // JsonNullableModule lets JsonNullable fields be read and written, and NON_NULL drops
        // null-valued properties from all serialized JSON.
        return builder -> builder.modulesToInstall(new JsonNullableModule())
                .serializationInclusion(JsonInclude.Include.NON_NULL);
    }
}
