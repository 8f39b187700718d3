package com.soltevo.vasa.vvol.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class DataUtilsTest {

    // no VASA 1 mapping is registered, so a bean comes back as it went in
    @Test
    void vasa1BeansWithoutAMappingPassThrough() {
        NameValuePairBean bean = new NameValuePairBean();
        assertEquals(List.of(bean), DataUtils.mapVasa1Beans(List.of(bean)));
    }
}
