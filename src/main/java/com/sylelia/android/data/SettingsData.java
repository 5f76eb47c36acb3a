/*
 * Holds a settings entry's title, label and type identifier. Title and label can be changed later,
 * while the type identifier is fixed when the object is constructed.
 */
package com.sylelia.android.data;

public class SettingsData {

    private String title;
    private String label;
    private String type_identifier;

    public SettingsData(String title, String label, String type_identifier) {
        this.title = title;
        this.label = label;
        this.type_identifier = type_identifier;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public String getTypeIdentifier() {
        return type_identifier;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
