package com.torritra.models.userinteraction;

import java.util.ArrayList;
import java.util.List;

/** The organisations of the event's rooms, for the rooms filter. */
public class UserInteractionResponse {
    private List<OrganisationListItem> organisationList = new ArrayList<>();

    public List<OrganisationListItem> getOrganisationList() {
        return organisationList;
    }
}
