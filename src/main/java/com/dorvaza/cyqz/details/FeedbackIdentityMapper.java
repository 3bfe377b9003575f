package com.dorvaza.cyqz.details;

import rx.functions.Func1;

/**
 * 描述：原样返回结果
 */

class FeedbackIdentityMapper implements Func1 {
    final DetailPresenter presenterRef;

    FeedbackIdentityMapper(DetailPresenter _presenterRef) {
        presenterRef = _presenterRef;
    }

    /**
     * Returns the report response unchanged; a non-String item throws here.
     */
    @Override
    public Object call(Object o) {
        return identity((String) o);
    }

    public String identity(String o) {
        return o;
    }
}
