package com.welbetor.photoinformationviewer.shared;

/**
 * List cell holder accessory type.
 */
public enum ListCellHolderAccessoryType {
    /**
     * Any value other than checkmark or copy renders as the indicator.
     */
    indicator, checkmark, copy
}
