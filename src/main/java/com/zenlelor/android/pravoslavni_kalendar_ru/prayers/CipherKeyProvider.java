/*
 * Supplies the fixed key bytes for the shared string cipher; App passes an instance to
 * SaintCatalog.init for content decryption.
 */
package com.zenlelor.android.pravoslavni_kalendar_ru.prayers;

import com.zenlelor.android.orthodox_calendar_base.data.catalog.StringCipher;

public class CipherKeyProvider extends StringCipher {

    // Content decryption key (placeholder)
    private static final byte[] key = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    @Override
    protected byte[] getKeyBytes() {
        return key;
    }

}
