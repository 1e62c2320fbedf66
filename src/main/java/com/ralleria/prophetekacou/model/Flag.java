package com.ralleria.prophetekacou.model;

import com.ralleria.prophetekacou.R;

public class Flag implements Comparable<Flag> {
    private String name, ltr, dbName;
    private int idImage;

    /**
     * Maps a display name to a drawable, a database file name and a text direction. An unmatched
     * name leaves dbName and ltr null and idImage 0, so callers must not assume a lookup
     * succeeded.
     */
    public Flag(String name) {
        this.name = name;
        // Cases match the exact display string, accents and native script included; "Fufuldé" and
        // "Fufulde" are different keys.
        switch (name) {
            case "中国":
                this.idImage = R.drawable.chine;
                this.dbName = "matth25v6_zh.db";
                this.ltr = "LTR";
                break;
            case "English":
                this.idImage = R.drawable.anglais;
                this.dbName = "matth25v6_en.db";
                this.ltr = "LTR";
                break;
            case "Français":
                this.idImage = R.drawable.francais;
                this.dbName = "matth25v6_fr.db";
                this.ltr = "LTR";
                break;
            case "Sango":
                this.idImage = R.drawable.centrafrique;
                this.dbName = "matth25v6_sg.db";
                this.ltr = "LTR";
                break;
            case "Sena":
                this.idImage = R.drawable.mozambique;
                this.dbName = "matth25v6_seh.db";
                this.ltr = "LTR";
                break;
            case "Xhosa":
                this.idImage = R.drawable.afriquesud;
                this.dbName = "matth25v6_xh.db";
                this.ltr = "LTR";
                break;
            case "Swahili":
                this.idImage = R.drawable.swahili;
                this.dbName = "matth25v6_sw.db";
                this.ltr = "LTR";
                break;
            case "Deutsch":
                this.idImage = R.drawable.allemand;
                this.dbName = "matth25v6_de.db";
                this.ltr = "LTR";
                break;
            case "Fon":
                this.idImage = R.drawable.benin;
                this.dbName = "matth25v6_fon.db";
                this.ltr = "LTR";
                break;
            // Several languages share one drawable, so idImage cannot tell languages apart; use
            // dbName for that.
            case "Sepedi":
                this.idImage = R.drawable.afriquesud;
                this.dbName = "matth25v6_nso.db";
                this.ltr = "LTR";
                break;
            case "Umbundu":
                this.idImage = R.drawable.angola;
                this.dbName = "matth25v6_umb.db";
                this.ltr = "LTR";
                break;
            case "Pidgin":
                this.idImage = R.drawable.cameroun;
                this.dbName = "matth25v6_crp.db";
                this.ltr = "LTR";
                break;
            case "Wolof":
                this.idImage = R.drawable.senegal;
                this.dbName = "matth25v6_wo.db";
                this.ltr = "LTR";
                break;
            case "Fufuldé":
                this.idImage = R.drawable.cameroun;
                this.dbName = "matth25v6_ful.db";
                this.ltr = "LTR";
                break;
            case "Yoruba":
                this.idImage = R.drawable.nigeria;
                this.dbName = "matth25v6_yo.db";
                this.ltr = "LTR";
                break;
            case "Ewe":
                this.idImage = R.drawable.togo;
                this.dbName = "matth25v6_ee.db";
                this.ltr = "LTR";
                break;
            case "Lingala":
                this.idImage = R.drawable.sayu;
                this.dbName = "matth25v6_ln.db";
                this.ltr = "LTR";
                break;
            case "Nederland":
                this.idImage = R.drawable.neerlandais;
                this.dbName = "matth25v6_nl.db";
                this.ltr = "LTR";
                break;
            case "Zulu":
                this.idImage = R.drawable.afriquesud;
                this.dbName = "matth25v6_zu.db";
                this.ltr = "LTR";
                break;
            case "Polski":
                this.idImage = R.drawable.pologne;
                this.dbName = "matth25v6_pl.db";
                this.ltr = "LTR";
                break;
            case "Twi":
                this.idImage = R.drawable.ghana;
                this.dbName = "matth25v6_tw.db";
                this.ltr = "LTR";
                break;
            // Native-script names are written as Unicode escapes; the escape must still equal the
            // string callers pass in.
            case "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd (Tamil)":
                this.idImage = R.drawable.inde;
                this.dbName = "matth25v6_ta.db";
                this.ltr = "LTR";
                break;
            case "\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02 (Malayalam)":
                this.idImage = R.drawable.inde;
                this.dbName = "matth25v6_ml.db";
                this.ltr = "LTR";
                break;
            case "Indenosia":
                this.idImage = R.drawable.indonesien;
                this.dbName = "matth25v6_id.db";
                this.ltr = "LTR";
                break;
            case "italiano":
                this.idImage = R.drawable.italie;
                this.dbName = "matth25v6_it.db";
                this.ltr = "LTR";
                break;
            case "Chokwe":
                this.idImage = R.drawable.angola;
                this.dbName = "matth25v6_cjk.db";
                this.ltr = "LTR";
                break;
            case "\u0c95\u0ca8\u0ccd\u0ca8\u0ca1 (Kannada)":
                this.idImage = R.drawable.inde;
                this.dbName = "matth25v6_kn.db";
                this.ltr = "LTR";
                break;
            case "Ndebele SA":
                this.idImage = R.drawable.afriquesud;
                this.dbName = "matth25v6_nr.db";
                this.ltr = "LTR";
                break;
            case "Chichewa":
                this.idImage = R.drawable.malawi;
                this.dbName = "matth25v6_ny.db";
                this.ltr = "LTR";
                break;
            case "Afrikaans":
                this.idImage = R.drawable.afriquesud;
                this.dbName = "matth25v6_af.db";
                this.ltr = "LTR";
                break;
            case "Norsk":
                this.idImage = R.drawable.norway;
                this.dbName = "matth25v6_no.db";
                this.ltr = "LTR";
                break;
            case "Baoulé":
                this.idImage = R.drawable.coteivoire;
                this.dbName = "matth25v6_bci.db";
                this.ltr = "LTR";
                break;
            case "Khmer":
                this.idImage = R.drawable.cambodge;
                this.dbName = "matth25v6_km.db";
                this.ltr = "LTR";
                break;
            case "Kabiyè":
                this.idImage = R.drawable.togo;
                this.dbName = "matth25v6_kbp.db";
                this.ltr = "LTR";
                break;
            case "Goun":
                this.idImage = R.drawable.benin;
                this.dbName = "matth25v6_guw.db";
                this.ltr = "LTR";
                break;
            case "Quechua":
                this.idImage = R.drawable.quechua;
                this.dbName = "matth25v6_qu.db";
                this.ltr = "LTR";
                break;
            case "Dan":
                this.idImage = R.drawable.coteivoire;
                this.dbName = "matth25v6_dnj.db";
                this.ltr = "LTR";
                break;
            case "Macua":
                this.idImage = R.drawable.mozambique;
                this.dbName = "matth25v6_vmw.db";
                this.ltr = "LTR";
                break;
            case "فارسی (Persian)":
                this.idImage = R.drawable.persian;
                this.dbName = "matth25v6_fa.db";
                this.ltr = "LTR";
                break;
            case "Changana":
                this.idImage = R.drawable.mozambique;
                this.dbName = "matth25v6_tso.db";
                this.ltr = "LTR";
                break;
            case "Shona":
                this.idImage = R.drawable.zimbabwe;
                this.dbName = "matth25v6_sn.db";
                this.ltr = "LTR";
                break;
            // Only this case and the Arabic one set ltr to "RTL"; every other case uses "LTR".
            case "Hebrew":
                this.idImage = R.drawable.israel;
                this.dbName = "matth25v6_iw.db";
                this.ltr = "RTL";
                break;
            case "Bété":
                this.idImage = R.drawable.coteivoire;
                this.dbName = "matth25v6_bet.db";
                this.ltr = "LTR";
                break;
            case "Bambara":
                this.idImage = R.drawable.mali;
                this.dbName = "matth25v6_bm.db";
                this.ltr = "LTR";
                break;
            case "Telougou":
                this.idImage = R.drawable.inde;
                this.dbName = "matth25v6_te.db";
                this.ltr = "LTR";
                break;
            case "Koreen":
                this.idImage = R.drawable.coree;
                this.dbName = "matth25v6_ko.db";
                this.ltr = "LTR";
                break;
            case "Türkçe":
                this.idImage = R.drawable.turc;
                this.dbName = "matth25v6_tr.db";
                this.ltr = "LTR";
                break;
            case "Tswana":
                this.idImage = R.drawable.tswana;
                this.dbName = "matth25v6_tn.db";
                this.ltr = "LTR";
                break;
            case "Kituba":
                this.idImage = R.drawable.congo_braza;
                this.dbName = "matth25v6_ktu.db";
                this.ltr = "LTR";
                break;
            case "Swati":
                this.idImage = R.drawable.swati;
                this.dbName = "matth25v6_ss.db";
                this.ltr = "LTR";
                break;
            case "Alur":
                this.idImage = R.drawable.alur;
                this.dbName = "matth25v6_alz.db";
                this.ltr = "LTR";
                break;
            case "Bengali":
                this.idImage = R.drawable.bengladesh;
                this.dbName = "matth25v6_bn.db";
                this.ltr = "LTR";
                break;
            case "Kirundi":
                this.idImage = R.drawable.burundi;
                this.dbName = "matth25v6_rn.db";
                this.ltr = "LTR";
                break;
            // "Test" reuses the French drawable but points at its own database file.
            case "Test":
                this.idImage = R.drawable.francais;
                this.dbName = "matth25v6_test.db";
                this.ltr = "LTR";
                break;
            case "Tagalog":
                this.idImage = R.drawable.tagalog;
                this.dbName = "matth25v6_tl.db";
                this.ltr = "LTR";
                break;
            case "Amharic":
                this.idImage = R.drawable.ethiopie;
                this.dbName = "matth25v6_am.db";
                this.ltr = "LTR";
                break;
            case "Japonais":
                this.idImage = R.drawable.japon;
                this.dbName = "matth25v6_ja.db";
                this.ltr = "LTR";
                break;
            case "Mòore":
                this.idImage = R.drawable.burkinafaso;
                this.dbName = "matth25v6_mos.db";
                this.ltr = "LTR";
                break;
            case "Português":
                this.idImage = R.drawable.portugais;
                this.dbName = "matth25v6_pt.db";
                this.ltr = "LTR";
                break;
            case "Venda":
                this.idImage = R.drawable.afriquesud;
                this.dbName = "matth25v6_ve.db";
                this.ltr = "LTR";
                break;
            case "Thai":
                this.idImage = R.drawable.thailande;
                this.dbName = "matth25v6_th.db";
                this.ltr = "LTR";
                break;
            case "Guaraní":
                this.idImage = R.drawable.paraguay;
                this.dbName = "matth25v6_gn.db";
                this.ltr = "LTR";
                break;
            case "Ndebele":
                this.idImage = R.drawable.zimbabwe;
                this.dbName = "matth25v6_nd.db";
                this.ltr = "LTR";
                break;
            case "Maya":
                this.idImage = R.drawable.maya;
                this.dbName = "matth25v6_myn.db";
                this.ltr = "LTR";
                break;
            case "Setswana":
                this.idImage = R.drawable.afriquesud;
                this.dbName = "matth25v6_tsn.db";
                this.ltr = "LTR";
                break;
            case "हिन्दी (Hindi)":
                this.idImage = R.drawable.inde;
                this.dbName = "matth25v6_hi.db";
                this.ltr = "LTR";
                break;
            case "Xitsonga":
                this.idImage = R.drawable.afriquesud;
                this.dbName = "matth25v6_ts.db";
                this.ltr = "LTR";
                break;
            case "Hausa":
                this.idImage = R.drawable.nigeria;
                this.dbName = "matth25v6_ha.db";
                this.ltr = "LTR";
                break;
            case "Fang (Equatorial Guinea)":
                this.idImage = R.drawable.guinea_equat;
                this.dbName = "matth25v6_fan.db";
                this.ltr = "LTR";
                break;
            case "русский (Russian)":
                this.idImage = R.drawable.russie;
                this.dbName = "matth25v6_ru.db";
                this.ltr = "LTR";
                break;
            case "Română":
                this.idImage = R.drawable.roumanie;
                this.dbName = "matth25v6_ro.db";
                this.ltr = "LTR";
                break;
            case "Kinyarwanda":
                this.idImage = R.drawable.rwanda;
                this.dbName = "matth25v6_rw.db";
                this.ltr = "LTR";
                break;
            case "Sesotho":
                this.idImage = R.drawable.lesotho;
                this.dbName = "matth25v6_ls.db";
                this.ltr = "LTR";
                break;
            case "Senoufo":
                this.idImage = R.drawable.coteivoire;
                this.dbName = "matth25v6_sev.db";
                this.ltr = "LTR";
                break;
            case "Malagasy":
                this.idImage = R.drawable.malagasy;
                this.dbName = "matth25v6_mlg.db";
                this.ltr = "LTR";
                break;
            case "العربية (Arabic)":
                this.idImage = R.drawable.arabe;
                this.dbName = "matth25v6_ar.db";
                this.ltr = "RTL";
                break;
            case "Español":
                this.idImage = R.drawable.espagne;
                this.dbName = "matth25v6_es.db";
                this.ltr = "LTR";
                break;
        }
    }

    public String getName() {
        return name;
    }

    /**
     * Changes only the name; idImage, dbName and ltr keep the values chosen for the name given to
     * the constructor.
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getIdImage() {
        return idImage;
    }

    public String getDbName() {
        return dbName;
    }

    /**
     * Orders flags by name using String.compareTo, which compares UTF-16 code units. Lowercase
     * "italiano" therefore sorts after every capitalised Latin name, and native-script names come
     * after all Latin ones.
     */
    @Override
    public int compareTo(Flag flag) {
        return name.compareTo(flag.getName());
    }
}
