package com.quavivo.rudhrammadevimovie;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Serializable holder for one playlist item, with the publish date stored already formatted for
 * display.
 */
public class MusicModelClass implements Serializable {

    /**
     * A fixed ID keeps serialized instances readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 553687003822050352L;

    String Video_Title;

    String Video_PubDate;

    String Video_ID;

    String Video_Image;

    public String getVideo_Title() {
        return Video_Title;
    }

    public void setVideo_Title(String video_Title) {
        Video_Title = video_Title;
    }

    public String getVideo_PubDate() {
        return Video_PubDate;
    }

    // Stores the date reformatted; an unparsable date leaves the field unchanged
    public void setVideo_PubDate(String video_PubDate) {

        try{
            // Input must include milliseconds and a trailing Z, e.g. "2015-10-09T12:30:00.000Z"
            // becomes "09 October, 2015".
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = inputFormat.parse(video_PubDate);
            // The output uses the device time zone. For example, "2015-10-09T22:00:00.000Z" shows
            // as "10 October, 2015" at UTC+5:30.
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMMM, yyyy");
            Video_PubDate = outputFormat.format(date);

        }catch (ParseException e) {
            e.printStackTrace();
        }

    }

    public String getVideo_ID() {
        return Video_ID;
    }

    public void setVideo_ID(String video_ID) {
        Video_ID = video_ID;
    }

    public String getVideo_Image() {
        return Video_Image;
    }

    public void setVideo_Image(String video_Image) {
        Video_Image = video_Image;
    }
}
