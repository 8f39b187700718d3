/*
 * Wraps a list of message catalogs, read with getReturn and replaced with set_return; it starts as
 * an empty list.
 */
package com.soltevo.vasa.vvol.data;

import java.util.ArrayList;
import java.util.List;

public class QueryCatalogResponseBean {

    protected List<MessageCatalogBean> ret = new ArrayList<>();

    public QueryCatalogResponseBean() {
    }

    public List<MessageCatalogBean> getReturn() {
        return this.ret;
    }

    public void set_return(List<MessageCatalogBean> ret) {
        this.ret = ret;
    }

}
