package com.dorvaza.cyqz.details;

import rx.functions.Func1;

/**
 * 描述：原样返回结果
 */

class FollowIdentityMapper implements Func1 {
    final DetailPresenter presenterRef;

    FollowIdentityMapper(DetailPresenter detailPresenter) {
        presenterRef = detailPresenter;
    }

    /**
     * Returns the follow response unchanged; a non-String item throws here.
     */
    @Override
    public Object call(Object o) {
        // A failed cast ends the stream with an error instead of an item.
        return identity((String) o);
    }

    public String identity(String o) {
        return o;
    }
}
