package com.quavivo.rudhrammadevimovie;

/**
 * One item of the videos playlist. It holds the same fields as a music item, with the publish
 * date formatted the same way.
 */
public class VideoModelClass extends MusicModelClass {

    private static final long serialVersionUID = 1L;
}
