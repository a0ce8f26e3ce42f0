/*
 * Holds one user's string fields, as listed by getFriend and in PencarianTeman results.
 */
package com.midefen.midefen.modal;

public class People {
    public String iduser;
    public String nama_lengkap;
    public String email;
    public String phone;
    public String datejoin;
    public String pp;
    public People(){}
}
