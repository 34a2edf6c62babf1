/*
 * An itinerary as Gson reads it from GOR JSON: identity and name, totals, publication flags,
 * media, description, tags, segments and the user's travel record. Only the name, media,
 * description, tags and travel record have setters. The id, totals, flags and segments keep the
 * values read from JSON. The boxed Boolean and Long fields stay null when the JSON leaves them
 * out. The int and boolean fields read as 0 or false instead.
 */
package com.obsatro.mydrive.commons.models.gor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Itinerary
{
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * The length and duration totals are stored as read; nothing here recomputes them from the
     * segments.
     */
    @SerializedName("lengthInMeters")
    private int lengthInMeters;
    @SerializedName("durationInSeconds")
    private int durationInSeconds;
    @SerializedName("costModel")
    private String costModel;
    /**
     * Kept as the raw JSON string rather than a TravelMode, so an unknown mode still parses.
     */
    @SerializedName("mainTravelMode")
    private String mainTravelMode;
    @SerializedName("createdBy")
    private String createdBy;
    @SerializedName("published")
    private boolean published;
    /**
     * The JSON key is public, which is a Java keyword, so the field takes another name; isPublic
     * reads it.
     */
    @SerializedName("public")
    private boolean publicItinerary;
    @SerializedName("publishedUrl")
    private String publishedUrl;
    @SerializedName("synchronizeNavCloud")
    private boolean synchronizeNavCloud;
    @SerializedName("coverMedia")
    private Media coverMedia;
    @SerializedName("contentItems")
    private List<Media> contentItems;
    @SerializedName("description")
    private ItineraryInformation description;
    @SerializedName("tags")
    private List<Tag> tags;
    @SerializedName("segments")
    private List<Segment> segments;
    /**
     * Boxed so that a missing value stays distinct from false.
     */
    @SerializedName("alreadyTravelled")
    private Boolean alreadyTravelled;
    /**
     * Boxed Long, null when the JSON leaves it out.
     */
    @SerializedName("actualDepartureTime")
    private Long actualDepartureTime;
    @SerializedName("actualArrivalTime")
    private Long actualArrivalTime;

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getLengthInMeters()
    {
        return lengthInMeters;
    }

    public int getDurationInSeconds()
    {
        return durationInSeconds;
    }

    public String getCostModel()
    {
        return costModel;
    }

    public String getMainTravelMode()
    {
        return mainTravelMode;
    }

    public String getCreatedBy()
    {
        return createdBy;
    }

    public boolean isPublished()
    {
        return published;
    }

    public boolean isPublic()
    {
        return publicItinerary;
    }

    public String getPublishedUrl()
    {
        return publishedUrl;
    }

    public boolean isSynchronizeNavCloud()
    {
        return synchronizeNavCloud;
    }

    public Media getCoverMedia()
    {
        return coverMedia;
    }

    public void setCoverMedia(Media coverMedia)
    {
        this.coverMedia = coverMedia;
    }

    public List<Media> getContentItems()
    {
        return contentItems;
    }

    public void setContentItems(List<Media> contentItems)
    {
        this.contentItems = contentItems;
    }

    public ItineraryInformation getDescription()
    {
        return description;
    }

    public void setDescription(ItineraryInformation description)
    {
        this.description = description;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this itinerary.
     */
    public List<Tag> getTags()
    {
        return tags;
    }

    public void setTags(List<Tag> tags)
    {
        this.tags = tags;
    }

    public List<Segment> getSegments()
    {
        return segments;
    }

    /**
     * May return null; unboxing it straight into a boolean throws NullPointerException, so compare
     * it with Boolean.TRUE.
     */
    public Boolean getAlreadyTravelled()
    {
        return alreadyTravelled;
    }

    public void setAlreadyTravelled(Boolean alreadyTravelled)
    {
        this.alreadyTravelled = alreadyTravelled;
    }

    /**
     * May return null, like the arrival time, when the JSON has no value for it.
     */
    public Long getActualDepartureTime()
    {
        return actualDepartureTime;
    }

    public void setActualDepartureTime(Long actualDepartureTime)
    {
        this.actualDepartureTime = actualDepartureTime;
    }

    public Long getActualArrivalTime()
    {
        return actualArrivalTime;
    }

    public void setActualArrivalTime(Long actualArrivalTime)
    {
        this.actualArrivalTime = actualArrivalTime;
    }
}
