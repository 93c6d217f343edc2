/*
 * Wraps one lookingFor text value, read through its single getter.
 */
package com.torritra.models.navigate;

public class Look {
    private String lookingFor;

    public String getLookingFor() {
        return lookingFor;
    }
}
