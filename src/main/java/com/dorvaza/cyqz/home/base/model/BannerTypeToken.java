/*
 * Captures the generic type ArrayList<BannerEntity> so that Gson can read a JSON array of banners
 * into that list type.
 */
package com.dorvaza.cyqz.home.base.model;

import com.google.gson.reflect.TypeToken;
import com.dorvaza.cyqz.entity.BannerEntity;

import java.util.ArrayList;

class BannerTypeToken extends TypeToken<ArrayList<BannerEntity>> {
	final CaseRepository repository;

	BannerTypeToken(CaseRepository repositoryImpl) {
		this.repository = repositoryImpl;
	}

}
