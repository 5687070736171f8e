/*
 * Holds the same path and name pair as ModelClassForVideoList. LangVideoListAdapter reads only its
 * path, which it uses as the row thumbnail.
 */
package dev.seldenia.funnyvideos;

public class ModelClassForVideoList1 {

    public String strVideoPath;
    public String strVideoName;
    /**
     * Stores both values as given, with no null or format check.
     */
    public ModelClassForVideoList1(String strVideoPath, String strVideoName) {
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
