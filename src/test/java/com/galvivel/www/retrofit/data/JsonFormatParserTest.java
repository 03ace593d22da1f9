/*
 * Feeds JsonFormatParser hand-built JSON trees, checking that status and message are read whether
 * data is a JSON string holding an array, a number or a boolean, and that a null message stays
 * null.
 */
package com.galvivel.www.retrofit.data;

import com.galvivel.www.modular.nav1.bean.BannerInfo;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** JsonFormatParser: the reply's status, message and data, whatever form the data comes in. */
public class JsonFormatParserTest {

    private static BaseResponse parse(Class<?> type, String json) {
        // The class passed in is the element type used for data, and deserialize receives a null
        // context.
        return new JsonFormatParser(type).deserialize(JsonParser.parseString(json), BaseResponse.class, null);
    }

    @Test
    public void dataAsTextNumberOrBooleanAndNullMessageAllParse() {
        // The data is a string holding escaped JSON, and it is parsed into a List of BannerInfo.
        BaseResponse list = parse(BannerInfo.class, "{\"status\":200,\"message\":\"ok\",\"data\":\"[{\\\"title\\\":\\\"t\\\"}]\"}");
        assertEquals("t", ((List<BannerInfo>) list.getData()).get(0).getTitle());
        assertEquals("ok", list.getMessage());

        assertEquals(200, parse(Object.class, "{\"status\":200,\"message\":\"ok\",\"data\":1}").getStatus());
        assertEquals(200, parse(Object.class, "{\"status\":200,\"message\":\"ok\",\"data\":true}").getStatus());

        // A null message stays null, and an empty data array still parses.
        BaseResponse noMessage = parse(BannerInfo.class, "{\"status\":6100,\"message\":null,\"data\":[]}");
        assertEquals(6100, noMessage.getStatus());
        assertNull(noMessage.getMessage());
    }
}
