/*
 * Concrete result type whose id is a BusinessId; it adds nothing else.
 */
package com.app.service;

public final class BizResult extends BaseBizResult<BusinessId> {

    public BizResult(BusinessId id) {
        super(id);
    }
}
