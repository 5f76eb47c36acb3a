// Stand-in for com.segment.analytics.Traits (Segment SDK): the traits of an identified user.
package com.segment.analytics;

import java.util.LinkedHashMap;

public class Traits extends LinkedHashMap<String, Object> {

    public Traits putValue(String key, Object value) {
        put(key, value);
        return this;
    }

    public Traits putName(String name) {
        return putValue("name", name);
    }

    public Traits putEmail(String email) {
        return putValue("email", email);
    }
}
