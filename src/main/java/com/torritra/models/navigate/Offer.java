/*
 * Wraps one offering text value, read through its single getter.
 */
package com.torritra.models.navigate;

public class Offer {
    private String offering;

    public String getOffering() {
        return offering;
    }
}
