/*
 * Holds related-word results as a list of string lists. The getter casts the stored list without
 * copying it.
 */
package com.app.service.response;

import kotlin.Metadata;

import java.util.List;

@Metadata
public final class RspMallRelatedWord {

    public List<? extends List<String>> result;

    public final List<List<String>> getResult() {
        return (List<List<String>>) (List) this.result;
    }

    public final void setResult(List<? extends List<String>> result) {
        this.result = result;
    }
}
