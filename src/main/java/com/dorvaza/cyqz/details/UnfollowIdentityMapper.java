/*
 * Passes the unfollow response string through unchanged as the map step of unfollowCase. The cast
 * in call throws for a non-String item.
 */
package com.dorvaza.cyqz.details;

import rx.functions.Func1;

/**
 * 描述：原样返回操作结果
 */

class UnfollowIdentityMapper implements Func1 {
    final DetailPresenter presenterRef;

    UnfollowIdentityMapper(DetailPresenter detailPresenter) {
        presenterRef = detailPresenter;
    }

    @Override
    public Object call(Object o) {
        return identity((String) o);
    }

    public String identity(String o) {
        return o;
    }
}
