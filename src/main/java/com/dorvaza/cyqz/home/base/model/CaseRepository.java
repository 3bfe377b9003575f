/*
 * Supplies case, banner and version data as Observables of raw JSON strings, and parses those
 * strings into entities as a separate step. Callers subscribe to loadBanners, loadCasePage or
 * checkVersion to get a body, then pass it to getBanners or getCase. No request runs until an
 * observer subscribes, and each subscription sends its own request.
 */
package com.dorvaza.cyqz.home.base.model;

import com.google.gson.Gson;
import com.leau.utils.json.JsonUtils;
import com.dorvaza.cyqz.entity.BannerEntity;
import com.dorvaza.cyqz.entity.CaseEntity;
import com.dorvaza.cyqz.home.news.NewsRepository;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class CaseRepository implements NewsRepository {

	@Override
	public List getBanners(String body) {
		return parseBanners(body);
	}

	@Override
	public Observable<String> loadCasePage(String caseType, int pageSize, int pageNo) {
		// Receives size and then page number, and passes them on as page and then size.
		return Observable.create(new CaseListOnSubscribe(this, caseType, pageNo, pageSize));
	}

	@Override
	public CaseEntity getCase(String body) {
		return JsonUtils.fromJson(body, CaseEntity.class);
	}

	@Override
	public Observable<String> loadBanners() {
		return Observable.create(new BannerOnSubscribe(this));
	}

	public ArrayList<BannerEntity> parseBanners(String body) {
		// The subclass token keeps the list's element type, which a plain ArrayList.class would
		// lose to erasure.
		Type type = new BannerTypeToken(this).getType();
		return new Gson().fromJson(body, type);
	}

	public Observable<String> checkVersion() {
		return Observable.create(new ConfigOnSubscribe(this));
	}
}
