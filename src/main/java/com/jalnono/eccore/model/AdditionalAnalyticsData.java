/*
 * Carries the optional extra payload attached to an analytics record, as held in the data field of
 * ContentAnalytics. Each of the three constructors fills exactly one group of fields (a staff
 * member, a social link, or a file) and leaves the other groups null. The name and photo fields
 * are reached only through setters. Readers need to know which constructor built the object and
 * should expect nulls in every other group.
 */
package com.jalnono.eccore.model;

public class AdditionalAnalyticsData {

    private String firtName;
    private String lastName;
    private String photoURL;

    private StaffMember staff;

    /**
     * Social-link group, set together by the two-string constructor.
     */
    private String rrss_type;
    private String rrss_url;

    /**
     * File group, set together by the three-string constructor; all three are plain strings with
     * no format checks.
     */
    private String file_title;
    private String file_type;
    private String file_url;


    public AdditionalAnalyticsData(StaffMember staff) {
        this.staff = staff;
    }

    public AdditionalAnalyticsData(String rrss_type, String rrss_url) {
        this.rrss_type = rrss_type;
        this.rrss_url = rrss_url;
    }

    public AdditionalAnalyticsData(String file_title, String file_type, String file_url) {
        this.file_title = file_title;
        this.file_type = file_type;
        this.file_url = file_url;
    }

    public String getFile_title() {
        return file_title;
    }

    public String getFile_type() {
        return file_type;
    }

    public String getFile_url() {
        return file_url;
    }

    public String getFirtName() {
        return firtName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public String getRrss_type() {
        return rrss_type;
    }

    public String getRrss_url() {
        return rrss_url;
    }

    public StaffMember getStaff() {
        return staff;
    }

    public void setFile_title(String file_title) {
        this.file_title = file_title;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setFirtName(String firtName) {
        this.firtName = firtName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public void setRrss_type(String rrss_type) {
        this.rrss_type = rrss_type;
    }

    public void setRrss_url(String rrss_url) {
        this.rrss_url = rrss_url;
    }

    public void setStaff(StaffMember staff) {
        this.staff = staff;
    }
}
