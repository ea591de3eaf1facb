/*
 * Callback receiving the path of one file picked in the storage chooser.
 */
package app.bridge2;

public interface FilePickListener {
    public void onFilePicked(String filePath);
}
