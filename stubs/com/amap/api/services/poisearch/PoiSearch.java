// Stand-in (stubs/) for the AMap POI search: searches the JSON array in the file named by system property amap.poi.file (no file: empty result, rCode 1000); answered on the main looper; no network.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * File format: [{"id":"1","title":"...","snippet":"address","provinceName":"...","cityName":"...",
 * "adName":"district","typeDes":"category","latitude":39.9,"longitude":116.4}, ...].
 * An item matches when its title or snippet holds the keyword (any item for an empty keyword), its
 * typeDes holds the category (when one is given), and it lies within the bound (when one is set;
 * then sorted by distance). Pages are pageSize long and numbered from 1.
 */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        /**
         * Kept and returned, but search() never reads it, so results are not narrowed by city
         * here, unlike the real search, which uses the city when choosing results.
         */
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String category) {
            this(query, category, "");
        }

        public Query(String query, String category, String city) {
            this.queryString = query == null ? "" : query;
            this.category = category == null ? "" : category;
            this.city = city == null ? "" : city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int size) {
            pageSize = size;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageNum(int num) {
            pageNum = num;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.range = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is neither kept nor used in this stub; the file-based search needs none.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void searchPOIAsyn() {
        final Query q = query == null ? new Query("", "") : query;
        final SearchBound b = bound;
        handler.post(() -> {
            OnPoiSearchListener l = listener;
            if (l == null) {
                return;
            }
            List<PoiItem> all = new ArrayList<>();
            int code = search(q, b, all);
            int size = Math.max(q.getPageSize(), 1);
            int from = Math.min((Math.max(q.getPageNum(), 1) - 1) * size, all.size());
            ArrayList<PoiItem> page = new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
            l.onPoiSearched(new PoiResult(q, b, page, (all.size() + size - 1) / size), code);
        });
    }

    private static int search(Query q, SearchBound b, List<PoiItem> out) {
        String name = System.getProperty("amap.poi.file");
        if (name == null || name.isEmpty()) {
            return AMapException.CODE_AMAP_SUCCESS;
        }
        try {
            String text = new String(Files.readAllBytes(new File(name).toPath()), StandardCharsets.UTF_8);
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                PoiItem item = new PoiItem(o.optString("id", String.valueOf(i)),
                        new LatLonPoint(o.optDouble("latitude", 0), o.optDouble("longitude", 0)),
                        o.optString("title"), o.optString("snippet"));
                item.setProvinceName(o.optString("provinceName"));
                item.setCityName(o.optString("cityName"));
                item.setAdName(o.optString("adName"));
                item.setTypeDes(o.optString("typeDes"));
                if (!q.getQueryString().isEmpty() && !item.getTitle().contains(q.getQueryString())
                        && !item.getSnippet().contains(q.getQueryString())) {
                    continue;
                }
                if (!q.getCategory().isEmpty() && !item.getTypeDes().contains(q.getCategory())) {
                    continue;
                }
                if (b != null && b.getCenter() != null) {
                    int d = (int) Math.round(distance(b.getCenter(), item.getLatLonPoint()));
                    if (d > b.getRange()) {
                        continue;
                    }
                    item.setDistance(d);
                }
                out.add(item);
            }
        } catch (IOException | JSONException e) {
            out.clear();
            return AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR;
        }
        if (b != null && b.getCenter() != null) {
            Collections.sort(out, (x, y) -> Integer.compare(x.getDistance(), y.getDistance()));
        }
        return AMapException.CODE_AMAP_SUCCESS;
    }

    /** Great-circle distance in metres. */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
