package com.galbevia.android.network;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A query map for @QueryMap whose list values go out as one parameter per element under the same
 * key, e.g. "jewelry[brands][]" -> ["a", "b"] sends jewelry[brands][]=a&jewelry[brands][]=b.
 */
public class ProxyRetrofitQueryMap extends HashMap<String, Object> {

    public ProxyRetrofitQueryMap(Map<String, Object> map) {
        super(map);
    }

    @Override
    public Set<Map.Entry<String, Object>> entrySet() {
        Set<Map.Entry<String, Object>> entries = new LinkedHashSet<>();
        for (Map.Entry<String, Object> entry : super.entrySet()) {
            if (entry.getValue() instanceof Iterable) {
                for (Object value : (Iterable<?>) entry.getValue()) {
                    entries.add(new AbstractMap.SimpleImmutableEntry<>(entry.getKey(), value));
                }
            } else {
                entries.add(entry);
            }
        }
        return entries;
    }
}
