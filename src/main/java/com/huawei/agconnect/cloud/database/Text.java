/*
 * Holds a string as the separate Text field type; the constructor and set turn null input into the
 * empty string. equals and hashCode work on the content, so two Text objects with the same
 * characters are equal and hash alike, and toString returns the raw content.
 */
package com.huawei.agconnect.cloud.database;

public final class Text {
    public String mContent = "";

    public Text() {
    }

    public String get() {
        return mContent;
    }

    /**
     * set
     *
     * @param text text string, null is stored as ""
     */
    public void set(String text) {
        if (text == null) {
            mContent = "";
        } else {
            mContent = text;
        }
    }

    public Text(String text) {
        if (text == null) {
            mContent = "";
        } else {
            mContent = text;
        }
    }

    @Override
    public int hashCode() {
        // mContent is public, so this null branch covers code that assigns null to it directly.
        return (mContent == null) ? 0 : mContent.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof Text))
            return false;
        Text other = (Text) object;
        if (mContent == null) {
            if (other.mContent != null)
                return false;
        } else if (!mContent.equals(other.mContent))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return mContent;
    }
}
