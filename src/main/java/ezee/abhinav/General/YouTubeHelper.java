package ezee.abhinav.General;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads ids out of YouTube links.
 */
public class YouTubeHelper {

    private static final String VIDEO_ID_REGEX = "(?:youtu\\.be/|youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/|v/|shorts/|live/))([\\w-]{11})";
    private static final String CHANNEL_ID_REGEX = "youtube\\.com/(?:channel|c|user)/([^/?&#\\s]+)";

    /**
     * The 11-character video id of a youtu.be or youtube.com link; the link itself when it has none.
     */
    public String extractVideoIdFromUrl(String url) {
        Matcher matcher = Pattern.compile(VIDEO_ID_REGEX).matcher(url);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return url;
    }

    /**
     * The channel id (or name) of a youtube.com/channel, /c or /user link; otherwise the video id of the link.
     */
    public String getVideoChannelIdFrom(String url) {
        Matcher matcher = Pattern.compile(CHANNEL_ID_REGEX).matcher(url);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return extractVideoIdFromUrl(url);
    }
}
