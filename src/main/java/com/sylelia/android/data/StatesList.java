/*
 * Response wrapper whose inner Data holds a list of state names and returns them as an array on
 * request.
 */
package com.sylelia.android.data;

import java.util.ArrayList;

public class StatesList {

    public Data data;

    public class Data {
        public ArrayList<String> states;

        /**
         * An empty list gives a zero-length array.
         */
        public String[] getStatesList() {
            return states.toArray(new String[states.size()]);
        }
    }

}
