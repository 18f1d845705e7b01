// Stand-in for Firebase Remote Config's defaults parser (the SDK is not served here): reads the
// <entry><key/><value/></entry> pairs of a defaults XML resource.
package app.core;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class ConfigDefaults {
    public static Map<String, String> fromXml(Context context, int xmlId) {
        Map<String, String> defaults = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(xmlId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText();
                    else if ("value".equals(tag)) value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && value != null) defaults.put(key, value);
                    if ("entry".equals(parser.getName())) key = value = null;
                    tag = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // A malformed or unreadable resource throws here, while Firebase's defaults parser
            // logs the error and keeps the entries read so far.
            throw new IllegalStateException(e);
        }
        return defaults;
    }
}
