package com.veldavan.face.api;

/**
 * Implemented by the app and handed in through ToygerConfig to change the pages' layout.
 */
public interface IDTUIListener {

    /**
     * True puts the close button of a scan page on the left, false on the right.
     */
    boolean onIsPageScanCloseImageLeft();
}
