/*
 * Checks the news date text against the current time in seconds: ages under a day come back as
 * relative text, an age of a full day falls back to the yyyy-MM-dd date, and TimeFormat reads its
 * argument as seconds.
 */
package com.fenmevik.component.commonsdk;

import static com.fenmevik.component.commonsdk.utils.date.DateFormatUtils.TimeFormat;
import static com.fenmevik.component.commonsdk.utils.date.DateFormatUtils.getNewsDateIndex20190610;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateFormatUtilsTest {
    @Test
    public void newsDateIsRelativeWithinADayThenTheDay() {
        long now = System.currentTimeMillis() / 1000L;
        assertEquals("刚刚", getNewsDateIndex20190610(now - 30));
        assertEquals("5分钟前", getNewsDateIndex20190610(now - 300));
        assertEquals("23小时前", getNewsDateIndex20190610(now - 86000));
        assertEquals(TimeFormat(now - 86400, "yyyy-MM-dd"), getNewsDateIndex20190610(now - 86400));
        assertEquals("2020", TimeFormat(1583801551L, "yyyy"));
    }
}
