/*
 * Holds one gallery item's name and image address. GalleryFragment uses the address both to
 * display the image and to name the saved file.
 */
package com.quavivo.rudhrammadevimovie;

import java.io.Serializable;

public class GalleryModelClass implements Serializable{

    String imagename;
    String imageurl;

    private static final long serialVersionUID = -2259660870906596510L;

    public String GetImageName()
    {
        return imagename;
    }
    public String GetImageUrl()
    {
        return imageurl;
    }

    public void SetImageName(String name)
    {
        imagename=name;
    }

    public void SetImageUrl(String url)
    {
        imageurl=url;
    }
}
