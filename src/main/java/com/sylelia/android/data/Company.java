package com.sylelia.android.data;

/**
 * A supplier offered in the supplier search, shown by its label.
 */
public class Company {
    private String label;

    public String getLabel() {
        return label;
    }
}
