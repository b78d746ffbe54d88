/*
 * Holder for startup configuration values, defaulting to version 100, isShowSearch 0,
 * isForceUpdate 1 and empty update text and URL; toString joins them as label:value pairs.
 */
package com.lorlalia.bookfilm.bean;

public class InitConfigResult {

    public int lastVersion = 100;

    public int isShowSearch = 0;

    public int isForceUpdate = 1;

    public String updateContent = "";

    public String updateApkUrl = "";

    @Override
    public String toString() {
        return "lastVersion:" + this.lastVersion
                + ", isShowAD:" + this.isShowSearch
                + ", isForceUpdate:" + this.isForceUpdate
                + ", updateContent:" + this.updateContent
                + ", updateApkUrl:" + this.updateApkUrl;
    }
}
