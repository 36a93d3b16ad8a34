/*
 * Part of the stand-ins for AMap (com.amap.api), whose search needs the map company's servers and
 * whose location needs a device: not an SDK class. It reads the places of places.tsv beside it on
 * the class path (one a line: name, address, province, city, district, latitude, longitude,
 * tab-separated) for the stand-in search and reverse geocoding, and gives the position the
 * stand-in device reports: the system properties amap.location.latitude, .longitude, .province,
 * .city, .district and .address, each defaulting to the first place of the file (the address to
 * its full address, province to street).
 */
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class Places {

    public static final class Place {
        public final String id, name, address, province, city, district;
        public final double latitude, longitude;

        Place(String id, String name, String address, String province, String city, String district,
              double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.province = province;
            this.city = city;
            this.district = district;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /** The place as a search result, with its region filled in. */
        public PoiItem toPoiItem() {
            PoiItem item = new PoiItem(id, new LatLonPoint(latitude, longitude), name, address);
            item.setProvinceName(province);
            item.setCityName(city);
            item.adName = district;
            return item;
        }

        /** Whether the keyword is in the name or the address. */
        public boolean matches(String keyword) {
            return name.contains(keyword) || address.contains(keyword);
        }

        /** Whether the place lies in the city, given as "杭州" or "杭州市"; an empty city is anywhere. */
        public boolean inCity(String name) {
            return name.isEmpty() || city.startsWith(name) || name.startsWith(city);
        }
    }

    private static List<Place> all;

    private Places() {
    }

    /** The places of places.tsv, in file order; ids are "B" and the line number. */
    public static synchronized List<Place> all() {
        if (all == null) {
            List<Place> list = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    Places.class.getResourceAsStream("places.tsv"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    String[] f = line.split("\t");
                    if (f.length < 7) continue;
                    list.add(new Place("B" + (list.size() + 1), f[0], f[1], f[2], f[3], f[4],
                            Double.parseDouble(f[5]), Double.parseDouble(f[6])));
                }
            } catch (IOException e) {
                throw new IllegalStateException("places.tsv", e);
            }
            all = Collections.unmodifiableList(list);
        }
        return all;
    }

    /** Where the device is: the amap.location.* system properties, else the first place. */
    public static Place here() {
        Place first = all().get(0);
        return new Place("", "",
                System.getProperty("amap.location.address", first.province + first.city + first.district + first.address),
                System.getProperty("amap.location.province", first.province),
                System.getProperty("amap.location.city", first.city),
                System.getProperty("amap.location.district", first.district),
                Double.parseDouble(System.getProperty("amap.location.latitude", String.valueOf(first.latitude))),
                Double.parseDouble(System.getProperty("amap.location.longitude", String.valueOf(first.longitude))));
    }

    /** All places, nearest to the point first. */
    public static List<Place> byDistance(double latitude, double longitude) {
        List<Place> list = new ArrayList<>(all());
        list.sort(Comparator.comparingDouble(p -> distance(latitude, longitude, p.latitude, p.longitude)));
        return list;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
