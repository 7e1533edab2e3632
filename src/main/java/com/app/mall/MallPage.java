/*
 * Wraps one page entry of the mall config response, which may itself be null. Its getters supply
 * defaults so callers need no null checks, except for the alias.
 */
package com.app.mall;

import kotlin.Metadata;
import com.app.service.response.RspMallConfig;

@Metadata
public final class MallPage {
    public final RspMallConfig.Data.Page mData;

    public MallPage(RspMallConfig.Data.Page page) {
        this.mData = page;
    }

    /**
     * The only getter that can return null: both a missing page and a missing alias give null.
     */
    public final String getAlias() {
        RspMallConfig.Data.Page page = this.mData;
        if (page != null) {
            return page.getAlias();
        }
        return null;
    }

    public final String getIcon() {
        String str;
        RspMallConfig.Data.Page page = this.mData;
        return (page == null || (str = page.getIcon()) == null) ? "" : str;
    }

    /**
     * A missing page and a null id both give 0, so that case cannot be told apart from a real id
     * of 0.
     */
    public final int getId() {
        Integer id;
        RspMallConfig.Data.Page page = this.mData;
        if (page == null || (id = page.getId()) == null) {
            return 0;
        }
        return id.intValue();
    }

    public final RspMallConfig.Data.Page getMData() {
        return this.mData;
    }

    public final String getName() {
        String str;
        RspMallConfig.Data.Page page = this.mData;
        return (page == null || (str = page.getName()) == null) ? "" : str;
    }

    public final int getType() {
        Integer type;
        RspMallConfig.Data.Page page = this.mData;
        return (page == null || (type = page.getType()) == null) ? 0 : type.intValue();
    }
}
