/*
 * Holds one id_kategori and nama_kategori pair, as returned by getTickets.
 */
package com.midefen.midefen.modal;

public class KategoriNews {
    public String id_kategori;
    public String nama_kategori;

    public KategoriNews(){}
}
