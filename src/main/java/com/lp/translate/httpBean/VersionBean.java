/*
 * Holds the newest version's details, read-only here.
 */
package com.lp.translate.httpBean;

import com.google.gson.annotations.SerializedName;

/**
 * The newest app version.
 */
public class VersionBean {
    private int code;
    private String version;
    private String content;
    /**
     * "package" is a Java keyword, so the field can't take that name; the annotation maps the
     * reply key onto packageX.
     */
    @SerializedName("package")
    private String packageX;
    private boolean enable;
    /**
     * Read through isIsForce, and false when unfilled.
     */
    private boolean isForce;

    public int getCode() {
        return code;
    }

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getPackageX() {
        return packageX;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isIsForce() {
        return isForce;
    }
}
