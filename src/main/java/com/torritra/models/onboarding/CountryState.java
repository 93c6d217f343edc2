package com.torritra.models.onboarding;

import java.io.Serializable;
import java.util.List;

/** The countries listed in the asset country_state_name.json, each with its states and dialling code. */
public class CountryState {
    private List<Country> countryState;

    public List<Country> getCountryState() {
        return countryState;
    }

    public static class Country implements Serializable {
        private String countryName;
        private String phoneCode;
        private List<String> states;
        /** Whether the country is the one picked in a country list. */
        private transient boolean selected;

        public String getPhoneCode() {
            return phoneCode;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getCountryName() {
            return countryName;
        }

        public List<String> getStates() {
            return states;
        }
    }
}
