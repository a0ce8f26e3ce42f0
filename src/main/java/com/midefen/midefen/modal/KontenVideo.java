/*
 * Holds one item of the lists returned by getVideo and getVideoLain.
 */
package com.midefen.midefen.modal;

public class KontenVideo {
    public String id;
    public String idkategorivideo;
    public String name;
    public String link;
    public String datepost;
    public String iduser;

    public KontenVideo(){}
}
