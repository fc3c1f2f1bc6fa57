/*
 * Calls the region picker's companion helpers directly, with no activity built, to check parsing,
 * index letters and lookups by code.
 */
package com.zaldevel.agmnexus.ui.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The region list the picker shows: country_code entries, indexed by letter, looked up by code. */
@RunWith(RobolectricTestRunner.class)
public class SelectRegionActivityTest {
    @Test
    public void regionsComeFromCountryCodesWithTheirIndexLetter() {
        // Five entries yield three regions in input order, so the entry without three
        // underscore-separated parts and the empty one are not kept. The index letters are C, Z
        // and #, the last for a name starting with a digit.
        List<RegionBean> regions = SelectRegionActivity.Companion.parseRegions(
                new String[]{"China_cn_86", "中国_cn_86", "1st_xx_0", "broken_entry", ""});
        assertEquals(3, regions.size());
        assertEquals("C", regions.get(0).letters);
        assertEquals("Z", regions.get(1).letters);
        assertEquals("#", regions.get(2).letters);

        // A name is found only when code and area code both match: gb with 44 gives a name, gb
        // with 1 gives an empty one.
        assertEquals("United Kingdom", SelectRegionActivity.Companion.getRegionName("gb", "44"));
        assertEquals("", SelectRegionActivity.Companion.getRegionName("gb", "1"));
        // isGreaterChina also needs both parts to match: hk with 852 is true, cn with 852 is
        // false.
        assertTrue(SelectRegionActivity.Companion.isGreaterChina("hk", "852"));
        assertFalse(SelectRegionActivity.Companion.isGreaterChina("cn", "852"));
    }
}
