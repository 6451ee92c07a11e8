/*
 * Turns JSON response strings into model objects: two playlist-item parsers fill VideoModelClass
 * and MusicModelClass lists from an items array, parseNews and parsegallery read the news_details
 * and gallery_data arrays, and ParseContest flattens one contest object into a string map. Every
 * method is static, builds a fresh result on each call and keeps no state of its own. When
 * org.json throws, the method returns null, never a partial result. The two playlist parsers also
 * write the response's page token to Util.YOUTUBE_NEXTPAGETOKEN, so that static reflects a
 * response only after the response has been parsed.
 */
package com.quavivo.rudhrammadevimovie;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelperClass {


    /**
     * Expects a top-level items array whose elements each hold a snippet object. A missing snippet
     * field falls back to the empty string. A missing items array or snippet object makes the
     * whole call return null.
     */
    public static ArrayList<VideoModelClass> ParseVideos(String Data)
    {

        try {

            ArrayList<VideoModelClass> list = new ArrayList<>();

            JSONObject jobj = new JSONObject(Data);

            // getJSONArray throws when items is absent, so the result is null, not an empty list.
            // An empty items array yields an empty list and still updates the page token.
            JSONArray jsonArray = jobj.getJSONArray("items");

            for (int i =0; i < jsonArray.length(); i++)
            {

                JSONObject youtube_obj = jsonArray.getJSONObject(i);

                // One element without a snippet discards every item parsed before it, because the
                // catch below returns null for the whole call.
                JSONObject SnippetObj = youtube_obj.getJSONObject("snippet");

                VideoModelClass modelObj = new VideoModelClass();

                if (SnippetObj.has("publishedAt"))
                {
                    modelObj.setVideo_PubDate(SnippetObj.getString("publishedAt"));
                }
                else
                {
                    modelObj.setVideo_PubDate("");
                }

                if (SnippetObj.has("title"))
                {
                    modelObj.setVideo_Title(SnippetObj.getString("title"));
                }
                else
                {
                    modelObj.setVideo_Title("");
                }

                if (SnippetObj.has("thumbnails"))
                {

                    JSONObject thumbnailobj = SnippetObj.getJSONObject("thumbnails");

                    // When thumbnails exists but has no standard entry, setVideo_Image is never
                    // called, so the image keeps whatever value the new model starts with.
                    if (thumbnailobj.has("standard"))
                    {
                        // A standard entry without url throws and fails the whole parse.
                        modelObj.setVideo_Image(thumbnailobj.getJSONObject("standard").getString("url"));
                    }

                }
                else
                {
                    modelObj.setVideo_Image("");
                }

                if (SnippetObj.has("resourceId"))
                {
                    // A resourceId object without videoId throws, which also fails the whole
                    // parse.
                    modelObj.setVideo_ID(SnippetObj.getJSONObject("resourceId").getString("videoId"));
                }
                else
                {
                    modelObj.setVideo_ID("");
                }

                list.add(modelObj);
            }

            // The token goes into a shared static, and ParseMusicVideos writes the same field.
            // Whichever parser runs last wins. A response without a token clears it, as the last
            // page has no next one.
            if (jobj.has("nextPageToken"))
            {
                Util.YOUTUBE_NEXTPAGETOKEN = jobj.getString("nextPageToken");
            }
            else
            {
                Util.YOUTUBE_NEXTPAGETOKEN = null;
            }

            return list;

        } catch (JSONException ex) {

            ex.printStackTrace();

            // Callers get null for any malformed response and must handle it. The stack trace is
            // the only record of which key was missing.
            return null;
        }


    }

    /**
     * Same traversal and fallbacks as ParseVideos, but fills MusicModelClass. Its date setter
     * reformats the value, so the empty-string fallback for a missing publishedAt fails to parse
     * there and leaves the date null.
     */
    public static ArrayList<MusicModelClass> ParseMusicVideos(String Data)
    {

        try {

            ArrayList<MusicModelClass> list = new ArrayList<>();

            JSONObject jobj = new JSONObject(Data);

            JSONArray jsonArray = jobj.getJSONArray("items");

            for (int i =0; i < jsonArray.length(); i++)
            {

                JSONObject youtube_obj = jsonArray.getJSONObject(i);

                JSONObject SnippetObj = youtube_obj.getJSONObject("snippet");

                MusicModelClass modelObj = new MusicModelClass();

                if (SnippetObj.has("publishedAt"))
                {
                    modelObj.setVideo_PubDate(SnippetObj.getString("publishedAt"));
                }
                else
                {
                    modelObj.setVideo_PubDate("");
                }

                if (SnippetObj.has("title"))
                {
                    modelObj.setVideo_Title(SnippetObj.getString("title"));
                }
                else
                {
                    modelObj.setVideo_Title("");
                }

                if (SnippetObj.has("thumbnails"))
                {

                    JSONObject thumbnailobj = SnippetObj.getJSONObject("thumbnails");

                    if (thumbnailobj.has("standard"))
                    {
                        modelObj.setVideo_Image(thumbnailobj.getJSONObject("standard").getString("url"));
                    }

                }
                else
                {
                    modelObj.setVideo_Image("");
                }

                if (SnippetObj.has("resourceId"))
                {
                    modelObj.setVideo_ID(SnippetObj.getJSONObject("resourceId").getString("videoId"));
                }
                else
                {
                    modelObj.setVideo_ID("");
                }

                list.add(modelObj);
            }

            // There is no else branch here. A response without nextPageToken leaves the previous
            // value in Util.YOUTUBE_NEXTPAGETOKEN, so after a final page the static can still hold
            // an earlier response's token.
            if (jobj.has("nextPageToken"))
            {
                Util.YOUTUBE_NEXTPAGETOKEN = jobj.getString("nextPageToken");
            }

            return list;

        } catch (JSONException ex) {

            ex.printStackTrace();

            return null;
        }


    }

    /**
     * Reads the news_details array. All five fields are optional, and each missing one becomes the
     * empty string, so models from here never hold a null field.
     */
    public static ArrayList<NewsModelClass> parseNews(String inputdata)
    {

        // The list is created before the try, but the catch returns null, so a partly filled list
        // never reaches the caller.
        ArrayList<NewsModelClass> list = new ArrayList<>();

        try {

            JSONObject obj = new JSONObject(inputdata);

            JSONArray jsonArray = obj.getJSONArray("news_details");

            for (int i=0; i  < jsonArray.length(); i++)
            {

                // An array element that is not a JSON object throws here and fails the whole
                // parse.
                JSONObject newsObj = jsonArray.getJSONObject(i);

                NewsModelClass modelObj = new NewsModelClass();

                if (newsObj.has("news_courtesy"))
                {
                    modelObj.SetNewsCourtesy(newsObj.getString("news_courtesy"));
                }
                else
                {
                    modelObj.SetNewsCourtesy("");
                }

                if (newsObj.has("news_title"))
                {
                    modelObj.SetNewsTitle(newsObj.getString("news_title"));
                }
                else
                {
                    modelObj.SetNewsTitle("");
                }

                if (newsObj.has("news_link"))
                {
                    modelObj.SetNewsLink(newsObj.getString("news_link"));
                }
                else
                {
                    modelObj.SetNewsLink("");
                }

                if (newsObj.has("news_date"))
                {
                    modelObj.SetNewsDate(newsObj.getString("news_date"));
                }
                else
                {
                    modelObj.SetNewsDate("");
                }

                if (newsObj.has("news_image"))
                {
                    modelObj.SetNewsImage(newsObj.getString("news_image"));
                }
                else
                {
                    modelObj.SetNewsImage("");
                }


                list.add(modelObj);

            }


        } catch (JSONException ex) {

            ex.printStackTrace();

            return null;
        }


        return list;
    }

    /**
     * Unlike parseNews, image_name and image_url are read with getString and no has check. One
     * entry missing either key makes the whole call return null.
     */
    public static ArrayList<GalleryModelClass> parsegallery(String inputdata)
    {

        ArrayList<GalleryModelClass> list = new ArrayList<>();

        try {

            JSONObject obj = new JSONObject(inputdata);

            JSONArray jsonArray = obj.getJSONArray("gallery_data");

            for (int i=0; i  < jsonArray.length(); i++)
            {

                JSONObject imageObj = jsonArray.getJSONObject(i);

                GalleryModelClass modelObj = new GalleryModelClass();

                modelObj.SetImageName(imageObj.getString("image_name"));

                modelObj.SetImageUrl(imageObj.getString("image_url"));

                list.add(modelObj);

            }

        } catch (JSONException ex) {

            ex.printStackTrace();

            return null;
        }

        return list;
    }

    /**
     * Returns a map keyed by the same names as the JSON fields. It returns null both for status
     * 406 and for malformed input, so a caller cannot tell the two apart.
     */
    public static HashMap<String,String> ParseContest(String Data)
    {

        try {

            HashMap<String, String> datamap = new HashMap<>();

            JSONObject jobj = new JSONObject(Data);

            // A missing status key throws and also ends in null. Any other status, such as 200,
            // goes on to read the contest fields.
            if (jobj.getInt("status") == 406)
            {
                return null;
            }
            else
            {

                // Every one of the six keys is always put, with the empty string for absent ones,
                // so a non-null map never lacks a key.
                if (jobj.has("contest_question"))
                {
                    datamap.put("contest_question", jobj.getString("contest_question"));
                }
                else
                {
                    datamap.put("contest_question", "");
                }

                if (jobj.has("contest_option1"))
                {
                    datamap.put("contest_option1", jobj.getString("contest_option1"));
                }
                else
                {
                    datamap.put("contest_option1", "");
                }

                if (jobj.has("contest_option2"))
                {
                    datamap.put("contest_option2", jobj.getString("contest_option2"));
                }
                else
                {
                    datamap.put("contest_option2", "");
                }

                if (jobj.has("contest_option3"))
                {
                    datamap.put("contest_option3", jobj.getString("contest_option3"));
                }
                else
                {
                    datamap.put("contest_option3", "");
                }

                if (jobj.has("contest_option4"))
                {
                    datamap.put("contest_option4", jobj.getString("contest_option4"));
                }
                else
                {
                    datamap.put("contest_option4", "");
                }

                if (jobj.has("contest_id"))
                {
                    datamap.put("contest_id", jobj.getString("contest_id"));
                }
                else
                {
                    datamap.put("contest_id", "");
                }


            }

            // For example, {"status":200,"contest_question":"Q","contest_option1":"A"} gives
            // question Q and option1 A, with option2 to option4 and contest_id all set to the
            // empty string.
            return datamap;

        } catch (JSONException ex) {

            ex.printStackTrace();

            return null;
        }

    }

}
