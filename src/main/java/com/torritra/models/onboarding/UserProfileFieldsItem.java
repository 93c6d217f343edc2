/*
 * Holds one custom profile field: its value, name, ids, type id, properties text, per-language
 * names and three flags. Only the value and the attached error view can be changed. isDefault,
 * isShow and isRequired return Strings, so callers compare text rather than testing a boolean.
 */
package com.torritra.models.onboarding;

import android.widget.TextView;

import java.util.Map;

public class UserProfileFieldsItem {
    private String fieldValue;
    private String isDefault;
    private String fieldName;
    private String defaultFieldId;
    private String fieldTypeId;
    private String isShow;
    private String properties;
    private String isRequired;
    /**
     * Maps a key to the field's name in that language. The map may be null when no names were
     * given.
     */
    private Map<String, String> fieldNameLang;
    /**
     * The field is transient, so serializers that honour the modifier skip this Android view. It
     * holds the TextView where this field's error is shown.
     */
    private transient TextView errorView;

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public String isDefault() {
        return isDefault;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getDefaultFieldId() {
        return defaultFieldId;
    }

    public String getFieldTypeId() {
        return fieldTypeId;
    }

    public String isShow() {
        return isShow;
    }

    public String getProperties() {
        return properties;
    }

    public String isRequired() {
        return isRequired;
    }

    public Map<String, String> getFieldNameLang() {
        return fieldNameLang;
    }

    public TextView getErrorView() {
        return errorView;
    }

    public void setErrorView(TextView errorView) {
        this.errorView = errorView;
    }
}
