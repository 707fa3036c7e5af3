package com.zenlelor.android.orthodox_calendar_base.data.catalog;

/**
 * name is stored decrypted. text holds the encrypted body until the first getText call
 * decrypts it and converts markers to HTML.
 */
public class Event {
    public final int number;
    public final String name;
    public String text = null;
    protected Boolean decoded = false;

    public Event(int number, String name, String text) {
        this.number = number;
        this.name = name;
        setText(text);
    }

    // Decrypts the text lazily on first access.
    public String getText() {
        synchronized (decoded) {
            if (!decoded) {
                setTextMaybeDecode(SaintCatalog.getInstance().decode(text), true);
                decoded = true;
            }
        }
        return text;
    }

    public void setText(String s) {
        setTextMaybeDecode(s, false);
    }

    /**
     * true means s is decrypted plain text to convert to HTML; false stores s unchanged.
     */
    public void setTextMaybeDecode(String s, boolean decrypted) {
        text = decrypted ? CatalogText.toHtml(s) : s;
    }

    @Override
    public String toString() {
        return name;
    }
}
