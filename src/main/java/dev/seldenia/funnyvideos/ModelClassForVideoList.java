/*
 * Mutable holder pairing a video path with a display name. The fields are public and also
 * reachable through plain getters and setters, so either route can change them.
 */
package dev.seldenia.funnyvideos;

public class ModelClassForVideoList {

    public String strVideoPath;
    public String strVideoName;

    /**
     * Stores both values as given, with no null or format check.
     */
    public ModelClassForVideoList(String strVideoPath, String strVideoName) {
        this.strVideoPath = strVideoPath;
        this.strVideoName = strVideoName;
    }

    public String getStrVideoPath() {
        return strVideoPath;
    }

    public void setStrVideoPath(String strVideoPath) {
        this.strVideoPath = strVideoPath;
    }

    public String getStrVideoName() {
        return strVideoName;
    }

    public void setStrVideoName(String strVideoName) {
        this.strVideoName = strVideoName;
    }
}
