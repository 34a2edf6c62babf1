/*
 * Carries a description text that Gson maps to and from the JSON key descriptionText; it stays
 * null when the key is absent.
 */
package com.obsatro.mydrive.commons.models.gor;

import com.google.gson.annotations.SerializedName;

public class ItineraryInformation
{
    @SerializedName("descriptionText")
    private String descriptionText;

    public String getDescriptionText()
    {
        return descriptionText;
    }

    public void setDescriptionText(String descriptionText)
    {
        this.descriptionText = descriptionText;
    }
}
