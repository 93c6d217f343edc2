package com.torritra.models.onboarding;

import java.io.Serializable;
import java.util.List;

/** The countries listed in the asset country_state_name.json. */
public class CountryState {
    private List<Country> countryState;

    public List<Country> getCountryState() {
        return countryState;
    }

    public static class Country implements Serializable {
        private String countryName;
        private List<String> states;

        public String getCountryName() {
            return countryName;
        }

        public List<String> getStates() {
            return states;
        }
    }
}
