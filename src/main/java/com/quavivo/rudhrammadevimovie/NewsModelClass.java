/*
 * Serializable holder for one news entry's five strings, filled by JsonHelperClass.parseNews and
 * read by NewsAdapterClass. Setters store their value unchanged.
 */
package com.quavivo.rudhrammadevimovie;

import java.io.Serializable;

public class NewsModelClass implements Serializable {


    /**
     * Serialized instances carry this value, so it must stay fixed for them to read back.
     */
    private static final long serialVersionUID = 9181438818459986635L;

    String NewsCourtesy;

    String NewsTitle;

    String NewsLink;

    String NewsDate;

    String NewsImage;

    public String GetNewsCourtesy(){
        return NewsCourtesy;
    }

    public String GetNewsTitle()
    {
        return NewsTitle;
    }

    public String GetNewsLink()
    {
        return NewsLink;
    }

    public String GetNewsDate()
    {
        return NewsDate;
    }

    public String GetNewsImage()
    {
        return NewsImage;
    }

    public void SetNewsCourtesy(String value)
    {
        NewsCourtesy = value;
    }

    public void SetNewsTitle(String value)
    {
        NewsTitle = value;
    }

    public void SetNewsLink(String value)
    {
        NewsLink = value;
    }

    public void SetNewsDate(String value)
    {
        NewsDate = value;
    }

    public void SetNewsImage(String value)
    {
        NewsImage=value;
    }

}
