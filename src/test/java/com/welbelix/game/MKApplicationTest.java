/*
 * Checks that app start fed the config's ids into ATSDK and FileUtils, and how getConfigParams
 * answers with and without its cached config map.
 */
package com.welbelix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.anythink.core.api.ATSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MKApplicationTest {

    @Test
    public void startLoadsConfigAndInitsTheAdSdk() {
        assertEquals("a_app_id", ATSDK.appId);
        assertEquals("a_app_key", ATSDK.appKey);
        assertEquals("1001", FileUtils.getConfigParams(Constants.TRACK_GAMEID));
        assertNull(FileUtils.getConfigParams("NotInConfig"));

        // With the static cache cleared, getConfigParams returns an empty string, even for a key
        // that gave null a moment earlier.
        ReflectionHelpers.setStaticField(FileUtils.class, "mConfigMap", null);
        assertEquals("", FileUtils.getConfigParams(Constants.APPID_TAPON));
        assertEquals("", FileUtils.getConfigParams("NotInConfig"));
    }
}
