/*
 * Maps the detail response string to a DetailEntity by calling the presenter's repository parser.
 * DetailPresenter.loadDetail uses it as the map step.
 */
package com.dorvaza.cyqz.details;

import com.dorvaza.cyqz.entity.DetailEntity;

import rx.functions.Func1;

/**
 * 描述：案事件详情服务端返回结果映射为 DetailEntity 实体类
 */

class DetailMapper implements Func1 {
    final DetailPresenter presenter;

    DetailMapper(DetailPresenter detailPresenter) {
        presenter = detailPresenter;
    }

    @Override
    public Object call(Object o) {
        return toDetail((String) o);
    }

    public DetailEntity toDetail(String detailJson) {
        return presenter.repository.parseDetail(detailJson);
    }
}
