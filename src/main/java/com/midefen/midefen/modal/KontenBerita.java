/*
 * Public string fields for one item in the lists from getNews, getNewsLanjutan and
 * getBeritaTerkait, with every value, datepost included, kept as a String.
 */
package com.midefen.midefen.modal;

public class KontenBerita {
    public String id;
    public String judul;
    public String rangkuman;
    public String isi;
    public String iduser;
    public String idkategori;
    public String cover;
    public String link;
    public String datepost;

    public KontenBerita(){}
}
