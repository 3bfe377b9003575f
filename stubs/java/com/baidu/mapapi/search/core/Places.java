/*
 * Part of the stand-in for the Baidu search service (nearby POI search, reverse geocoding, the
 * address of a location fix): the named places of stubs/data/places.json (under the working
 * directory), with their coordinates (bd09ll), address parts, phone and tag, and distances between
 * points on the ground.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class Places {

    /** A reverse geocode or a fix takes its address from the nearest place within this distance. */
    public static final double ADDRESS_RANGE = 1000;

    public static final class Place {
        public String name;
        public String tag;
        public double latitude;
        public double longitude;
        public String city;
        public String district;
        public String street;
        public String streetNumber;
        public String phone;

        public String address() {
            return city + district + street + streetNumber;
        }

        public LatLng location() {
            return new LatLng(latitude, longitude);
        }
    }

    private static List<Place> places;

    private static synchronized List<Place> all() {
        if (places == null) {
            File file = new File(System.getProperty("user.dir"), "stubs/data/places.json");
            try (Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
                places = new Gson().fromJson(in, new TypeToken<List<Place>>() { }.getType());
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
        return places;
    }

    /** Metres between two points (haversine, on a sphere of the Earth's mean radius). */
    public static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371008.8 * Math.asin(Math.sqrt(Math.min(1, h)));
    }

    /** Places whose name or tag contains the keyword, within radius metres, nearest first. */
    public static List<Place> near(final LatLng centre, String keyword, double radius) {
        List<Place> found = new ArrayList<>();
        for (Place place : all()) {
            boolean matches = keyword == null || place.name.contains(keyword)
                    || (place.tag != null && place.tag.contains(keyword));
            if (matches && distance(centre, place.location()) <= radius) {
                found.add(place);
            }
        }
        Collections.sort(found, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(distance(centre, a.location()), distance(centre, b.location()));
            }
        });
        return found;
    }

    /** The nearest place within ADDRESS_RANGE, or null. */
    public static Place nearest(LatLng point) {
        List<Place> found = near(point, null, ADDRESS_RANGE);
        return found.isEmpty() ? null : found.get(0);
    }
}
